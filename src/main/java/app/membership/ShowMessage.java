/*
 * Payment action that asks for a message given by a string resource id; equality and hash use only
 * that id, and toString prints it as Message(resId=...). Any int is accepted, with no range check.
 */
package app.membership;

import camera.CameraOrientationFormatter;

public final class ShowMessage implements PaymentAction {
    public final int resId;

    public ShowMessage(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMessage)) {
            return false;
        }
        return this.resId == ((ShowMessage) obj).resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return CameraOrientationFormatter.wrapValue(this.resId, "Message(resId=", ")");
    }
}
