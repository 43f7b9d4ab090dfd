/*
 * Holds one feedback row's root and its five text views, each set once from the constructor
 * argument of the same name.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_feedback_list, one row of the feedback list. */
public final class FeedbackListItemBinding {
    public final LinearLayout root;
    public final TextView categoryView;
    public final TextView contentView;
    public final TextView dateView;
    public final TextView replyFlagView;
    public final TextView statusView;

    /**
     * All five views are TextView, so arguments passed in the wrong order compile and silently
     * land in the wrong fields.
     */
    public FeedbackListItemBinding(LinearLayout root, TextView categoryView, TextView contentView, TextView dateView, TextView replyFlagView, TextView statusView) {
        this.root = root;
        this.categoryView = categoryView;
        this.contentView = contentView;
        this.dateView = dateView;
        this.replyFlagView = replyFlagView;
        this.statusView = statusView;
    }
}
