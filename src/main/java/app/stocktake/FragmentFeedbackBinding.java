/*
 * Holds the views of one inflated screen: a root LinearLayout and five child views typed Object.
 * The constructor sets each final field once, so a binding never changes after it is made.
 */
package app.stocktake;

import android.widget.LinearLayout;

/** View binding of fragment_stocktake_count.xml (the stocktake scanning screen). */
public final class FragmentFeedbackBinding {
    public final LinearLayout root;
    public final Object btnBack;
    public final Object btnDone;
    public final Object btnFlash;
    public final Object previewView;
    public final Object rvItems;

    public FragmentFeedbackBinding(LinearLayout root, Object btnBack, Object btnDone, Object btnFlash, Object previewView, Object rvItems) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnFlash = btnFlash;
        this.previewView = previewView;
        this.rvItems = rvItems;
    }
}
