/*
 * Holds the stocktake history screen's views in public final fields. Unlike the inflating
 * bindings, it neither inflates nor looks anything up, so whoever constructs it supplies every
 * view already found. The fields cover the app bar, a range row with its text, the history list,
 * and separate loading, empty and error blocks with a retry button.
 */
package com.cyrorio.cyravia.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;
import binding2.StateEmptyBinding;

/** View binding of fragment_stocktake_history (stocktake history list); StocktakeHistoryFragment looks the views up. */
public final class FragmentStocktakeHistoryBinding {
    public final LinearLayout root;
    public final AppBarBinding appBar;
    public final TextView btnRetry;
    /**
     * A nested binding rather than a single view, so the empty state's own children are reached
     * through it.
     */
    public final StateEmptyBinding layoutEmpty;
    public final LinearLayout layoutError;
    public final FrameLayout layoutLoading;
    public final LinearLayout layoutRange;
    public final RecyclerView rvHistory;
    public final TextView tvError;
    public final TextView tvRange;

    /**
     * Stores each argument as given, without null checks; a null passed here shows up only when
     * that field is used.
     */
    public FragmentStocktakeHistoryBinding(LinearLayout root, AppBarBinding appBar, TextView btnRetry, StateEmptyBinding layoutEmpty,
            LinearLayout layoutError, FrameLayout layoutLoading, LinearLayout layoutRange, RecyclerView rvHistory, TextView tvError,
            TextView tvRange) {
        this.root = root;
        this.appBar = appBar;
        this.btnRetry = btnRetry;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.layoutLoading = layoutLoading;
        this.layoutRange = layoutRange;
        this.rvHistory = rvHistory;
        this.tvError = tvError;
        this.tvRange = tvRange;
    }
}
