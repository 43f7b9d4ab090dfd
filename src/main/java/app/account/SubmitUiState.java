/*
 * Same two flags as SendCodeUiState, but ordered submitting first and then sendingCode, with
 * matching equality, hash and text. toString prints UiState just as the other class does, so the
 * printed text alone does not tell the two apart.
 */
package app.account;

public final class SubmitUiState {
    public final boolean submitting;
    public final boolean sendingCode;

    public SubmitUiState(boolean z, boolean z2) {
        this.submitting = z;
        this.sendingCode = z2;
    }

    /**
     * Mask bit 1 keeps submitting and bit 2 keeps sendingCode. For example, copy(s, true, false,
     * 1) keeps s.submitting and sets sendingCode to false.
     */
    public static SubmitUiState copy(SubmitUiState submitUiState, boolean z, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = submitUiState.submitting;
        }
        if ((i & 2) != 0) {
            z2 = submitUiState.sendingCode;
        }
        submitUiState.getClass();
        return new SubmitUiState(z, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitUiState)) {
            return false;
        }
        SubmitUiState submitUiState = (SubmitUiState) obj;
        if (this.submitting != submitUiState.submitting) {
            return false;
        }
        return this.sendingCode == submitUiState.sendingCode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.sendingCode) + (Boolean.hashCode(this.submitting) * 31);
    }

    @Override
    public final String toString() {
        return "UiState(submitting=" + this.submitting + ", sendingCode=" + this.sendingCode + ")";
    }
}
