package app.shelflife;

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;

import java.util.List;

/**
 * Records how many items one of the two sections has, then refreshes. Action 0 updates the first
 * section; any other value updates the second.
 */
public final class UpdateEmptyStateRunnable implements Runnable {
    public final int action;
    public final AllShelfLifeFragment fragment;
    public final List list;

    public UpdateEmptyStateRunnable(AllShelfLifeFragment allShelfLifeFragment, List list, int i) {
        this.action = i;
        this.fragment = allShelfLifeFragment;
        this.list = list;
    }

    @Override
    public final void run() {
        int i = this.action;
        AllShelfLifeFragment allShelfLifeFragment = this.fragment;
        List list = this.list;
        switch (i) {
            case 0:
                // The section count changes before the two refreshes run.
                allShelfLifeFragment.expiringCount = list.size();
                allShelfLifeFragment.updateSyncViews();
                allShelfLifeFragment.updateBatchBar();
                break;
            default:
                allShelfLifeFragment.handledCount = list.size();
                allShelfLifeFragment.updateSyncViews();
                allShelfLifeFragment.updateBatchBar();
                break;
        }
    }
}
