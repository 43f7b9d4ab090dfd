/*
 * CommerceEvent that reports a failed redemption by the string resource id of its message. Two
 * instances are equal exactly when their ids match, and hashing and text depend on that id alone.
 */
package app.commerce;

import app.camera.CameraOrientationFormatter;

public final class RedeemFailed implements CommerceEvent {
    public final int messageRes;

    public RedeemFailed(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RedeemFailed) && this.messageRes == ((RedeemFailed) obj).messageRes;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        return CameraOrientationFormatter.formatInt(this.messageRes, "RedeemFailed(messageRes=", ")");
    }
}
