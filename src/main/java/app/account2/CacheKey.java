/*
 * Value key that wraps one URL string; two keys are equal exactly when their URLs are equal, so it
 * can key hash maps and sets.
 */
package app.account2;

import app.context.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
   public final String url;

   public CacheKey(String url) {
      this.url = url;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CacheKey) {
            CacheKey otherKey = (CacheKey)other;
            if (Intrinsics.areEqual(this.url, otherKey.url)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // The hash comes from the url alone, which matches equals, so equal keys land in the same
      // bucket.
      return this.url.hashCode();
   }

   public final String toString() {
      return TextUtils2.concat("Cached(url=", this.url, ")");
   }
}
