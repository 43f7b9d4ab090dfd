/*
 * Holds the change-phone screen's views in final fields, each set once by the constructor. Every
 * field except root is typed Object, so callers must cast before calling widget methods. Five
 * views are stored under two names each. Both names point to one object, so enabling, hiding or
 * changing text through either name shows through the other. Besides the inputs and buttons, the
 * current-phone card, the current-password row and its divider are held as whole views.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of fragment_change_phone. Some views are also read under a second name:
 * submitButton (confirm), sendCodeView (send code), passwordToggle, passwordInput (current
 * password) and codeInput (new code).
 */
public final class ChangePhoneBinding {
    public final LinearLayout root;
    public final Object appbar;
    public final Object confirmButton;
    public final Object submitButton;
    public final Object sendCodeButton;
    public final Object sendCodeView;
    public final Object togglePasswordButton;
    public final Object passwordToggle;
    public final Object currentPhoneCard;
    public final Object passwordDivider;
    public final Object currentPasswordInput;
    public final Object passwordInput;
    public final Object newCodeInput;
    public final Object codeInput;
    public final Object newPhoneInput;
    public final Object currentPasswordRow;
    public final Object hintView;
    public final Object currentPhoneView;

    /**
     * Parameters are typed to the widget each view must be, but the fields drop that type. For
     * example, confirmButton arrives as a TextView and must be cast back to TextView before its
     * text can be set.
     */
    public ChangePhoneBinding(LinearLayout root, Object appbar, TextView confirmButton, TextView sendCodeButton,
                              ImageView togglePasswordButton, LinearLayout currentPhoneCard, View passwordDivider,
                              EditText currentPasswordInput, EditText newCodeInput, EditText newPhoneInput,
                              LinearLayout currentPasswordRow, TextView hintView, TextView currentPhoneView) {
        this.root = root;
        this.appbar = appbar;
        this.confirmButton = confirmButton;
        // Each alias is assigned from the same parameter as its original, so the two names can
        // never refer to different views.
        this.submitButton = confirmButton;
        this.sendCodeButton = sendCodeButton;
        this.sendCodeView = sendCodeButton;
        this.togglePasswordButton = togglePasswordButton;
        this.passwordToggle = togglePasswordButton;
        this.currentPhoneCard = currentPhoneCard;
        this.passwordDivider = passwordDivider;
        this.currentPasswordInput = currentPasswordInput;
        this.passwordInput = currentPasswordInput;
        this.newCodeInput = newCodeInput;
        this.codeInput = newCodeInput;
        this.newPhoneInput = newPhoneInput;
        this.currentPasswordRow = currentPasswordRow;
        this.hintView = hintView;
        this.currentPhoneView = currentPhoneView;
    }
}
