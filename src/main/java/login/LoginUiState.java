/*
 * An immutable snapshot of the login screen: the selected login mode plus the loggingIn and
 * guestEntering flags, compared by value. copy builds a changed snapshot. For each field it takes
 * the argument, or the old value where that field's mask bit is set.
 */
package login;

import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginUiState {

    public final LoginType mode;

    public final boolean loggingIn;

    public final boolean guestEntering;

    public LoginUiState(LoginType loginType, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(loginType, "mode");
        this.mode = loginType;
        this.loggingIn = z;
        this.guestEntering = z2;
    }

    /**
     * Bit 1 keeps the old mode, bit 2 the old loggingIn and bit 4 the old guestEntering. Example:
     * mask 5 with loggingIn=true gives the old mode, loggingIn true and the old guestEntering.
     */
    public static LoginUiState copy(LoginUiState loginUiState, LoginType loginType, boolean z, boolean z2, int i) {
        LoginType loginType2;
        if ((i & 1) != 0) {
            loginType2 = loginUiState.mode;
        } else {
            loginType2 = loginType;
        }
        boolean z3 = (i & 2) != 0 ? loginUiState.loggingIn : z;
        if ((i & 4) != 0) {
            z2 = loginUiState.guestEntering;
        }
        // Dereferences the source state, so a null source fails here even when every field comes
        // from the arguments.
        loginUiState.getClass();
        Intrinsics.checkNotNullParameter(loginType2, "mode");
        return new LoginUiState(loginType2, z3, z2);
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoginUiState)) {
            return false;
        }
        LoginUiState loginUiState = (LoginUiState) object;
        if (this.mode != loginUiState.mode) {
            return false;
        }
        if (this.loggingIn != loginUiState.loggingIn) {
            return false;
        }
        return this.guestEntering == loginUiState.guestEntering;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same three fields that equals compares, with mode weighted by 31 before
        // loggingIn and guestEntering are mixed in.
        return Boolean.hashCode(this.guestEntering) + WorkerUtils.combineHashBool(this.mode.hashCode() * 31, 31, this.loggingIn);
    }

    @Override // java.lang.Object
    public String toString() {
        return WorkerUtils.appendBoolAndString(new StringBuilder("UiState(mode=").append(this.mode).append(", loggingIn=").append(this.loggingIn).append(", guestEntering="), this.guestEntering, ")");
    }
}
