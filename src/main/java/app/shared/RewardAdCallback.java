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

    /** The account-delete dialog's form (AccountSecurityClickListener): ClickActionHandler kind 25 reads the confirm button and the code input. */
    public android.widget.TextView button;
    public android.widget.EditText inputView;

    public RewardAdCallback(android.widget.LinearLayout root, android.widget.TextView cancelButton, android.widget.TextView confirmButton,
                            android.widget.TextView sendCodeButton, android.widget.EditText codeInput, android.widget.TextView phoneText) {
        this(null, null);
        this.button = confirmButton;
        this.inputView = codeInput;
    }
}
