/*
 * InviteResult success case wrapping one InviteResponse, with equality and hashing delegated to
 * that response.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import com.cyrorio.cyravia.data.remote.dto.InviteResponse;

public final class InviteOk implements InviteResult {

    public final InviteResponse invite;

    public InviteOk(InviteResponse invite) {
        this.invite = invite;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InviteOk) && Intrinsics.areEqual(this.invite, ((InviteOk) obj).invite);
    }

    @Override
    public final int hashCode() {
        // invite must be non-null, since the constructor does not check it and a null one makes
        // this call throw NullPointerException.
        return this.invite.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Ok(...) rather than by class name.
        return "Ok(invite=" + this.invite + ")";
    }
}
