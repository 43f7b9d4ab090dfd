package app.stockin.state;

import kotlin.jvm.functions.Function1;

/** Callbacks of a swipeable check row: callback receives the row swiped past a third of its width. */
public final class ScanResultHandler {
    public final Function1 callback;

    public ScanResultHandler(Function1 callback) {
        this.callback = callback;
    }
}
