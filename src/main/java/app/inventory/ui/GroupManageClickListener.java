/*
 * Handles the group screen's buttons. Kind 0 calls finish on what fragment.P() returns. Any other
 * kind passes the create_group title, an empty initial text and a kind 2 GroupManageCallback to
 * F2.p_2.Q. That callback then creates a group with the name it receives.
 */
package app.inventory.ui;

import android.content.Context;
import android.view.View;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GroupManageClickListener implements View.OnClickListener {
    public final int kind;
    public final GroupManageFragment fragment;

    public GroupManageClickListener(GroupManageFragment groupManageFragment, int kind) {
        this.kind = kind;
        this.fragment = groupManageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.P().finish();
                return;

            default:
                GroupManageFragment fragment = this.fragment;
                Context context = fragment.requireContext();
                String titleHint = fragment.p(R.string.create_group);
                Intrinsics.checkNotNullExpressionValue(titleHint, "getString(...)");
                GroupManageCallback groupManageCallback = new GroupManageCallback(fragment, 2);
                // The empty string is the initial text, unlike renaming, which starts from the
                // current name.
                F2.p_2.Q(context, titleHint, "", groupManageCallback);
                return;
        }
    }
}
