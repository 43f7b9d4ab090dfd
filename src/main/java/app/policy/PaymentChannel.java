/*
 * Payment channels, each carrying a code string identical to its constant name.
 */
package app.policy;

import support.EnumCompanion;

public enum PaymentChannel {
    ALIPAY("ALIPAY"),
    WECHAT("WECHAT");

    public static final EnumCompanion companion = new EnumCompanion(1);
    public final String code;

    PaymentChannel(String str) {
        this.code = str;
    }
}
