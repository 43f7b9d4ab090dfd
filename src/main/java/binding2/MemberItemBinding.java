/*
 * Gives a member row's code direct access to its nickname, role and "me" label and to the leave
 * and remove buttons, all fixed at construction.
 */
package binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of a team member row. */
public final class MemberItemBinding {
    public final LinearLayout root;
    public final TextView leaveButton;
    public final TextView removeButton;
    public final TextView meLabel;
    public final TextView roleText;
    public final TextView nicknameText;

    /**
     * Each parameter fills exactly one field; no view is stored under a second name.
     */
    public MemberItemBinding(LinearLayout root, TextView leaveButton, TextView removeButton, TextView meLabel, TextView roleText, TextView nicknameText) {
        this.root = root;
        this.leaveButton = leaveButton;
        this.removeButton = removeButton;
        this.meLabel = meLabel;
        this.roleText = roleText;
        this.nicknameText = nicknameText;
    }
}
