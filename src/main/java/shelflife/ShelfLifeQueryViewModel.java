/*
 * Keeps the shelf-life query screen's state in a mutable state flow and exposes it read-only as
 * uiState. A search turns the current preset or custom bounds into a date range, cancels any
 * running search job, resets the results while marking the state as loading, and launches a new
 * search coroutine in the view model's scope. setPreset replaces only the preset. Every state
 * change goes through a compare-and-set loop, so concurrent updates to other fields are kept.
 */
package shelflife;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowKt;

import time.TimeUtils;

import app.media.DateUtils;

import app.inventory.QueryRange;
import app.inventory.ShelfLifeRange;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;

public final class ShelfLifeQueryViewModel extends ViewModel {

    public Job searchJob;

    public boolean loadingMore;
    /** Set while a batch of this screen is being handled, so a second tap starts nothing. */
    public boolean retryPending;

    public final StockOperations settings;

    public final StockQueries repository;
    /**
     * Captured once at construction and passed to every range build, so preset ranges share one
     * reference time.
     */
    public final long startTime;
    public final MutableStateFlow stateFlow;
    public final ReadonlyStateFlow uiState;

    public ShelfLifeQueryViewModel(StockQueries repository, StockOperations settings) {
        this.settings = settings;
        this.repository = repository;
        startTime = TimeUtils.now();
        stateFlow = StateFlowKt.MutableStateFlow(new ShelfLifeQueryState("", QueryRange.WITHIN_30, null, null,
                EmptyList.INSTANCE, false, false, true, false));
        uiState = new ReadonlyStateFlow(stateFlow);
    }

    /**
     * Runs a new query for the current preset or custom range; does nothing when the range is missing or empty.
     */
    public final void search() {
        MutableStateFlow stateFlow = this.stateFlow;
        ShelfLifeQueryState value = (ShelfLifeQueryState) stateFlow.getValue();
        QueryRange preset = value.preset;
        java.lang.Long customStart = value.customStart;
        java.lang.Long customEnd = value.customEnd;
        ShelfLifeRange range = app.hilt.util.StockDialogs.buildDateRange(preset, this.startTime, customStart, customEnd);
        // For example, a range from 1000 to 1000 ms is skipped: nothing is cancelled, the state
        // stays as it is, and no job starts.
        if (range != null && range.toMs > range.fromMs) {
            Job job = this.searchJob;
            if (job != null) {
                job.cancel(null);
            }
            Object current;
            // Mask 15 keeps the barcode, preset and custom bounds, empties the items, sets
            // queried, loading and hasMore to true, and collapses the drawer.
            while (!stateFlow.compareAndSet(current = stateFlow.getValue(), ShelfLifeQueryState.copy$default(
                    (ShelfLifeQueryState) current, null, null, null, null, EmptyList.INSTANCE, true, true, false, 15))) {}
            // The barcode comes from the snapshot read before the reset, which leaves it
            // unchanged.
            java.lang.String barcode = value.barcode;
            this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), null,
                    new SearchCoroutine(this, barcode, range, 0, null), 3);
        }
    }

    public final void setPreset(QueryRange preset) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        while (true) {
            MutableStateFlow stateFlow = this.stateFlow;
            Object value;
            Object expected = value = stateFlow.getValue();
            ShelfLifeQueryState state = (ShelfLifeQueryState) value;
            QueryRange newPreset = preset;
            // Mask 509 keeps every field but the preset, including the queried flag and the
            // current items.
            if (stateFlow.compareAndSet(expected,
                    ShelfLifeQueryState.copy$default(state, null, newPreset, null, null, null, false, false, false, 509))) {
                return;
            }
            preset = newPreset;
        }
    }
}
