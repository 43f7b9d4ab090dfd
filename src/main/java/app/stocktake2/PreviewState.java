package app.stocktake2;

/** State of the stocktake confirm preview (see PreviewReady). */
public interface PreviewState {
}
