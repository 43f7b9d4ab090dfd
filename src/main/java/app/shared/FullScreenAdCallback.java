package app.shared;

import app.account2.StockRepository;

/**
 * The scan and product screens' batch gate as the DI builds it: the stock repository and the
 * batch unlock checker (app.stocktake2.BatchUnlockChecker; callers cast unlockChecker to it).
 */
public final class FullScreenAdCallback {
    public final StockRepository repository;
    public final Object unlockChecker;

    public FullScreenAdCallback(StockRepository repository, Object unlockChecker) {
        this.repository = repository;
        this.unlockChecker = unlockChecker;
    }

    // The shelf-life unit picker that app.media.UnitPicker.buildUnitPicker returns: getter (a
    // Function0) reads the selected unit, callback (an ActionCallback) selects a unit.
    public Object getter;
    public int kind;
    public Object callback;

    public FullScreenAdCallback(Object getter, int kind, Object callback) {
        this.repository = null;
        this.unlockChecker = null;
        this.getter = getter;
        this.kind = kind;
        this.callback = callback;
    }

    public app.inventory.ShelfLifeUnit getUnit() {
        return (app.inventory.ShelfLifeUnit) ((kotlin.jvm.functions.Function0) getter).invoke();
    }

    public app.inventory.ShelfLifeUnit selectedUnit() {
        return getUnit();
    }

    public app.inventory.ShelfLifeUnit getSelectedUnit() {
        return getUnit();
    }
}
