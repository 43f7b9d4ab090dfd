/*
 * Holds the feedback list screen's views in public final fields, each set once by the constructor.
 * Apart from root and the two empty-state names, the fields are typed Object, so callers must cast
 * them before calling widget methods.
 */
package data;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_feedback_list; the empty-state text is also read as emptyText. */
public final class FragmentFeedbackListBinding {
    public final LinearLayout root;
    public final Object appbar;
    public final Object btnManual;
    public final Object btnNew;
    public final Object rvFeedback;
    public final TextView tvEmpty;
    public final TextView emptyText;

    public FragmentFeedbackListBinding(LinearLayout root, Object appbar, TextView btnManual, TextView btnNew, RecyclerView rvFeedback, TextView tvEmpty) {
        this.root = root;
        this.appbar = appbar;
        this.btnManual = btnManual;
        this.btnNew = btnNew;
        this.rvFeedback = rvFeedback;
        this.tvEmpty = tvEmpty;
        // emptyText is the same TextView as tvEmpty, so text or visibility set through either name
        // shows under both.
        this.emptyText = tvEmpty;
    }
}
