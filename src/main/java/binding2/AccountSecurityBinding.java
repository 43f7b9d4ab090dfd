/*
 * Holds the account and security screen's views in final fields, each set once in the constructor.
 * Each alias field is assigned the same parameter as its source field, so both names point at one
 * view and a change made through either shows on screen. The app bar arrives typed as
 * AppBarBinding but is stored as Object, so readers cast it back.
 */
package binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shared.AppBarBinding;

/**
 * View binding of fragment_account_security. Readers use some views under a second name:
 * avatarView (avatarImage), nicknameView (accountNameView), userIdView (accountIdView),
 * phoneAction / wechatAction / passwordAction, passwordStatusView (passwordView), topTip
 * (hintView), bottomTip (the delete-account row) and footerLayout (the withdraw-consent row),
 * the last three shown only for an active logged-in account.
 */
public final class AccountSecurityBinding {
    public final LinearLayout root;
    public final Object appbar;
    public final TextView logoutButton;
    public final ImageView avatarImage;
    public final ImageView avatarView;
    public final LinearLayout avatarRow;
    public final TextView deleteAccountRow;
    public final LinearLayout nicknameRow;
    public final LinearLayout passwordRow;
    public final LinearLayout phoneRow;
    public final LinearLayout wechatRow;
    public final LinearLayout withdrawPrivacyRow;
    public final TextView hintView;
    public final TextView accountIdView;
    public final TextView userIdView;
    public final TextView accountNameView;
    public final TextView nicknameView;
    public final TextView passwordView;
    public final TextView passwordStatusView;
    public final TextView passwordActionView;
    public final TextView passwordAction;
    public final TextView passwordLabelView;
    public final TextView phoneView;
    public final TextView phoneActionView;
    public final TextView phoneAction;
    public final TextView wechatView;
    public final TextView wechatActionView;
    public final TextView wechatAction;
    public final TextView topTip;
    public final TextView bottomTip;
    public final LinearLayout footerLayout;

    /**
     * Twenty-one parameters fill thirty-one fields: the ten alias fields have no parameter of
     * their own. Neighbouring TextView and LinearLayout parameters can be swapped without a
     * compile error, which binds the wrong view silently.
     */
    public AccountSecurityBinding(LinearLayout root, AppBarBinding appbar, TextView logoutButton, ImageView avatarImage,
                                  LinearLayout avatarRow, TextView deleteAccountRow, LinearLayout nicknameRow,
                                  LinearLayout passwordRow, LinearLayout phoneRow, LinearLayout wechatRow,
                                  LinearLayout withdrawPrivacyRow, TextView hintView, TextView accountIdView,
                                  TextView accountNameView, TextView passwordView, TextView passwordActionView,
                                  TextView passwordLabelView, TextView phoneView, TextView phoneActionView,
                                  TextView wechatView, TextView wechatActionView) {
        this.root = root;
        // Stored untyped; the AppBarBinding type is known only from this parameter.
        this.appbar = appbar;
        this.logoutButton = logoutButton;
        this.avatarImage = avatarImage;
        this.avatarView = avatarImage;
        this.avatarRow = avatarRow;
        this.deleteAccountRow = deleteAccountRow;
        this.nicknameRow = nicknameRow;
        this.passwordRow = passwordRow;
        this.phoneRow = phoneRow;
        this.wechatRow = wechatRow;
        this.withdrawPrivacyRow = withdrawPrivacyRow;
        this.hintView = hintView;
        this.accountIdView = accountIdView;
        this.userIdView = accountIdView;
        this.accountNameView = accountNameView;
        this.nicknameView = accountNameView;
        this.passwordView = passwordView;
        this.passwordStatusView = passwordView;
        this.passwordActionView = passwordActionView;
        this.passwordAction = passwordActionView;
        // passwordLabelView is the one password view with no second name.
        this.passwordLabelView = passwordLabelView;
        this.phoneView = phoneView;
        this.phoneActionView = phoneActionView;
        this.phoneAction = phoneActionView;
        this.wechatView = wechatView;
        this.wechatActionView = wechatActionView;
        this.wechatAction = wechatActionView;
        // topTip and hintView are one view, so text set through either replaces the other's.
        this.topTip = hintView;
        // bottomTip is the delete-account TextView itself, so setting its text changes that row's
        // label; no separate tip view exists.
        this.bottomTip = deleteAccountRow;
        // footerLayout is the withdraw-consent row, so hiding the footer hides that row.
        this.footerLayout = withdrawPrivacyRow;
    }
}
