package app.context;

import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment;

/**
 * A list adapter's commit callback. Kind 26 (StocktakeDetailFragment): once the new rows are in,
 * the screen's loading/empty state is bound again for them.
 */
public final class ListCommitCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ListCommitCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        StocktakeDetailFragment.bindState((StocktakeDetailFragment) target);
    }
}
