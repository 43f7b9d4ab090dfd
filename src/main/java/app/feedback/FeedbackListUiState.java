/*
 * Snapshot of the feedback list screen, made of a non-null item list and a loading flag, with
 * value equality so that an unchanged snapshot compares equal.
 */
package app.feedback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 反馈列表页状态
 *
 * @param loading 加载中
 * @param items 当前列表
 */
public final class FeedbackListUiState {
    public final boolean loading;
    public final List items;

    /**
     * Parameters arrive as (items, loading), the reverse of the field order; items must not be
     * null.
     */
    public FeedbackListUiState(List items, boolean loading) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.loading = loading;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FeedbackListUiState) && this.loading == ((FeedbackListUiState) obj).loading && Intrinsics.areEqual(this.items, ((FeedbackListUiState) obj).items);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(this.loading) * 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "UiState(loading=" + this.loading + ", items=" + this.items + ")";
    }
}
