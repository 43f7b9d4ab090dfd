/*
 * Holds the set-password screen's views in final fields, each set once by the constructor. The
 * constructor takes each view at its widget type, but every field except root is declared Object,
 * so callers must cast before calling EditText, TextView or ImageView methods. Each alias is
 * copied from the same constructor argument as its original, so an alias and its original always
 * name one view.
 */
package database;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of fragment_set_password. The code input is also read as retryStatement and the
 * send-code button as sendCodeView and button.
 */
public final class FragmentSetPasswordBinding {
    public final LinearLayout root;
    public final Object appbar;
    public final Object btnSavePassword;
    public final Object btnSendSetCode;
    public final Object sendCodeView;
    public final Object button;
    public final Object btnToggleConfirmPassword;
    public final Object btnToggleNewPassword;
    public final Object etConfirmPassword;
    public final Object etNewPassword;
    public final Object etSetCode;
    public final Object retryStatement;
    public final Object tvSetPasswordHint;

    public FragmentSetPasswordBinding(LinearLayout root, Object appbar, TextView btnSavePassword, TextView btnSendSetCode,
                                      ImageView btnToggleConfirmPassword, ImageView btnToggleNewPassword, EditText etConfirmPassword,
                                      EditText etNewPassword, EditText etSetCode, TextView tvSetPasswordHint) {
        this.root = root;
        this.appbar = appbar;
        this.btnSavePassword = btnSavePassword;
        this.btnSendSetCode = btnSendSetCode;
        this.sendCodeView = btnSendSetCode;
        this.button = btnSendSetCode;
        this.btnToggleConfirmPassword = btnToggleConfirmPassword;
        this.btnToggleNewPassword = btnToggleNewPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etSetCode = etSetCode;
        // retryStatement is the verification-code EditText itself, not a separate message view, so
        // clearing or disabling it changes the code input the user types into.
        this.retryStatement = etSetCode;
        this.tvSetPasswordHint = tvSetPasswordHint;
    }
}
