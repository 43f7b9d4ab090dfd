package app.shared;

import android.view.View;

/**
 * Holder of screen views under one type: the printer dialog's unit toggles and host/port inputs
 * (filled field by field), and the agreement page (root, app bar, error panel, web view).
 * Slots are typed Object; callers cast them to the view type they stored.
 */
public final class ScanFeedback {
    public Object root;
    public Object unitLeft;
    public Object unitRight;
    public Object hostInput;
    public Object portInput;
    public Object appBar;
    public Object llAgreementError;
    public Object wvAgreement;
    public Object webView;

    public ScanFeedback() {
    }

    /** The agreement page: root, its app bar, the error panel and the web view. */
    public ScanFeedback(View root, Object appBar, Object errorLayout, Object webView) {
        this.root = root;
        this.appBar = appBar;
        this.llAgreementError = errorLayout;
        this.wvAgreement = webView;
        this.webView = webView;
    }
}
