package app.stocktake2;

import com.cyrorio.cyravia.data.remote.dto.FeedbackItemDto;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success state carrying one feedback item; item must be non-null.
 */
public final class FeedbackOk implements FeedbackState {
    public final FeedbackItemDto item;

    public FeedbackOk(FeedbackItemDto item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FeedbackOk)) return false;
        if (!Intrinsics.areEqual(this.item, ((FeedbackOk) obj).item)) return false;
        return true;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        // Prints as "Ok(...)" rather than the type name, so log text does not match the type
        // name.
        return "Ok(item=" + this.item + ")";
    }
}
