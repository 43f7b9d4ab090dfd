/*
 * Collects three kinds of flow values for the Mine fragment and writes them into its view binding;
 * the action code given at construction picks the kind. Code 0 takes a pair of account state and
 * commerce snapshot, and fills the profile header, the VIP badge animation and the membership row.
 * Code 1 takes a ThemeMode and sets the theme segments. Any other code takes a triple of signed-in
 * flag, backup label and pending count, the shape UserProfileMapper returns, and fills the cloud
 * backup row. Every branch reads the binding afresh and asserts it is non-null, so values must
 * only arrive while the fragment's views exist.
 */
package app.account;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account2.CloudAccountState;
import app.account2.CommerceSnapshot;
import app.media.AnimatorUpdateDispatcher;
import app.policy.Entitlement;
import app.policy.EntitlementSource;
import app.inventory.ThemeMode;
import app.hilt.util.StockDialogs;
import binding2.MainBinding;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.ShimmerSweepView;
import com.cyrorio.cyravia.ui.mine.MineFragment;
import com.cyrorio.cyravia.ui.mine.MineThemeSegmentsView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MineUiUpdater implements FlowCollector {
    public final int action;
    public final MineFragment fragment;

    public MineUiUpdater(MineFragment mineFragment, int action) {
        this.action = action;
        this.fragment = mineFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // i2 starts at 1 and is reused as a flag. In branch 0 it stays 1 only for a store-owner
        // entitlement; in the default branch it stays 1 only when signed in with pending items.
        int i2 = 1;
        Unit unit = Unit.INSTANCE;
        MineFragment mineFragment = this.fragment;
        switch (this.action) {
            case 0:
                Pair pair = (Pair) obj;
                CloudAccountState cloudAccountState = (CloudAccountState) pair.getFirst();
                CommerceSnapshot commerceSnapshot = (CommerceSnapshot) pair.getSecond();
                MainBinding mainBinding = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding);
                // rowB and dividerA are made visible (0 is View.VISIBLE) on every emit, whatever
                // the login state.
                mainBinding.rowB.setVisibility(0);
                MainBinding mainBinding2 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding2);
                mainBinding2.dividerA.setVisibility(0);
                MainBinding mainBinding3 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding3);
                boolean authenticated = cloudAccountState.authenticated;
                // The avatar view is visible only when authenticated, and otherwise gone.
                mainBinding3.avatarView.setVisibility(authenticated ? 0 : 8);
                MainBinding mainBinding4 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding4);
                // The row listener is reinstalled on every emit with code 4, which sends a
                // logged-out user to login. The row is clickable only while not authenticated, so
                // a signed-in user's tap goes nowhere.
                mainBinding4.rowB.setOnClickListener(new MineOptionClickListener(mineFragment, 4));
                MainBinding mainBinding5 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding5);
                mainBinding5.rowB.setClickable(!authenticated);
                MainBinding mainBinding6 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding6);
                TextView textView = mainBinding6.captionView;
                // A null nickname, or one for which G5.e.l0 returns true, falls back to the
                // user_name_placeholder string.
                String str = cloudAccountState.nickname;
                if (str != null) {
                    if (G5.e.l0(str)) {
                        str = null;
                    }
                    if (str == null) {
                        str = mineFragment.getString(R.string.user_name_placeholder);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    }
                } else {
                    str = mineFragment.getString(R.string.user_name_placeholder);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
                textView.setText(str);
                MainBinding mainBinding7 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding7);
                StockDialogs.loadAvatar(mainBinding7.badgeView, cloudAccountState.avatar, 36.0f);
                String str2 = cloudAccountState.phone;
                if (str2 == null) {
                    str2 = "";
                }
                // Mask the middle digits of the phone number
                if (str2.length() >= 11) {
                    // Example: 12345678901 (11 characters) becomes 123****8901, keeping characters
                    // 0 to 2 and everything from index 7 on. Anything shorter than 11 characters
                    // is left as it is, including the empty string from a null phone.
                    StringBuilder sb = new StringBuilder();
                    sb.append((CharSequence) str2, 0, 3);
                    sb.append("****");
                    sb.append((CharSequence) str2, 7, str2.length());
                    str2 = sb.toString();
                }
                MainBinding mainBinding8 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding8);
                TextView textView2 = (TextView) mainBinding8.iconView;
                // The user ID is shown only for a bound, non-empty phone. If getUserNumber returns
                // null, the masked phone is shown alone (the session keeps the user id).
                if (cloudAccountState.phoneBound && str2.length() > 0) {
                    Long userId = mineFragment.getViewModel().session.getUserId();
                    if (userId != null) {
                        long shownId = userId.longValue();
                        // Ids from 0 up to 89,999,999 are raised by 10,000,000 for display, so 42
                        // shows as 10000042 and 12,345,678 as 22,345,678. Negative ids and ids of
                        // 90,000,000 or more are shown unchanged.
                        if (0 <= shownId && shownId < 90000000) {
                            shownId += 10000000;
                        }
                        // The format string gets the display id first and the masked phone second.
                        str2 = mineFragment.getString(R.string.mine_user_id_fmt, String.valueOf(shownId), str2);
                    }
                } else if (authenticated) {
                    str2 = cloudAccountState.wechatNickname;
                    if (str2 != null) {
                        if (G5.e.l0(str2)) {
                            str2 = null;
                        }
                        if (str2 == null) {
                            str2 = mineFragment.getString(R.string.account_logged_in);
                            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                        }
                    } else {
                        str2 = mineFragment.getString(R.string.account_logged_in);
                        Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                    }
                } else {
                    str2 = mineFragment.getString(R.string.account_not_logged_in);
                }
                textView2.setText(str2);
                Entitlement entitlement = commerceSnapshot.entitlement;
                // z2 holds the pro flag for the badge and shimmer; the membership row below reads
                // entitlement.pro again.
                boolean z2 = entitlement.pro;
                MainBinding mainBinding9 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding9);
                mainBinding9.frameB.setVisibility(authenticated ? 0 : 8);
                // Signed out: frameB is hidden, and any badge animator is cancelled and cleared so
                // it stops running while the badge is gone.
                if (!authenticated) {
                    ValueAnimator valueAnimator = mineFragment.avatarAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    mineFragment.avatarAnimator = null;
                } else {
                    MainBinding mainBinding10 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding10);
                    mainBinding10.frameB.setSelected(z2);
                    MainBinding mainBinding11 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding11);
                    ((TextView) mainBinding11.iconBadge).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), z2 ? R.color.mine_gold_on : R.color.mine_vip_badge_inactive_text));
                    MainBinding mainBinding12 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding12);
                    ((ShimmerSweepView) mainBinding12.shimmerView).setVisibility(z2 ? 0 : 8);
                    if (z2) {
                        ValueAnimator valueAnimator2 = mineFragment.avatarAnimator;
                        // A new animator is made only when none is running, so repeated emits
                        // while pro do not stack animators. The fragment's avatarAnimator field is
                        // the single reference that later branches cancel. The animator loops
                        // without end (-1 is INFINITE, mode 1 is RESTART), sweeping 0 to 1
                        // linearly every 1.8 seconds, and forwards updates to
                        // AnimatorUpdateDispatcher with code 3.
                        if (valueAnimator2 == null || !valueAnimator2.isRunning()) {
                            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                            valueAnimatorOfFloat.setDuration(1800L);
                            valueAnimatorOfFloat.setRepeatCount(-1);
                            valueAnimatorOfFloat.setRepeatMode(1);
                            valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
                            valueAnimatorOfFloat.addUpdateListener(new AnimatorUpdateDispatcher(3, mineFragment));
                            valueAnimatorOfFloat.start();
                            mineFragment.avatarAnimator = valueAnimatorOfFloat;
                        }
                    } else {
                        // Signed in but not pro: the animator is stopped and cleared, matching the
                        // hidden shimmer.
                        ValueAnimator valueAnimator3 = mineFragment.avatarAnimator;
                        if (valueAnimator3 != null) {
                            valueAnimator3.cancel();
                        }
                        mineFragment.avatarAnimator = null;
                    }
                }
                if (entitlement.pro) {
                    // i2 stays 1 only for a STORE_OWNER source, which picks the store variant of
                    // the valid-until text.
                    if (entitlement.source != EntitlementSource.STORE_OWNER) {
                        i2 = 0;
                    }
                    MainBinding mainBinding13 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding13);
                    TextView textView3 = mainBinding13.titleView;
                    String strP = null;
                    // A lifetime entitlement shows a fixed status. Otherwise the expiry millis are
                    // formatted as year.month.day, using the device's default locale and time
                    // zone. With no expiry, the pro status string is shown with an empty argument.
                    if (entitlement.isLifetime()) {
                        strP = mineFragment.getString(R.string.membership_status_lifetime);
                    } else {
                        Number l = entitlement.expiresAtMillis;
                        if (l != null) {
                            long jLongValue2 = l.longValue();
                            int validUntilRes = i2 != 0 ? R.string.mine_member_valid_until_store : R.string.mine_member_valid_until;
                            String formattedDate = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(jLongValue2));
                            Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                            strP = mineFragment.getString(validUntilRes, formattedDate);
                            if (strP == null) {
                                strP = mineFragment.getString(R.string.membership_status_pro, "");
                                Intrinsics.checkNotNullExpressionValue(strP, "getString(...)");
                            }
                        } else {
                            strP = mineFragment.getString(R.string.membership_status_pro, "");
                            Intrinsics.checkNotNullExpressionValue(strP, "getString(...)");
                        }
                    }
                    textView3.setText(strP);
                    MainBinding mainBinding14 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding14);
                    // Pro users see an outlined gold button labelled with the membership title.
                    // Everyone else sees a filled gold button with the call-to-action text, under
                    // the benefits title.
                    mainBinding14.nameView.setBackgroundResource(R.drawable.bg_mine_action_outline);
                    MainBinding mainBinding15 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding15);
                    mainBinding15.nameView.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.mine_gold));
                    MainBinding mainBinding16 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding16);
                    mainBinding16.nameView.setText(R.string.membership_title);
                } else {
                    MainBinding mainBinding17 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding17);
                    mainBinding17.titleView.setText(R.string.mine_member_benefits);
                    MainBinding mainBinding18 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding18);
                    mainBinding18.nameView.setBackgroundResource(R.drawable.bg_mine_action_gold);
                    MainBinding mainBinding19 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding19);
                    mainBinding19.nameView.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.mine_gold_on));
                    MainBinding mainBinding20 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding20);
                    mainBinding20.nameView.setText(R.string.membership_cta);
                }
                return unit;
            case 1:
                ThemeMode themeMode = (ThemeMode) obj;
                MainBinding mainBinding21 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding21);
                ((MineThemeSegmentsView) mainBinding21.themeSegments).setMode(themeMode);
                return unit;
            default:
                Triple triple = (Triple) obj;
                boolean signedIn = ((Boolean) triple.getFirst()).booleanValue();
                String backupLabel = (String) triple.getSecond();
                int pendingCount = ((Number) triple.getThird()).intValue();
                MainBinding mainBinding22 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding22);
                TextView textView4 = mainBinding22.subtitleView;
                // Guests see a fixed hint in place of whatever backup label was emitted.
                if (!signedIn) {
                    backupLabel = mineFragment.getString(R.string.mine_backup_guest_hint);
                    Intrinsics.checkNotNullExpressionValue(backupLabel, "getString(...)");
                }
                textView4.setText(backupLabel);
                // The pending badge shows only when signed in with a positive count. For example,
                // (true, label, 3) shows the formatted count 3, while (true, label, 0) and (false,
                // label, 5) both hide the badge.
                if (!signedIn || pendingCount <= 0) {
                    i2 = 0;
                }
                MainBinding mainBinding23 = mineFragment.binding;
                Intrinsics.checkNotNull(mainBinding23);
                View view = mainBinding23.valueView;
                Intrinsics.checkNotNullExpressionValue(view, "tvMineCloudPending");
                view.setVisibility(i2 != 0 ? 0 : 8);
                if (i2 != 0) {
                    MainBinding mainBinding24 = mineFragment.binding;
                    Intrinsics.checkNotNull(mainBinding24);
                    mainBinding24.valueView.setText(mineFragment.getString(R.string.mine_pending_fmt, new Integer(pendingCount)));
                }
                return unit;
        }
    }
}
