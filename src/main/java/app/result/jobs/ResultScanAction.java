/*
 * Zero-argument callback that passes its captured scanned item back to the fragment's
 * handleProductClick and returns Unit.
 */
package app.result.jobs;

import app.inventory.ProductItem;

import com.cyrorio.cyravia.ui.result.ResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultScanAction implements app.functions.ChoiceCallback {
    /**
     * Callers use kind 0 for the shelf-life dialog and kind 1 after an unlock. Both switch
     * branches take the same path.
     */
    public final int kind;
    public final ResultFragment fragment;
    public final ProductItem scanned;

    public ResultScanAction(ResultFragment resultFragment, ProductItem productItem, int i) {
        this.kind = i;
        this.fragment = resultFragment;
        this.scanned = productItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.handleProductClick(this.scanned);
                break;
            default:
                this.fragment.handleProductClick(this.scanned);
                break;
        }
        return Unit.INSTANCE;
    }
}
