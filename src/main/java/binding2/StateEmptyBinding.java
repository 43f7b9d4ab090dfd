/*
 * Binds an empty-state layout: a root LinearLayout, an action text and a message text, each also
 * reachable under the alias names. bind looks the two children up by id inside a given view and
 * throws, naming the first id it could not find. The constructors only store references, and the
 * second discards its extra view.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBindings;
import com.cyrorio.cyravia.R;

public final class StateEmptyBinding {
    public final LinearLayout root;
    public final TextView actionButton;
    public final TextView messageView;
    // Readers use these names too: btnAction is actionButton, tvMessage and messageText are messageView.
    public final TextView btnAction;
    public final TextView tvMessage;
    public final TextView messageText;

    public StateEmptyBinding(LinearLayout root, TextView actionButton, TextView messageView) {
        this.root = root;
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.btnAction = actionButton;
        this.tvMessage = messageView;
        this.messageText = messageView;
    }

    public StateEmptyBinding(LinearLayout root, TextView extraView, TextView actionButton, TextView messageView) {
        this.root = root;
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.btnAction = actionButton;
        this.tvMessage = messageView;
        this.messageText = messageView;
    }

    public static StateEmptyBinding bind(View view) {
        // id tracks the lookup in progress so the message after the nested checks names the
        // missing view. For example, a found action and a missing text leave id at
        // state_empty_text.
        int id = R.id.state_empty_action;
        TextView actionButton = (TextView) ViewBindings.findChildViewById(view, R.id.state_empty_action);
        if (actionButton != null) {
            id = R.id.state_empty_text;
            TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.state_empty_text);
            if (messageView != null) {
                // The passed view itself must be a LinearLayout, or the cast throws
                // ClassCastException.
                return new StateEmptyBinding((LinearLayout) view, actionButton, messageView);
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
