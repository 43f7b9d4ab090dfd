/*
 * AuthOutcome value holding a non-null nickname, with equality, hash and text form all following
 * the nickname string.
 */
package app.account2;

import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class NicknameSuccess implements AuthOutcome {
   
   public final String nickname;
   
   public NicknameSuccess(String nickname) {
      // Null is rejected up front, which keeps the direct nickname.hashCode() call in hashCode
      // from failing.
      Intrinsics.checkNotNullParameter(nickname, "nickname");
      this.nickname = nickname;
   }
   
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof NicknameSuccess)) {
         return false;
      } else {
         NicknameSuccess other = (NicknameSuccess)o;
         if(!Intrinsics.areEqual(this.nickname, other.nickname)) {
            return false;
         }
         
         return true;
      }
   }
   
   public final int hashCode() {
      return this.nickname.hashCode();
   }
   
   public final String toString() {
      // TextUtils2.concat builds the Success(nickname=...) text around the nickname.
      return TextUtils2.concat("Success(nickname=", this.nickname, ")");
   }
}
