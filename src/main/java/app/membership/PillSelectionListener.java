/*
 * Click handler for one plan pill: it marks the pill at selectedIndex as selected and clears every
 * other pill in the list, then stores the matching PlanType in the view model's cycleState.
 */
package app.membership;

import android.view.View;
import android.widget.LinearLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.policy.PlanType;
import com.cyrorio.cyravia.ui.commerce.MembershipFragment;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PillSelectionListener implements View.OnClickListener {
    public final List pillViews;
    public final int selectedIndex;
    public final MembershipFragment fragment;

    public PillSelectionListener(List list, MembershipFragment fragment, int selectedIndex) {
        this.pillViews = list;
        this.fragment = fragment;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        for (Object obj : this.pillViews) {
            int next = index + 1;
            // Guards against the int counter wrapping past Integer.MAX_VALUE in a very long list.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((LinearLayout) obj).setSelected(index == this.selectedIndex);
            index = next;
        }
        MembershipViewModel viewModel = this.fragment.getViewModel();
        // An index at or past the length of PlanType.VALUES gives null and stops here, after the
        // pills were already restyled, leaving cycleState unchanged.
        PlanType planType = (PlanType) ArraysKt.getOrNull(PlanType.VALUES, this.selectedIndex);
        if (planType == null) {
            return;
        }
        // UNKNOWN is never stored as a billing cycle.
        PlanType planType2 = planType != PlanType.UNKNOWN ? planType : null;
        if (planType2 == null) {
            return;
        }
        MutableStateFlow cycleState = viewModel.cycleState;
        cycleState.getClass();
        cycleState.setValue(planType2);
    }
}
