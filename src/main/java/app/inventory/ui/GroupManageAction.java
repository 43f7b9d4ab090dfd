/*
 * Wraps group actions from GroupManageFragment as no-argument functions, chosen by kind. Kind 0
 * passes the rename title, the group's name and a DispatchLambda for that group to F2.p_2.Q. Kind
 * 1 shows a delete confirmation whose confirm action is a new kind 2 instance. Kind 2 hands a
 * coroutine lambda calling deleteGroupById to H5.A_2.n with the view model's scope. Deletion thus
 * comes only after confirmation, and every kind returns Unit.
 */
package app.inventory.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import app.common.AppUtils;
import app.inventory.ProductGroup;
import app.printing.DispatchLambda;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GroupManageAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GroupManageFragment fragment;
    public final ProductGroup group;

    public GroupManageAction(GroupManageFragment groupManageFragment, ProductGroup productGroup, int kind) {
        this.kind = kind;
        this.fragment = groupManageFragment;
        this.group = productGroup;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        GroupManageFragment groupManageFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Context context = groupManageFragment.requireContext();
                String titleHint = groupManageFragment.p(R.string.rename_group);
                Intrinsics.checkNotNullExpressionValue(titleHint, "getString(...)");
                ProductGroup productGroup = this.group;
                F2.p_2.Q(context, titleHint, productGroup.name, new DispatchLambda(productGroup, 1, groupManageFragment));
                break;
            case 1:
                GroupManageFragment groupManageFragment2 = groupManageFragment;
                Context context2 = groupManageFragment2.requireContext();
                // The same fragment and group are captured, so the confirmed deletion targets the
                // group the sheet was opened for.
                GroupManageAction groupManageAction = new GroupManageAction(groupManageFragment2, this.group, 2);
                int titleRes = R.string.delete_group_title;
                AppUtils.showConfirmDialog(context2, titleRes, R.string.delete_group_message, groupManageAction, 0, 0, 0, null, false, null, 1008);
                break;
            default:
                GroupListViewModel viewModel = groupManageFragment.getViewModel();
                // The id is read once here, so the coroutine lambda captures only the long, not
                // this action.
                long groupId = this.group.id;

                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> DeleteGroupByIdTaskKt.deleteGroupById(viewModel, groupId, (kotlin.coroutines.Continuation) c), 3);
                break;
        }
        return unit;
    }
}
