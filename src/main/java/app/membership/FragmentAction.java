/*
 * Zero-argument callback bound to a MembershipFragment; kind, fixed at construction, decides which
 * fragment action runs each time invoke is called, and the result is always Unit.
 */
package app.membership;

import app.common.AppUtils;
import com.cyrorio.cyravia.ui.about.AgreementActivity;
import com.cyrorio.cyravia.ui.commerce.MembershipFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
    public final int kind;
    public final MembershipFragment fragment;

    public FragmentAction(MembershipFragment membershipFragment, int kind) {
        this.kind = kind;
        this.fragment = membershipFragment;
    }

    // kind 0 starts the purchase flow, any other kind opens the membership agreement
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MembershipFragment membershipFragment = this.fragment;
        switch (kind) {
            case 0:
                membershipFragment.startLoginOrPurchase();
                return unit;
            default:
                int mode = AgreementActivity.DEFAULT_MODE;
                // The intent is tagged "membership"; any kind other than 0, including unexpected
                // values, reaches this branch.
                membershipFragment.W(AppUtils.createAgreementIntent(membershipFragment.R(), "membership"));
                return unit;
        }
    }
}
