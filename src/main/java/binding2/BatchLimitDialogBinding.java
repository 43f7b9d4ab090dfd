/*
 * Inflates the batch-limit dialog layout and bundles its root and six required text views into one
 * object. inflate looks the ids up one after another in a fixed nested order, storing each id in i
 * just before its lookup. The first lookup that finds nothing falls out of the nesting to the
 * throw, which names that id. The constructor only stores the references it is given.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBindings;
import com.cyrorio.cyravia.R;

public final class BatchLimitDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvHint;
    public final TextView btnCancel;
    public final TextView btnMember;
    public final TextView btnWatchAd;
    public final TextView tvTitle;
    public final TextView tvMessage;

    public static BatchLimitDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false the root comes back detached, so the caller
        // must place it, for example as a dialog's content view.
        View inflate = layoutInflater.inflate(R.layout.dialog_batch_limit, null, false);
        // Holds the id being looked up, so a missing view can be reported by name
        int i = R.id.btn_batch_cancel;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_batch_cancel);
        if (cancelButton != null) {
            i = R.id.btn_batch_member;
            TextView memberButton = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_batch_member);
            if (memberButton != null) {
                i = R.id.btn_batch_watch_ad;
                TextView watchAdButton = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_batch_watch_ad);
                if (watchAdButton != null) {
                    i = R.id.tv_batch_hint;
                    TextView hintText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_batch_hint);
                    if (hintText != null) {
                        i = R.id.tv_batch_message;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_batch_message);
                        if (messageText != null) {
                            i = R.id.tv_batch_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_batch_title);
                            if (titleText != null) {
                                // Reached only when all six lookups succeed. The cast requires the
                                // layout's root to be a LinearLayout, or a ClassCastException
                                // follows.
                                return new BatchLimitDialogBinding((LinearLayout) inflate, cancelButton, memberButton, watchAdButton, hintText, messageText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_batch_cancel and btn_batch_member are found but btn_batch_watch_ad is
        // not, i was last set to R.id.btn_batch_watch_ad, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The parameters run cancel, member, watch-ad, hint, message, title, which differs from the
     * field order, so callers must follow the parameter list, not the field list.
     */
    public BatchLimitDialogBinding(LinearLayout rootView, TextView btnCancel, TextView btnMember, TextView btnWatchAd, TextView tvHint, TextView tvMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnMember = btnMember;
        this.btnWatchAd = btnWatchAd;
        this.tvHint = tvHint;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
