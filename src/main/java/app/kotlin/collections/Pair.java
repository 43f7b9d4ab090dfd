/*
 * Serializable two-value tuple with value equality that converts to and from kotlin.Pair; toKotlin
 * turns an array of these into Kotlin pairs element by element, and from accepts either kind.
 */
package app.kotlin.collections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {
   public final Object first;
   public final Object second;

   /** This pair as Kotlin's Pair (what AndroidX bundleOf takes). */
   public static kotlin.Pair[] toKotlin(Pair[] pairs) {
      // The output keeps the input's length and order; an empty array yields an empty array, and a
      // null element throws when its fields are read.
      kotlin.Pair[] out = new kotlin.Pair[pairs.length];
      for (int i = 0; i < pairs.length; i++) {
         out[i] = new kotlin.Pair(pairs[i].first, pairs[i].second);
      }
      return out;
   }

   /** Kotlin's own Pair (what a Kotlin caller's `to` makes) as this pair; this pair as it is. */
   public static Pair from(Object pair) {
      // Anything that is not a kotlin.Pair is cast to Pair, so null comes back as null and any
      // other type throws ClassCastException.
      return pair instanceof kotlin.Pair ? new Pair(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond()) : (Pair) pair;
   }

   public Pair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Pair) {
            Pair otherPair = (Pair)other;
            if (!Intrinsics.areEqual(this.first, otherPair.first)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.second, otherPair.second)) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      Object firstValue = this.first;
      int secondHash = 0;
      int result;
      // A null component counts as 0: a first hash of 1 and a null second give 1*31+0 = 31.
      if (firstValue == null) {
         result = 0;
      } else {
         result = firstValue.hashCode();
      }

      result *= 31;
      Object secondValue = this.second;
      if (secondValue != null) {
         secondHash = secondValue.hashCode();
      }

      return result + secondHash;
   }

   public final String toString() {
      return "(" + this.first + ", " + this.second + ")";
   }
}
