package app.stocktake2;

import app.camera.CameraOrientationFormatter;

/**
 * The message wraps the limit in two fixed text parts. The limit is also kept as a field so
 * callers can read it.
 */
public final class BatchLimitException extends IllegalStateException {
    public final int limit;

    public BatchLimitException(final int limit) {
        super(CameraOrientationFormatter.format(limit, "保质期批次已达上限（", "）"));
        this.limit = limit;
    }

    /** The limit under the name the scan screen's commit reads. */
    public final int getLathePauseForBatch() {
        return limit;
    }
}
