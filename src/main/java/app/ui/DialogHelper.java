package app.ui;

/**
 * The two-callback interface (onStart/onEnd) that app.hilt.util.StockDialogs implements with empty bodies; the
 * shrinker merged it into the typeface-compat base class. Nothing in the app calls it through this type.
 */
public interface DialogHelper {
    void onStart();

    void onEnd();
}
