/*
 * Holds the stocktake detail screen's views in final fields, each set once by the constructor.
 * Besides plain views for the list, the loading frame, the error section with its retry button,
 * and the time, type and progress texts, it keeps three nested bindings: app bar, empty state and
 * stats. These are reached through their own fields rather than as views.
 */
package detailbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;
import binding2.StateEmptyBinding;
import binding2.StatsBinding;

/** View binding of fragment_stocktake_detail (the stocktake detail screen); StocktakeDetailFragment looks the views up. */
public final class StocktakeDetailBinding {
    public final LinearLayout root;
    public final AppBarBinding appbar;
    public final TextView btnRetry;
    /**
     * dotLoaded is typed as a plain View, so only View methods such as visibility or background
     * apply without a cast.
     */
    public final View dotLoaded;
    public final StateEmptyBinding layoutEmpty;
    public final LinearLayout layoutError;
    public final FrameLayout layoutLoading;
    public final RecyclerView rvDetail;
    public final StatsBinding stats;
    public final TextView tvError;
    public final TextView tvProgress;
    public final TextView tvTime;
    public final TextView tvType;

    public StocktakeDetailBinding(LinearLayout root, AppBarBinding appbar, TextView btnRetry, View dotLoaded, StateEmptyBinding layoutEmpty,
            LinearLayout layoutError, FrameLayout layoutLoading, RecyclerView rvDetail, StatsBinding stats, TextView tvError,
            TextView tvProgress, TextView tvTime, TextView tvType) {
        this.root = root;
        this.appbar = appbar;
        this.btnRetry = btnRetry;
        this.dotLoaded = dotLoaded;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.layoutLoading = layoutLoading;
        this.rvDetail = rvDetail;
        this.stats = stats;
        this.tvError = tvError;
        this.tvProgress = tvProgress;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }
}
