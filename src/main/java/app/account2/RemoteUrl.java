/*
 * SyncUrlSource value wrapping one non-null URL string. Equality and the hash follow the string,
 * so two instances with the same text are equal.
 */
package app.account2;

import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteUrl implements SyncUrlSource {
   
   public final String url;
   
   public RemoteUrl(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
   }
   
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof RemoteUrl)) {
         return false;
      } else {
         RemoteUrl other = (RemoteUrl)o;
         if(!Intrinsics.areEqual(this.url, other.url)) {
            return false;
         }
         
         return true;
      }
   }
   
   public final int hashCode() {
      return this.url.hashCode();
   }
   
   public final String toString() {
      // Renders Success(url=...) rather than the class name, so logs show the value under that
      // label.
      return TextUtils2.concat("Success(url=", this.url, ")");
   }
}
