/*
 * Drives shared screens and pickers through their UI: the web page screen, the consent dialog's
 * links, image picking for the feedback, product and contribution forms, the ledger range picker
 * and the camera-denied fallback. Pickers and permission prompts are answered by hand through
 * Robolectric shadows. pickPng replies to a pending gallery request with a temporary PNG file, and
 * permission results are delivered by calling onRequestPermissionsResult directly. Outcomes are
 * then read from views, the latest toast, a view model's state or the product table.
 */
package com.cyrorio.cyravia.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.about.AgreementActivity;
import com.cyrorio.cyravia.ui.contribution.ContributionActivity;
import com.cyrorio.cyravia.ui.contribution.ContributionFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackActivity;
import com.cyrorio.cyravia.ui.feedback.FeedbackListActivity;
import com.cyrorio.cyravia.ui.inventory.ProductEditActivity;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.debug.DevTestActivity;
import com.cyrorio.cyravia.ui.about.AboutActivity;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.ledger.StockLedgerActivity;
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.addProduct;
import static com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.db;
import static com.cyrorio.cyravia.ui.inventory.ProductJobsTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Shared screens and pickers: WebPageActivity (FB3's manual), the consent dialog's agreement links (S1), and
 * the gallery image picker as FB1 (feedback), E1 (product image) and D4 (contribution) open it, LG1's range picker (a locked preset, a custom range),
 * the scan page's camera-denied dialog.
 */
public class SharedUiJobsTest extends AppTest {

    /** Hands the gallery request that {@code from} made a small PNG file, as the system picker does. */
    public static void pickPng(Activity from) throws Exception {
        // Takes the most recent startActivityForResult; anything other than a GET_CONTENT request
        // fails here.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File png = File.createTempFile("picked", ".png");
        // The embedded Base64 is written out as the file's bytes; flag 0 is Base64.DEFAULT.
        Files.write(png.toPath(), android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        // RESULT_OK with the file URI as data reaches the request's result callback as a picker's
        // reply would.
        Shadows.shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // idle() runs the result handling before the caller checks the screen.
        idle();
    }

    /** The camera / gallery choice (dialog_entry_choice): the second entry is the gallery. */
    static void chooseGallery() {
        // The first idle lets the choice dialog appear, so getLatestDialog finds it.
        idle();
        // btn_entry_first takes the camera path instead, as the camera test below uses it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_entry_second).performClick();
        idle();
    }

    @Test
    public void webPageLoadsItsUrlAndGoesBackThroughItsHistory() {
        startAfterConsent();
        String url = "https://api.vendor.example/stock/manual.html";
        String title = app().getString(R.string.feedback_action_manual);
        WebPageActivity page = open(WebPageActivity.class, new Intent().putExtra("url", url).putExtra("title", title));
        WebView web = page.findViewById(R.id.wv_web_page);
        ShadowWebView shadow = Shadows.shadowOf(web);
        // The screen loads the url extra and shows the title extra as given.
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // A failed main frame shows the retry panel; retry reloads the page.
        shadow.getWebViewClient().onReceivedError(web, -2, "offline", url);
        // The error is reported before onPageFinished, and the panel is checked only after both
        // calls.
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_web_error).getVisibility());
        page.findViewById(R.id.btn_web_retry).performClick();
        // The shadow counts reload() calls, so retry must reload rather than load the URL again.
        assertEquals(1, shadow.getReloadInvocations());

        // Back goes back in the page's history first (a link followed), then leaves the screen.
        shadow.pushEntryToHistory(url);
        // With two history entries the WebView can go back, so back steps within the page instead
        // of finishing.
        shadow.pushEntryToHistory("https://api.vendor.example/stock/manual-2.html");
        page.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The toolbar back icon then finishes the screen.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void consentLinksOpenTheUserAgreementAndPrivacyPolicy() {
        MainActivity main = startMain();
        // The consent dialog's agreement text carries its links as ClickableSpans.
        TextView links = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_agreement);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The titles pair span 0 with the user agreement and span 1 with the privacy policy.
        String[] titles = {app().getString(R.string.about_user_agreement), app().getString(R.string.about_privacy_policy)};
        for (int i = 0; i < 2; i++) {
            // Calling onClick directly avoids locating the span's position on screen.
            spans[i].onClick(links);
            AgreementActivity page = follow(main, AgreementActivity.class);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.appbar_title)).getText().toString());
            // Only the /agreements/ path part is checked, so the host may vary.
            assertTrue(Shadows.shadowOf((WebView) page.findViewById(R.id.wv_agreement)).getLastLoadedUrl().contains("/agreements/"));
        }
    }

    /** Logged in as phone, the feedback form (FB1) with its image cells laid out. */
    static FeedbackActivity feedbackForm(String phone) {
        FeedbackListActivity list = com.cyrorio.cyravia.ui.feedback.FeedbackJobsTest.feedbackList(phone);
        // btn_new on the signed-in list opens the form.
        list.findViewById(R.id.btn_new).performClick();
        FeedbackActivity form = follow(list, FeedbackActivity.class);
        // Until it is measured and laid out a RecyclerView has no child views, so getChildAt(0) in
        // the tests would return null.
        layOut(form.findViewById(R.id.rv_images));
        return form;
    }

    @Test
    public void feedbackImageFromTheGalleryIsSent() throws Exception {
        FeedbackActivity form = feedbackForm("13900560001");
        RecyclerView images = form.findViewById(R.id.rv_images);
        // Cell 0 is there before any pick; tapping it opens the camera or gallery choice.
        images.getChildAt(0).findViewById(R.id.iv_cell).performClick();
        chooseGallery();
        pickPng(form);
        // Two items means the picked image was added beside the starting cell.
        await("the picked image's cell", () -> images.getAdapter().getItemCount() == 2);
        ((EditText) form.findViewById(R.id.et_content)).setText("截图里数量不对");
        pause();
        form.findViewById(R.id.btn_submit).performClick();
        // Success shows as the feedback_submit_ok toast, matched on its text.
        await("submitted", () -> app().getString(R.string.feedback_submit_ok).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The camera entry: the permission is asked first, then the photo is taken into the app's FileProvider file. */
    @Test
    public void feedbackPhotoFromTheCameraIsAdded() throws Exception {
        FeedbackActivity form = feedbackForm("13900560004");
        RecyclerView images = form.findViewById(R.id.rv_images);
        images.getChildAt(0).findViewById(R.id.iv_cell).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_entry_first).performClick();
        idle();
        // The permission request made when the camera entry was chosen.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(form).getLastRequestedPermission();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The grant is recorded first so a permission check inside the callback sees CAMERA as
        // granted; the callback then gets the same request code and permissions with a granted
        // result.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        idle();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(form).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // EXTRA_OUTPUT is where the camera writes; its authority must be the package name plus
        // ".fileprovider".
        Uri photo = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals(app().getPackageName() + ".fileprovider", photo.getAuthority());
        // RESULT_OK with null data, as a camera app answers after writing to EXTRA_OUTPUT.
        Shadows.shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        await("the photo's cell", () -> images.getAdapter().getItemCount() == 2);
    }

    @Test
    public void productImageFromTheGalleryIsSaved() throws Exception {
        startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13900560002");
        // addProduct returns the new row id, which the edit screen opens on.
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductEditActivity edit = open(ProductEditActivity.class, new Intent().putExtra("extra_product_id", id));
        EditText name = edit.findViewById(R.id.et_product_name);
        // The name field filling in shows the product has loaded into the form.
        await("product loaded", () -> "Green tea".equals(name.getText().toString()));
        edit.findViewById(R.id.btn_edit_image).performClick();
        idle();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.list_container)).getChildAt(1).performClick();
        idle();
        pickPng(edit);
        ProductEditFragment screen = (ProductEditFragment) edit.getSupportFragmentManager().getFragments().get(0);
        // imageUrl set on the fragment means the upload returned a URL; save is pressed only after
        // that.
        await("image uploaded", () -> screen.imageUrl != null);
        pause();
        edit.findViewById(R.id.btn_edit_save).performClick();
        // The stored imageUrl must be non-null and contain the /images/ path.
        await("image saved", () -> column(id, "imageUrl") != null && column(id, "imageUrl").contains("/images/"));
    }

    /** The contribution form asks the server whether the user is signed in as it opens; a user takes longer than that to fill it. */
    public static void awaitSignedInForm(ContributionActivity form) {
        ContributionFragment screen = (ContributionFragment) form.getSupportFragmentManager().getFragments().get(0);
        // The wait ends once the view model's state reports loggedIn.
        await("the signed-in form", () -> screen.getViewModel().state.getValue().loggedIn);
    }

    @Test
    public void contributionImageFromTheGalleryIsShownAndSent() throws Exception {
        startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13900560003");
        AboutActivity about = open(AboutActivity.class, new Intent());
        // The contribution form is reached through About's row_test, then DevTestActivity's
        // row_contribute.
        about.findViewById(R.id.row_test).performClick();
        DevTestActivity dev = follow(about, DevTestActivity.class);
        pause();
        dev.findViewById(R.id.row_contribute).performClick();
        ContributionActivity form = follow(dev, ContributionActivity.class);
        pause();
        // Before any pick the image box shows with its remove button hidden.
        await("the empty image box", () -> form.findViewById(R.id.box_image).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.box_image_remove).getVisibility() == View.GONE);
        awaitSignedInForm(form);
        form.findViewById(R.id.box_image).performClick();
        chooseGallery();
        pickPng(form);
        // The remove button becoming visible marks the picked image's preview.
        await("the preview", () -> form.findViewById(R.id.box_image_remove).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.et_barcode)).setText("6901234567915");
        ((EditText) form.findViewById(R.id.et_name)).setText("测试饼干");
        pause();
        form.findViewById(R.id.btn_submit).performClick();
        // contribution_ok_approved as the latest toast marks an accepted submission.
        await("submitted", () -> app().getString(R.string.contribution_ok_approved).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ledgerRangeBeyondTheFreeHistoryWindowOffersMembership() {
        startAfterConsent();
        StockLedgerActivity ledger = open(StockLedgerActivity.class, new Intent().putExtra("extra_barcode", "6901234567892"));
        pause();
        ledger.findViewById(R.id.layout_range).performClick();
        idle();
        // The year preset lies past the free plan's 30 days of history.
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        // The next started activity must be MembershipActivity, compared by class name.
        assertEquals(MembershipActivity.class.getName(), Shadows.shadowOf(ledger).getNextStartedActivity().getComponent().getClassName());

        // A custom range: the start wheel, then the end wheel (dialog_wheel_date).
        pause();
        ledger.findViewById(R.id.layout_range).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        idle();
        Dialog start = ShadowDialog.getLatestDialog();
        // The start wheel is confirmed with the date it shows; no wheel is turned.
        start.findViewById(R.id.btn_wheel_confirm).performClick();
        idle();
        // A new latest dialog means the end wheel replaced the start one.
        assertTrue(ShadowDialog.getLatestDialog() != start);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wheel_confirm).performClick();
        idle();
        StockLedgerFragment screen = (StockLedgerFragment) ledger.getSupportFragmentManager().getFragments().get(0);
        // A custom range carries a null preset, which sets it apart from the presets.
        assertEquals(null, ((app.inventory.StockLedgerRange) screen.getViewModel().getSelectedMonthFlow().getValue()).preset);
    }

    /** SI1 without a camera: the scan page asks for it; denied, the app's dialog falls back to typing the product in (SI3, its shelf-life unit picker). */
    @Test
    public void deniedCameraFallsBackToManualStockIn() {
        startAfterConsent();
        StockInScanActivity scan = open(StockInScanActivity.class, new Intent());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(scan).getLastRequestedPermission();
        // Opening the scan page asks for CAMERA first.
        assertEquals(android.Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denied result is delivered straight to the activity, as after a user refuses.
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        android.app.AlertDialog denied = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.camera_permission_title), Shadows.shadowOf(denied).getTitle().toString());
        // The denial dialog's negative button leads to the manual entry dialog.
        denied.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Dialog manual = ShadowDialog.getLatestDialog();
        ((EditText) manual.findViewById(R.id.et_manual_barcode)).setText("6901234567908");
        ((EditText) manual.findViewById(R.id.et_manual_name)).setText("燕麦奶");
        ((EditText) manual.findViewById(R.id.et_manual_shelf_life)).setText("12");
        // tv_unit_month picks months as the shelf-life unit for the 12 typed above.
        manual.findViewById(R.id.tv_unit_month).performClick();
        pause();
        manual.findViewById(R.id.btn_manual_save).performClick();
        await("saved", () -> productUnit("6901234567908") != null);
        // The expected string is built as productUnit builds it: 12, a space, then MONTH's value.
        assertEquals("12 " + app.inventory.ShelfLifeUnit.MONTH.value, productUnit("6901234567908"));
    }

    static String productUnit(String barcode) {
        try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase().query(
                "SELECT shelfLifeValue || ' ' || shelfLifeUnit FROM product WHERE barcode = ?", new Object[]{barcode})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static void layOut(RecyclerView rows) {
        // The adapter must exist and hold at least one item before measuring, or no cell view
        // would be laid out.
        await("the list's adapter", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // EXACTLY specs of 1080 by 2000 pixels fix the list's size; layout uses the same bounds,
        // so the children get placed.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
    }
}
