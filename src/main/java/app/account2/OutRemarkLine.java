/*
 * Value holder for one remark line made of a name, an outQty and a bookStock. equals compares all
 * three fields, and hashCode mixes all three, so equal lines hash alike.
 */
package app.account2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OutRemarkLine {
   public final int bookStock;
   public final String name;
   public final int outQty;
   
   public OutRemarkLine(String name, int outQty, int bookStock) {
      // The name must be non-null, so equals and hashCode can use it directly; the two ints need
      // no check.
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.outQty = outQty;
      this.bookStock = bookStock;
   }
   
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof OutRemarkLine)) {
         return false;
      } else {
         OutRemarkLine other = (OutRemarkLine)o;
         if(!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if(this.outQty != other.outQty) {
            return false;
         } else if(this.bookStock != other.bookStock) {
            return false;
         } else {
            return true;
         }
      }
   }
   
   public final int hashCode() {
      // The name's hash times 31 is combined with outQty by WorkerUtils.combineHash. bookStock is
      // then added as is, since Integer.hashCode returns its argument.
      return WorkerUtils.combineHash(this.outQty, this.name.hashCode() * 31, 31) + Integer.hashCode(this.bookStock);
   }
   
   public final String toString() {
      return TextUtils2.appendAndToString((new StringBuilder("OutRemarkLine(name=")).append(this.name).append(", outQty=").append(this.outQty).append(", bookStock="), this.bookStock, ")");
   }
}
