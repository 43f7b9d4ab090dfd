/*
 * Immutable pair of flags, submitting and sendingCode, with value equality, a 31-based hash and a
 * UiState(...) text form. copy builds a changed instance instead of mutating one.
 */
package app.account;

public final class ChangePhoneUiState {
    public final boolean submitting;
    public final boolean sendingCode;

    public ChangePhoneUiState(boolean submitting, boolean sendingCode) {
        this.submitting = submitting;
        this.sendingCode = sendingCode;
    }

    /**
     * A set mask bit keeps the old value and a clear bit takes the new one: bit 1 controls
     * submitting and bit 2 controls sendingCode. For example, mask 2 with newSubmitting true
     * yields submitting true and the old sendingCode, while mask 3 keeps both old values.
     */
    public static ChangePhoneUiState copy(ChangePhoneUiState other, boolean newSubmitting, boolean newSendingCode, int mask) {
        boolean submitting = (mask & 1) != 0 ? other.submitting : newSubmitting;
        boolean sendingCode = (mask & 2) != 0 ? other.sendingCode : newSendingCode;
        return new ChangePhoneUiState(submitting, sendingCode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangePhoneUiState)) {
            return false;
        }
        ChangePhoneUiState other2 = (ChangePhoneUiState) other;
        if (this.submitting != other2.submitting) {
            return false;
        }
        if (this.sendingCode != other2.sendingCode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.submitting);
        int result2 = Boolean.hashCode(this.sendingCode);
        // Boolean hashes are 1231 for true and 1237 for false, so (true, false) gives 1231 * 31 +
        // 1237 = 39398.
        return result * 31 + result2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UiState(submitting=");
        sb.append(this.submitting);
        sb.append(", sendingCode=");
        sb.append(this.sendingCode);
        sb.append(")");
        return sb.toString();
    }
}
