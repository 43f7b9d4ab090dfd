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

    /**
     * The unit picker's form (app.media.UnitPicker.buildUnitPicker): selection reads the selected unit (a Function0),
     * unitCallback selects a unit.
     */
    public Object selection;
    public Object unitCallback;

    public FullScreenAdCallback(Object selection, int kind, Object unitCallback) {
        this.repository = null;
        this.unlockChecker = null;
        this.selection = selection;
        this.unitCallback = unitCallback;
    }

    public app.inventory.ShelfLifeUnit selectedUnit() {
        return (app.inventory.ShelfLifeUnit) ((kotlin.jvm.functions.Function0) selection).invoke();
    }

    public app.inventory.ShelfLifeUnit getSelectedUnit() {
        return selectedUnit();
    }

    public app.inventory.ShelfLifeUnit getUnit() {
        return selectedUnit();
    }

    /** The phone history popup's binding (layout popup_login_phone_history): its root and item container. */
    public Object root;
    public Object itemContainer;

    public FullScreenAdCallback(android.view.View root, android.view.View itemContainer) {
        this.repository = null;
        this.unlockChecker = null;
        this.root = root;
        this.itemContainer = itemContainer;
    }

    public static FullScreenAdCallback bind(android.view.View root) {
        return new FullScreenAdCallback(root, root.findViewById(com.cyrorio.cyravia.R.id.phone_history_container));
    }

    /** The group manage screen's binding: its root, app bar and group list. */
    public Object appbar;
    public Object rvGroups;

    public FullScreenAdCallback(android.view.View root, AppBarBinding appbar, android.view.View rvGroups) {
        this.repository = null;
        this.unlockChecker = null;
        this.root = root;
        this.appbar = appbar;
        this.rvGroups = rvGroups;
    }
}
