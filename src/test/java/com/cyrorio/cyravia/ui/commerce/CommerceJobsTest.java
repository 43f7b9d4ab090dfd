/*
 * Covers the membership purchase screen, its links to the benefit comparison and the support mail,
 * and ad loading through the app's ad gate. The ad tests fetch the gate from the component's
 * syncService provider and call its suspend methods inside runBlocking on a separate thread. The
 * test thread polls an AtomicReference for the outcome, so it stays free while the call is
 * pending.
 */
package com.cyrorio.cyravia.ui.commerce;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;

import ads.pangle.BannerAd;
import ads.pangle.UnavailableOutcome;
import app.di.AppComponent2;
import app.hilt.util.StockDialogs;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * MB1 (buy membership with Alipay: the stand-in answers not paid), MB2 / MB3 (benefit compare and support e-mail from the
 * membership screen) and the ads (loads report no ad through the app's gate).
 */
public class CommerceJobsTest extends AppTest {

    @Test
    public void alipayPurchaseAnswersNotPaid() {
        startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800000002");
        MembershipActivity screen = open(MembershipActivity.class, StockDialogs.membershipIntent(app()));
        pause();
        screen.findViewById(R.id.plan_year).performClick();
        screen.findViewById(R.id.pay_option_alipay).performClick();
        ((CheckBox) screen.findViewById(R.id.cb_membership_agreement)).setChecked(true);
        pause();
        screen.findViewById(R.id.btn_vip_cta).performClick();
        // The purchase outcome arrives as a toast, so the test waits for the latest toast text to
        // equal pay_result_unpaid.
        await("pay result", () -> app().getString(R.string.pay_result_unpaid).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rewardedAdLoadReportsNoAd() throws Exception {
        startAfterConsent();
        // The syncService provider must yield a BannerAd here, or the cast throws
        // ClassCastException.
        BannerAd gate = (BannerAd) ((AppComponent2) ((CyraViaApp) app()).componentManager.a()).syncService.get();
        AtomicReference<Object> outcome = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                // runBlocking supplies the continuation the suspend requestAd takes as its last
                // argument from Java.
                outcome.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> gate.requestAd("reward_data_export", null, cont)));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        t.start();
        // The reference stays null until runBlocking returns on the other thread.
        await("ad outcome", () -> outcome.get() != null);
        assertTrue(outcome.get() instanceof UnavailableOutcome);
    }

    @Test
    public void membershipOpensBenefitCompareAndSupportMail() {
        startAfterConsent();
        MembershipActivity screen = open(MembershipActivity.class, StockDialogs.membershipIntent(app()));
        // The backend's plans: 18 a month, 128 a year saves 41% of twelve months.
        TextView yearly = screen.findViewById(R.id.tv_plan_year_desc);
        // 128 against 12 × 18 = 216 is about 0.593 of twelve monthly payments, a saving of about
        // 40.7% that shows as 41%.
        await("the yearly saving", () -> yearly.getText().toString().contains("\u6bd4\u6708\u4ed8\u7701 41%"));
        pause();
        screen.findViewById(R.id.tv_support_email).performClick();
        // The support link must start a mailto: intent for support_email.
        Intent mail = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("mailto:" + app().getString(R.string.support_email), mail.getDataString());
        pause();
        screen.findViewById(R.id.row_vip_compare).performClick();
        BenefitCompareActivity compare = follow(screen, BenefitCompareActivity.class);
        assertEquals(app().getString(R.string.vip_compare_title), ((TextView) compare.findViewById(R.id.appbar_title)).getText().toString());
        // The groups container fills after the screen opens, so a child count above zero is
        // awaited.
        await("the plan's benefit rows", () -> ((android.view.ViewGroup) compare.findViewById(R.id.vip_compare_groups)).getChildCount() > 0);
    }

    /** The interstitial check loads a full-screen ad from the SDK stand-in even before the SDK starts; it fills none. */
    @Test
    public void interstitialLoadReportsNoAd() {
        startAfterConsent();
        BannerAd gate = (BannerAd) ((AppComponent2) ((CyraViaApp) app()).componentManager.a()).syncService.get();
        AtomicReference<Object> outcome = new AtomicReference<>();
        // Start time for the elapsed-time bound checked at the end.
        long start = System.currentTimeMillis();
        new Thread(() -> {
            try {
                outcome.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> gate.checkAvailability("interstitial_after_submit", cont)));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }).start();
        await("ad outcome", () -> outcome.get() != null);
        // The outcome is cast to Boolean because checkAvailability answers true or false.
        assertFalse((Boolean) outcome.get());
        // The load's own 6 s timeout answers false too: the stand-in's "no ad" came first.
        assertTrue(System.currentTimeMillis() - start < 6_000);
    }
}
