/*
 * Deferred action that opens a management screen from the Mine fragment and then returns Unit.
 * Index 0 starts TeamManageActivity; any other index starts GroupManageActivity.
 * MineOptionClickListener passes instances to the fragment's pickerCallback.runWithSession,
 * together with the active flag of the current account state.
 */
package app.account;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.cyrorio.cyravia.ui.inventory.GroupManageActivity;
import com.cyrorio.cyravia.ui.mine.MineFragment;
import com.cyrorio.cyravia.ui.team.TeamManageActivity;

public final class ManageActivityLauncher implements Function0 {
    public final int index;
    public final MineFragment fragment;

    public ManageActivityLauncher(MineFragment mineFragment, int i) {
        this.index = i;
        this.fragment = mineFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MineFragment mineFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = TeamManageActivity.DEFAULT_VALUE;
                // requireContext throws if the fragment is no longer attached when invoke finally
                // runs.
                Context context = this.fragment.requireContext();
                mineFragment.startActivity(new Intent(context, TeamManageActivity.class));
                return unit;
            default:
                int i3 = 0;
                Context context2 = this.fragment.requireContext();
                mineFragment.startActivity(new Intent(context2, GroupManageActivity.class));
                return unit;
        }
    }
}
