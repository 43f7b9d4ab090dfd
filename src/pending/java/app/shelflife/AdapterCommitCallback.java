package app.shelflife;

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;

import java.util.List;

/**
 * Runs once a list of the all-shelf-life screen is committed to its adapter: kind 0 the expiring
 * list, 1 the handled list. The batch bar counts the rows the adapter now shows, so it is
 * refreshed only after the commit.
 */
public final class AdapterCommitCallback implements Runnable {
    public final AllShelfLifeFragment fragment;
    public final List list;
    public final int kind;

    public AdapterCommitCallback(AllShelfLifeFragment fragment, List list, int kind) {
        this.fragment = fragment;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.updateBatchBar();
    }
}
