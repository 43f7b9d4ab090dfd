/*
 * SignInResult case carrying one AdState, with equals, hashCode and toString all going through
 * that field.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import app.policy.AdState;

public final class SignInSuccess implements SignInResult {

    public final AdState state;

    public SignInSuccess(AdState state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SignInSuccess) && Intrinsics.areEqual(this.state, ((SignInSuccess) obj).state);
    }

    @Override
    public final int hashCode() {
        // state must be non-null, since the constructor does not check it and a null one throws
        // NullPointerException here.
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Success(...), not by class name.
        return "Success(state=" + this.state + ")";
    }
}
