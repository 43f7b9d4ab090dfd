/*
 * Immutable snapshot that the price advice screen renders: the advice rows, the counts of observed
 * and unknown items, and todayStart. Equality and hash cover all four fields, so snapshots that
 * differ only in todayStart are unequal. toString lists every field by name.
 */
package app.pricing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.di.WorkerUtils;

public final class PriceAdviceUiState {

    public final List rows;

    public final int observeCount;

    public final int unknownCount;

    public final long todayStart;

    /**
     * rows must be non-null; the counts and todayStart are stored as given, without range checks.
     */
    public PriceAdviceUiState(List rows, int i, int i2, long j) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        this.rows = rows;
        this.observeCount = i;
        this.unknownCount = i2;
        this.todayStart = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceAdviceUiState)) {
            return false;
        }
        PriceAdviceUiState priceAdviceUiState = (PriceAdviceUiState) other;
        return !Intrinsics.areEqual(this.rows, priceAdviceUiState.rows) ? false : this.observeCount != priceAdviceUiState.observeCount ? false : this.unknownCount != priceAdviceUiState.unknownCount ? false : this.todayStart == priceAdviceUiState.todayStart;
    }

    @Override
    public final int hashCode() {
        // Feeds rows, then observeCount, then unknownCount through WorkerUtils.combineHash with
        // 31, and adds the hash of todayStart last.
        return Long.hashCode(this.todayStart) + WorkerUtils.combineHash(this.unknownCount, WorkerUtils.combineHash(this.observeCount, this.rows.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PriceAdviceUiState(rows=" + this.rows + ", observeCount=" + this.observeCount + ", unknownCount=" + this.unknownCount + ", todayStart=" + this.todayStart + ")";
    }
}
