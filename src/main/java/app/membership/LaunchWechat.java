/*
 * Payment action carrying the WechatPayParams for a WeChat payment; two actions are equal exactly
 * when their params are equal, and the hash comes from the params alone.
 */
package app.membership;

import app.payment.WechatPayParams;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchWechat implements PaymentAction {
    public final WechatPayParams params;

    public LaunchWechat(WechatPayParams params) {
        // Rejecting null here lets hashCode call params.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchWechat)) {
            return false;
        }
        LaunchWechat launchWechat = (LaunchWechat) obj;
        if (Intrinsics.areEqual(this.params, launchWechat.params)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        // The params text comes from WechatPayParams' own toString.
        return "LaunchWechat(params=" + this.params + ")";
    }
}
