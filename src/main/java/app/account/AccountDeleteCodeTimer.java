/*
 * Counts down sixty seconds on a text view for the account-deletion code. Each tick writes the
 * fragment's formatted resend text with the whole seconds left, and the finish re-enables the view
 * and restores the send-code label.
 */
package app.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;

public final class AccountDeleteCodeTimer extends CountDownTimer {
    public final TextView view;
    public final AccountSecurityFragment fragment;

    public AccountDeleteCodeTimer(TextView textView, AccountSecurityFragment accountSecurityFragment) {
        // Total of 60000 ms with a tick every 1000 ms; nothing happens until a caller invokes
        // start().
        super(60000L, 1000L);
        this.view = textView;
        this.fragment = accountSecurityFragment;
    }

    @Override
    public final void onFinish() {
        TextView view = this.view;
        view.setEnabled(true);
        view.setText(R.string.account_delete_send_code);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so a tick with 59400 ms left shows 59 and one with 999 ms
        // left shows 0.
        long seconds = millisUntilFinished / 1000L;
        AccountSecurityFragment fragment = this.fragment;
        TextView view = this.view;
        String text = fragment.q(R.string.account_delete_resend_fmt, new Object[] {(int) seconds});
        view.setText(text);
    }
}
