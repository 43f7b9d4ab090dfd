/*
 * StoreSwitchOutcome value naming two stores, leftStoreName and storeName, either of which may be
 * null. equals, hashCode and toString all use both fields.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import app.text.CameraOrientationFormatter;

public final class StoreSwitch implements StoreSwitchOutcome {
   
   public final String leftStoreName;
   public final String storeName;
   
   public StoreSwitch(String leftStoreName, String storeName) {
      this.leftStoreName = leftStoreName;
      this.storeName = storeName;
   }
   
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof StoreSwitch)) {
         return false;
      } else {
         StoreSwitch other = (StoreSwitch)o;
         // areEqual lets a null name match only another null.
         if(!Intrinsics.areEqual(this.leftStoreName, other.leftStoreName)) {
            return false;
         } else if(!Intrinsics.areEqual(this.storeName, other.storeName)) {
            return false;
         } else {
            return true;
         }
      }
   }
   
   public final int hashCode() {
      String value = this.leftStoreName;
      int storeHash = 0;
      int leftHash;
      // A null name hashes to 0, so hashCode does not throw here.
      if(value == null) {
         leftHash = 0;
      } else {
         leftHash = value.hashCode();
      }
      
      value = this.storeName;
      if(value != null) {
         storeHash = value.hashCode();
      }
      
      // Example: leftStoreName null and storeName "A" give 0 * 31 + 65 = 65.
      return leftHash * 31 + storeHash;
   }
   
   public final String toString() {
      // Builds the Switched(leftStoreName=..., storeName=...) text through
      // CameraOrientationFormatter.concat.
      return CameraOrientationFormatter.concat("Switched(leftStoreName=", this.leftStoreName, ", storeName=", this.storeName, ")");
   }
}
