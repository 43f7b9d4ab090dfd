/*
 * Payment action holding the order string handed to Alipay; it is a value object whose equality,
 * hash and text form all depend only on that string.
 */
package app.membership;

import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchAlipay implements PaymentAction {
    public final String orderString;

    public LaunchAlipay(String orderString) {
        // A null order string fails here at construction, so equals and hashCode use the field
        // without null checks.
        Intrinsics.checkNotNullParameter(orderString, "orderString");
        this.orderString = orderString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchAlipay)) {
            return false;
        }
        LaunchAlipay launchAlipay = (LaunchAlipay) obj;
        if (Intrinsics.areEqual(this.orderString, launchAlipay.orderString)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.orderString.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtils2.concat("LaunchAlipay(orderString=", this.orderString, ")");
    }
}
