/*
 * Walks the help and feedback screens under Robolectric. Most tests open HelpFeedbackActivity
 * after startAfterConsent, click one row, and check the Intent it fired, a toast, or the activity
 * that follow returns. feedbackList logs in first. Each caller passes its own phone number, which
 * lets the submit test expect exactly one row. The submit test goes from form to toast, list, row
 * and detail, checking the same content text at each stage.
 */
package com.cyrorio.cyravia.ui.feedback;

import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackActivity;
import com.cyrorio.cyravia.ui.common.WebPageActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Help and feedback: HF1 (a tutorial opens its tab), HF2 (support), HF3 (my feedback), FB1 (submit), FB2 (detail), FB3 (manual). */
public class FeedbackJobsTest extends AppTest {

    /** Logged in, the help screen's "my feedback" row opens the feedback list. */
    public static FeedbackListActivity feedbackList(String phone) {
        startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), phone);
        pause();
        HelpFeedbackActivity help = open(HelpFeedbackActivity.class, new Intent());
        help.findViewById(R.id.row_feedback).performClick();
        FeedbackListActivity list = follow(help, FeedbackListActivity.class);
        pause();
        return list;
    }

    @Test
    public void scanTutorialOpensStockTab() {
        startAfterConsent();
        HelpFeedbackActivity help = open(HelpFeedbackActivity.class, new Intent());
        help.findViewById(R.id.row_tutorial).performClick();
        // getNextStartedActivity hands back the Intent the click launched, so its target and
        // extras can be inspected.
        Intent intent = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The tutorial row asks MainActivity to open its stock_in tab through the extra_open_tab
        // extra, and the help screen closes itself.
        assertEquals("stock_in", intent.getStringExtra("extra_open_tab"));
        assertTrue(help.isFinishing());
    }

    @Test
    public void supportRowWritesToSupportAddress() {
        startAfterConsent();
        HelpFeedbackActivity help = open(HelpFeedbackActivity.class, new Intent());
        help.findViewById(R.id.row_contact_support).performClick();
        Intent mail = Shadows.shadowOf(help).getNextStartedActivity();
        // Either outcome is accepted: a started Intent whose data is mailto: plus the support
        // address, or, when nothing was started, a toast showing that address.
        if (mail != null) {
            assertEquals("mailto:" + app().getString(R.string.support_email), mail.getDataString());
        } else {
            assertEquals(app().getString(R.string.support_email), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void submittedFeedbackIsListedAndOpensItsDetail() {
        FeedbackListActivity list = feedbackList("13800002101");
        list.findViewById(R.id.btn_new).performClick();
        FeedbackActivity form = follow(list, FeedbackActivity.class);
        ((Spinner) form.findViewById(R.id.spinner_category)).setSelection(2);
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("扫码后数量不对");
        pause();
        form.findViewById(R.id.btn_submit).performClick();
        await("submitted", () -> app().getString(R.string.feedback_submit_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        pause();
        // Re-enters through the help screen because the form has finished, so a new list instance
        // loads.
        HelpFeedbackActivity help = open(HelpFeedbackActivity.class, new Intent());
        help.findViewById(R.id.row_feedback).performClick();
        FeedbackListActivity again = follow(help, FeedbackListActivity.class);
        RecyclerView rows = again.findViewById(R.id.rv_feedback);
        // Exactly one row is expected, because the only feedback this account has is the item just
        // submitted.
        await("the feedback row", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // RecyclerView binds item views only during layout, so it is measured and laid out at a
        // fixed 1080 by 2000 pixels to make child 0 exist before its text is read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        assertEquals("扫码后数量不对", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        pause();
        // Clicking that row must open the detail of the same feedback, which shows the same
        // content text.
        rows.getChildAt(0).performClick();
        FeedbackDetailActivity detail = follow(again, FeedbackDetailActivity.class);
        await("the detail", () -> "扫码后数量不对".equals(((TextView) detail.findViewById(R.id.tv_feedback_content)).getText().toString()));
    }

    @Test
    public void manualOpensWebPage() {
        FeedbackListActivity list = feedbackList("13800002102");
        list.findViewById(R.id.btn_manual).performClick();
        WebPageActivity page = follow(list, WebPageActivity.class);
        // The manual button passes the page address to WebPageActivity in its url extra.
        assertEquals("https://api.vendor.example/stock/manual.html", page.getIntent().getStringExtra("url"));
    }
}
