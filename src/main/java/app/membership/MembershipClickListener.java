/*
 * One click handler class serves several buttons of the membership fragment, and kind chooses the
 * action. Most branches delegate to the fragment or its view model. The purchase branch reads the
 * current plan state and checks the agreement checkbox in the fragment's binding. It then either
 * asks for agreement through a confirm dialog or goes straight to login or purchase.
 */
package app.membership;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import binding2.MembershipBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.commerce.BenefitCompareActivity;
import com.cyrorio.cyravia.ui.commerce.MembershipFragment;
import app.common.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.policy.PaymentChannel;
import app.shared.DbUtil;
import shelflife.StockSummaryRow;

public final class MembershipClickListener implements View.OnClickListener {
    /**
     * Click-listener kinds, matching the switch in {@link #onClick}:
     * 0, 1 = back press, 2 = benefit-compare activity, 3 = {@link DbUtil#prepareFile},
     * 4 = agreement check, then login or purchase, 5 = select WeChat pay, others = select Alipay.
     */
    public final int kind;
    public final MembershipFragment fragment;

    public MembershipClickListener(MembershipFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MembershipFragment frag = this.fragment;

        // The require calls in kinds 0 to 3 throw IllegalStateException if the fragment is
        // detached when the click arrives.
        switch (kind) {
            case 0: {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the activity's default behaviour.
                frag.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                frag.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2: {
                int i = BenefitCompareActivity.DEFAULT_VALUE;
                Context ctx = frag.requireContext();
                frag.startActivity(new Intent(ctx, BenefitCompareActivity.class));
                return;
            }
            case 3: {
                DbUtil.openSupport(frag.requireContext());
                return;
            }
            case 4: {
                UiState state = (UiState) frag.getViewModel().planState.getValue();

                // Proceeds unless the user is both paying and pro. When both hold, the click does
                // nothing.
                if (!state.paying || !state.entitlement.pro) {
                    MembershipBinding b = frag.binding;
                    // Throws NullPointerException if the fragment's binding is null at click time.
                    Intrinsics.checkNotNull(b);
                    CheckBox cb = (CheckBox) b.agreementCheckBox;
                    // An unchecked box shows the agreement confirm dialog instead, with agree and
                    // cancel buttons and a StockSummaryRow wrapping a FragmentAction for this
                    // fragment. Login or purchase starts directly only when the box is already
                    // checked.
                    if (!cb.isChecked()) {
                        FragmentAction action = new FragmentAction(frag, 0);
                        AppUtils.showConfirmDialog(frag.requireContext(), R.string.membership_agreement_dialog_title,
                                R.string.membership_agreement_dialog_message, new StockSummaryRow(frag, 22, action),
                                R.string.login_agreement_agree, R.string.cancel, 0, null, false, null, 704);
                        return;
                    }

                    frag.startLoginOrPurchase();
                    return;
                }

                return;
            }
            case 5: {
                frag.getViewModel().selectPayChannel(PaymentChannel.WECHAT);
                return;
            }
            default: {
                frag.getViewModel().selectPayChannel(PaymentChannel.ALIPAY);
                return;
            }
        }
    }
}
