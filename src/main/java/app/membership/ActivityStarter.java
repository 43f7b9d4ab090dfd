/*
 * Callback that opens the membership screen: invoke takes the stored Context, starts the Intent
 * built by StockDialogs.membershipIntent for it, and returns Unit. The kind value picks a switch
 * branch, but all four branches do the same work, so the outcome does not depend on kind.
 */
package app.membership;

import android.content.Context;

import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.hilt.util.StockDialogs;

public final class ActivityStarter implements app.functions.ChoiceCallback {
    public final int kind;
    public final Context context;

    public ActivityStarter(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Returns Unit.INSTANCE after startActivity on the stored context; any exception thrown by
     * startActivity propagates to the caller.
     */
    @Override
    public final Object invoke() {
        Unit v = Unit.INSTANCE;
        Context ctx = this.context;

        switch (kind) {
            case 0: {
                int i = MembershipActivity.DEFAULT_VALUE;
                ctx.startActivity(StockDialogs.membershipIntent(ctx));
                return v;
            }
            case 1: {
                int i2 = MembershipActivity.DEFAULT_VALUE;
                ctx.startActivity(StockDialogs.membershipIntent(ctx));
                return v;
            }
            case 2: {
                int i3 = MembershipActivity.DEFAULT_VALUE;
                ctx.startActivity(StockDialogs.membershipIntent(ctx));
                return v;
            }
            default: {
                int i4 = MembershipActivity.DEFAULT_VALUE;
                ctx.startActivity(StockDialogs.membershipIntent(ctx));
                return v;
            }
        }
    }
}
