/*
 * A login event holding one int, messageRes, by which it is compared, hashed and printed.
 */
package login;

import app.format.CameraOrientationFormatter;

public final class WechatFailed implements LoginEvent {

    public final int messageRes;

    public WechatFailed(int i) {
        this.messageRes = i;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WechatFailed)) {
            return false;
        }
        WechatFailed wechatFailed = (WechatFailed) object;
        return this.messageRes == wechatFailed.messageRes;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override // java.lang.Object
    public String toString() {
        return CameraOrientationFormatter.c(this.messageRes, "WechatFailed(messageRes=", ")");
    }
}
