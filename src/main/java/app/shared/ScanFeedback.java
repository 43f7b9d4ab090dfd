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

    /** A screen's gate for jobs that need the cloud account: owner is the fragment asking. */
    public ScanFeedback(androidx.fragment.app.Fragment owner) {
        this.root = owner;
    }

    /** Runs action when allowed (a session exists); otherwise tells the user to sign in to the cloud account first. */
    public void runWithSession(boolean allowed, kotlin.jvm.functions.Function0 action) {
        if (allowed) {
            action.invoke();
            return;
        }
        android.content.Context context = ((androidx.fragment.app.Fragment) this.root).getContext();
        if (context != null) {
            android.widget.Toast.makeText(context, com.cyrorio.cyravia.R.string.cloud_account_required, android.widget.Toast.LENGTH_SHORT).show();
        }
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
