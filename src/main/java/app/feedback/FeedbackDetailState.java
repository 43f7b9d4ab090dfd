/*
 * Holds one snapshot of the feedback detail screen: whether it is loading, the loaded
 * FeedbackItemDto (which may be null), and the notFound and failed flags. Snapshots are replaced
 * rather than changed, and copy builds the next one from the previous one. equals and hashCode
 * both use all four fields, so equal snapshots also hash alike.
 */
package app.feedback;

import com.cyrorio.cyravia.data.remote.dto.FeedbackItemDto;

import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDetailState {
    public final boolean loading;
    public final FeedbackItemDto item;
    public final boolean notFound;
    public final boolean failed;

    public FeedbackDetailState(boolean loading, FeedbackItemDto item, boolean notFound, boolean failed) {
        this.loading = loading;
        this.item = item;
        this.notFound = notFound;
        this.failed = failed;
    }

    /**
     * Each set mask bit keeps that field from state instead of the argument: 2 keeps item, 4 keeps
     * notFound and 8 keeps failed. loading always comes from the argument. Example: mask 10 (2+8)
     * with loading false and notFound true keeps item and failed and sets the other two.
     */
    public static FeedbackDetailState copy(FeedbackDetailState state, boolean loading, FeedbackItemDto item, boolean notFound, boolean failed, int mask) {
        FeedbackItemDto item2 = item;
        if ((mask & 2) != 0) {
            item2 = state.item;
        }
        boolean notFound2 = notFound;
        if ((mask & 4) != 0) {
            notFound2 = state.notFound;
        }
        boolean failed2 = failed;
        if ((mask & 8) != 0) {
            failed2 = state.failed;
        }
        // Throws NullPointerException when state is null, even when no mask bit read from it.
        state.getClass();
        return new FeedbackDetailState(loading, item2, notFound2, failed2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackDetailState)) {
            return false;
        }
        FeedbackDetailState otherState = (FeedbackDetailState) other;
        if (this.loading != otherState.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, otherState.item)) {
            return false;
        }
        if (this.notFound != otherState.notFound) {
            return false;
        }
        return this.failed == otherState.failed;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.loading);
        FeedbackItemDto item = this.item;
        // Folds loading, the item hash (0 when item is null) and notFound through
        // WorkerUtils.combineHashBool, then adds the hash of failed.
        return Boolean.hashCode(this.failed) + WorkerUtils.combineHashBool(((result * 31) + (item == null ? 0 : item.hashCode())) * 31, 31, this.notFound);
    }

    @Override
    public final String toString() {
        return "UiState(loading=" + this.loading + ", item=" + this.item + ", notFound=" + this.notFound + ", failed=" + this.failed + ")";
    }
}
