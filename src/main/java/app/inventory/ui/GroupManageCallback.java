/*
 * Takes group-screen events as one-argument functions, chosen by kind. Kind 0 takes a long-pressed
 * group and shows an action sheet whose two entries are GroupManageAction kinds 0 and 1. Kind 1
 * takes a view holder and starts an ItemTouchHelper drag on it. Other kinds take a name and hand a
 * CreateGroupTask for it to H5.A_2.n with the view model's scope. GroupManageClickListener builds
 * kind 2 for the create prompt.
 */
package app.inventory.ui;

import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.core.CoroutineDefaults;
import app.inventory.ProductGroup;
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GroupManageCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GroupManageFragment fragment;

    public GroupManageCallback(GroupManageFragment groupManageFragment, int kind) {
        this.kind = kind;
        this.fragment = groupManageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        GroupManageFragment groupManageFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ProductGroup group = (ProductGroup) obj;
                Intrinsics.checkNotNullParameter(group, "group");
                // Both actions are built up front with the same group, so whichever entry is
                // picked acts on the pressed group.
                kotlin.jvm.functions.Function0 invoke = new GroupManageAction(groupManageFragment, group, 0);
                kotlin.jvm.functions.Function0 invoke2 = new GroupManageAction(groupManageFragment, group, 1);
                CoroutineDefaults.showActionSheet(groupManageFragment.requireContext(), invoke, invoke2, 8);
                break;

            case 1:
                Q0.C0_2 viewHolder = (Q0.C0_2) obj;
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                // Starts a drag on the holder when the touch helper allows dragging (ItemTouchHelper
                // logs and ignores a holder that is not its RecyclerView's child).
                groupManageFragment.itemTouchHelper.startDrag(viewHolder);
                break;

            default:
                String name = (String) obj;
                // A null name fails here, before any task is created.
                Intrinsics.checkNotNullParameter(name, "name");
                GroupListViewModel viewModel = groupManageFragment.getViewModel();

                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new CreateGroupTask(viewModel, name, null), 3);
                return unit;
        }
        return unit;
    }
}
