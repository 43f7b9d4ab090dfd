/*
 * Tests for the home screen parts that depend on membership: whether the home_feed banner is
 * requested for a free user and for a pro user, and the notice shown when a membership is about to
 * expire. memberFor signs a user in through the login screen and then POSTs an entitlement grant
 * for that session's user id. homeAfterMine goes to the Mine tab and back so that the membership
 * state is loaded before home is checked. PangleInitializer.enabledState is static and shared by
 * every test in the run, so adSdkStarted sets it and the @After method clears it after each test.
 */
package com.cyrorio.cyravia.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import ads.pangle.PangleAdGateway;
import ads.pangle.PangleInitializer;
import app.account2.CommerceSnapshot;
import app.account2.EntitlementRepository;
import app.di.AppComponent2;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import static com.cyrorio.cyravia.ui.home.HomeJobsTest.noticeRow;
import static org.junit.Assert.assertEquals;

/** Home jobs that depend on the membership: H1's home_feed banner (non-pro / pro) and H10's membership notice. */
public class HomeMembershipJobsTest extends AppTest {

    /** A signed-in user whose membership the stand-in's admin path (tests only) sets to {@code days} more days. */
    static void memberFor(String phone, int days) throws Exception {
        // Sign-in must come before the grant, because the request body takes its user id from the
        // session this login creates.
        consent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), phone);
        // The path is appended to the base URL with no separator, so the cyravia.baseUrl property
        // must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("cyravia.baseUrl") + "admin/entitlement").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON body is built by string concatenation, so days = 30 gives "days":30 as a
            // bare number.
            out.write(("{\"userId\":" + AccountJobsTest.session().getUserId() + ",\"plan\":\"MONTHLY\",\"days\":" + days + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Checking the status here makes a refused grant fail at this point, rather than later as
        // a timeout in an await.
        assertEquals(200, c.getResponseCode());
    }

    /** Home, after the Mine tab has loaded the membership state as it does on its first show. */
    static MainActivity homeAfterMine() {
        MainActivity main = HomeJobsTest.home();
        // A click on the Mine tab followed by idle lets it load the membership state, and pause
        // gives that work time to finish before Home is shown again.
        main.findViewById(R.id.nav_mine).performClick();
        idle();
        pause();
        main.findViewById(R.id.nav_home).performClick();
        idle();
        pause();
        return main;
    }

    static PangleAdGateway ads(MainActivity main) {
        // The cast works only while Home is the current tab, because it assumes the current tab is
        // a ShelfLifeCalendarFragment and reads its bannerAdHelper field.
        return (PangleAdGateway) ((ShelfLifeCalendarFragment) currentTab(main)).bannerAdHelper;
    }

    /** The state a successful start of the ad SDK leaves on a device: the app skips the start under Robolectric. */
    static void adSdkStarted() {
        PangleInitializer.enabledState.setValue(true);
    }

    @After
    public void adSdkStopped() {
        // Clearing the static flag keeps a started SDK from leaking into the next test.
        PangleInitializer.enabledState.setValue(false);
    }

    @Test
    public void freeUserHomeRequestsTheBannerAndHidesItWithoutAFill() {
        adSdkStarted();
        MainActivity main = HomeJobsTest.home();
        FrameLayout container = main.findViewById(R.id.container_home_ad);
        // The reload-count map is keyed by placement, so a non-null entry for home_feed shows that
        // at least one request was made.
        await("banner requested", () -> ads(main).getReloadCounts().get("home_feed") != null);
        // With no ad filled, the banner container has to end up both hidden and empty.
        await("no fill hides it", () -> container.getVisibility() == View.GONE && container.getChildCount() == 0);
    }

    @Test
    public void proUserHomeRequestsNoBanner() throws Exception {
        adSdkStarted();
        memberFor("13800008101", 30);
        // The repository is taken from the same DI component the app uses, so its state flow is
        // the one the screens observe.
        EntitlementRepository commerce = (EntitlementRepository) ((AppComponent2) ((CyraViaApp) app()).componentManager.a())
                .entitlementRepositoryProvider.get();
        PangleAdGateway ads = ads(homeAfterMine());
        // The baseline count is read only after the snapshot reports pro, so any request made
        // while the user still counted as free is not in it.
        await("pro state", () -> ((CommerceSnapshot) commerce.getState().getValue()).entitlement.pro);
        Integer before = ads.getReloadCounts().get("home_feed");
        MainActivity main = startMain();
        pause();
        // assertEquals on Integer treats null as equal to null, so the test also passes when no
        // home_feed request was ever counted.
        assertEquals(before, ads.getReloadCounts().get("home_feed"));
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.container_home_ad)).getChildCount());
    }

    @Test
    public void expiringMembershipNoticeOpensMembership() throws Exception {
        // A membership with 3 days left is used here to bring up the expiring notice on home.
        memberFor("13800008102", 3);
        MainActivity main = homeAfterMine();
        // noticeRow returns null until a row with this title exists, so the await polls until the
        // notice is listed.
        await("membership notice", () -> noticeRow(main, R.string.home_notice_membership_expire_title) != null);
        noticeRow(main, R.string.home_notice_membership_expire_title).performClick();
        follow(main, MembershipActivity.class);
    }
}
