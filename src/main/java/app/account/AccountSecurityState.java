/*
 * Immutable value of six account flags and two nullable display strings, with field-by-field
 * equality, a hash built from the same eight fields and a State(...) text form. equals checks the
 * flags first and the strings last. hashCode folds the fields in declaration order, adding the two
 * strings after the six flags. Nothing can change a field after construction, so an instance can
 * be compared or used as a key repeatedly.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSecurityState {
    public final boolean active;
    public final boolean authenticated;
    public final boolean wechatOnly;
    public final boolean phoneBound;
    public final boolean wechatBound;
    public final boolean passwordSet;
    public final String phoneDisplay;
    public final String wechatDisplay;

    public AccountSecurityState(boolean active, boolean authenticated, boolean wechatOnly,
            boolean phoneBound, boolean wechatBound, boolean passwordSet,
            String phoneDisplay, String wechatDisplay) {
        this.active = active;
        this.authenticated = authenticated;
        this.wechatOnly = wechatOnly;
        this.phoneBound = phoneBound;
        this.wechatBound = wechatBound;
        this.passwordSet = passwordSet;
        this.phoneDisplay = phoneDisplay;
        this.wechatDisplay = wechatDisplay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountSecurityState)) {
            return false;
        }
        AccountSecurityState other2 = (AccountSecurityState) other;
        // Each flag difference returns false at once, so the string comparisons below run only
        // when all six flags match.
        if (this.active != other2.active) {
            return false;
        }
        if (this.authenticated != other2.authenticated) {
            return false;
        }
        if (this.wechatOnly != other2.wechatOnly) {
            return false;
        }
        if (this.phoneBound != other2.phoneBound) {
            return false;
        }
        if (this.wechatBound != other2.wechatBound) {
            return false;
        }
        if (this.passwordSet != other2.passwordSet) {
            return false;
        }
        // The display strings are compared through Intrinsics.areEqual rather than ==, so equal text in
        // different String objects still counts as equal.
        if (!Intrinsics.areEqual(this.phoneDisplay, other2.phoneDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wechatDisplay, other2.wechatDisplay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(active) times 31 and passes each later flag with 31 to
        // f4.e.d, keeping declaration order: authenticated, wechatOnly, phoneBound, wechatBound,
        // passwordSet.
        int result = f4.e.d(f4.e.d(f4.e.d(f4.e.d(f4.e.d(Boolean.hashCode(this.active) * 31, 31, this.authenticated),
                31, this.wechatOnly), 31, this.phoneBound), 31, this.wechatBound), 31, this.passwordSet);
        String s = this.phoneDisplay;
        // A null string adds 0 instead of throwing, which matches equals treating two nulls as
        // equal. The result is (flags + phoneHash) * 31 + wechatHash.
        int hash = (result + (s == null ? 0 : s.hashCode())) * 31;
        String s2 = this.wechatDisplay;
        return hash + (s2 == null ? 0 : s2.hashCode());
    }

    @Override
    public final String toString() {
        // The prefix and the six flags are appended here. The phone text, the wechatDisplay label,
        // its value and the closing parenthesis are then handed with this builder to A.u_2.l,
        // whose result is returned.
        StringBuilder sb = new StringBuilder("State(active=");
        sb.append(this.active);
        sb.append(", authenticated=");
        sb.append(this.authenticated);
        sb.append(", wechatOnly=");
        sb.append(this.wechatOnly);
        sb.append(", phoneBound=");
        sb.append(this.phoneBound);
        sb.append(", wechatBound=");
        sb.append(this.wechatBound);
        sb.append(", passwordSet=");
        sb.append(this.passwordSet);
        sb.append(", phoneDisplay=");
        String s = this.phoneDisplay;
        return A.u_2.l(sb, s, ", wechatDisplay=", this.wechatDisplay, ")");
    }
}
