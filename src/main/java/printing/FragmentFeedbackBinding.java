/*
 * Holds the views of the A4 print preview layout for its fragment; root is the layout's top
 * LinearLayout, and the other views are kept as plain Objects, so callers cast each one to its
 * widget type before use.
 */
package printing;

import android.widget.LinearLayout;

/** View binding of fragment_print_preview.xml (the A4 print preview screen). */
public final class FragmentFeedbackBinding {
    public final LinearLayout root;
    public final Object appBar;
    public final Object progressBar;
    public final Object storeCheckRow;
    public final Object pageIndicator;
    public final Object previewError;
    public final Object pager;

    public FragmentFeedbackBinding(LinearLayout root, Object appBar, Object progressBar, Object storeCheckRow,
                                   Object pageIndicator, Object previewError, Object pager) {
        this.root = root;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.storeCheckRow = storeCheckRow;
        this.pageIndicator = pageIndicator;
        this.previewError = previewError;
        this.pager = pager;
    }
}
