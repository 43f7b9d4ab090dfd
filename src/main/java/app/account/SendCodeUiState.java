/*
 * Immutable pair of progress flags for a code-sending screen, sendingCode and submitting, with
 * equality, hash and text based on both values. copy builds a new instance from the arguments,
 * except where the mask keeps a flag from the source: bit 1 keeps sendingCode and bit 2 keeps
 * submitting.
 */
package app.account;

public final class SendCodeUiState {
    public final boolean sendingCode;
    public final boolean submitting;

    public SendCodeUiState(boolean z, boolean z2) {
        this.sendingCode = z;
        this.submitting = z2;
    }

    /**
     * Example: copy(s, true, false, 2) gives sendingCode=true and keeps s.submitting; a mask of 3
     * returns an equal copy of s.
     */
    public static SendCodeUiState copy(SendCodeUiState sendCodeUiState, boolean z, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = sendCodeUiState.sendingCode;
        }
        boolean z3 = z;
        if ((i & 2) != 0) {
            z2 = sendCodeUiState.submitting;
        }
        sendCodeUiState.getClass();
        return new SendCodeUiState(z3, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendCodeUiState)) {
            return false;
        }
        SendCodeUiState sendCodeUiState = (SendCodeUiState) obj;
        if (this.sendingCode != sendCodeUiState.sendingCode) {
            return false;
        }
        return this.submitting == sendCodeUiState.submitting;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.submitting) + (Boolean.hashCode(this.sendingCode) * 31);
    }

    @Override
    public final String toString() {
        return "UiState(sendingCode=" + this.sendingCode + ", submitting=" + this.submitting + ")";
    }
}
