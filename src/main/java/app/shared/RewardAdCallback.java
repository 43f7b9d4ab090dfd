package app.shared;

import app.account2.StockRepository;
import app.data.SessionStore;

/** The scan screen's session and stock holder as the DI builds it (ComponentProvider case 25). */
public final class RewardAdCallback {
    public final SessionStore sessionStore;
    public final StockRepository repository;

    public RewardAdCallback(SessionStore sessionStore, StockRepository repository) {
        this.sessionStore = sessionStore;
        this.repository = repository;
    }
}
