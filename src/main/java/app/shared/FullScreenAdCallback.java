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
}
