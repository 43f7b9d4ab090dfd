/*
 * Collects several scan-screen flows in one class, where the mode given at construction picks how
 * each value is handled. Mode 0 sets the paused-camera texts from a pause reason, and 1 toasts the
 * outcome of an ad or membership attempt. Mode 2 returns a scanned barcode to the calling
 * activity, 3 toasts an archive restore, 4 shows the SKU limit dialog and 5 starts a progress
 * report for a product. Any other mode treats the value as the camera-paused flag. Every branch
 * works on the owning fragment's views and fields and returns Unit.
 */
package app.scan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModelKt;

import app.account2.AdFailed;
import app.account2.AdResult;
import app.account2.MembershipRedeemNetwork;
import app.account2.MembershipRedeemOther;
import app.account2.PermissionGranted;
import app.account2.QuotaNoAd;
import app.account2.QuotaNoBoost;
import app.shelflife.ActionHandler;
import app.databinding.FragmentScanBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;
import app.shared.DbUtil;
import app.shared.ScanFeedback;
import coroutines.CoroutineLauncher;
import app.inventory.Product;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.activity.result.ActivityResultLauncher;
import app.common.AppUtils;
import app.hilt.util.UiUtils;
import app.context.ContextUtils;

public final class ScanEventHandler implements FlowCollector {
    public final int mode;
    public final ScanFragment fragment;

    public ScanEventHandler(ScanFragment scanFragment, int n) {
        this.mode = n;
        this.fragment = scanFragment;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        int n;
        // Each mode expects one value type; a value of another type fails with a
        // ClassCastException at the cast.
        switch (this.mode) {
            default: {
                // Paused flag: true shows the paused layout and hides the preview, scan frame,
                // laser, mode bar, flash control and chips; false reverses this. Visibility 0 is
                // View.VISIBLE and 8 is View.GONE.
                boolean bl = (Boolean) object;
                FragmentScanBinding mainBinding2 = this.fragment.binding;
                // A null binding means the fragment has no view, so the value is dropped without
                // touching views or the camera.
                if (mainBinding2 != null) {
                    mainBinding2.layoutCameraPaused.setVisibility(bl ? 0 : 8);
                    boolean scanOnly = this.fragment.getScanViewModel().scanOnly;
                    // Chips also stay hidden when not paused if the view model is scan-only; for
                    // example, bl=false with scanOnly=true gives 8.
                    n = !bl && !scanOnly ? 0 : 8;
                    mainBinding2.layoutScanChips.setVisibility(n);
                    n = !bl ? 0 : 8;
                    ((View) ((ImageView) mainBinding2.btnFlash).getParent()).setVisibility(n); // with its word
                    n = !bl ? 0 : 8;
                    mainBinding2.layoutScanMode.setVisibility(n);
                    n = !bl ? 0 : 8;
                    mainBinding2.viewScanFrame.setVisibility(n);
                    n = !bl ? 0 : 8;
                    mainBinding2.viewScanLaser.setVisibility(n);
                    n = !bl ? 0 : 8;
                    ((PreviewView) mainBinding2.previewView).setVisibility(n);
                    // On pause the pending-start flag and the camera reference are cleared before
                    // unbinding, so the resume check below can call startCamera again later.
                    if (bl) {
                        this.fragment.pendingCameraStart = false;
                        this.fragment.camera = null;
                        // Unbinding errors are caught and wrapped into a failure value that is
                        // dropped, so a provider failure does not stop the paused buttons from
                        // being wired.
                        try {
                            androidx.camera.lifecycle.ProcessCameraProvider scanLauncher = this.fragment.cameraProvider;
                            if (scanLauncher != null) {
                                scanLauncher.unbindAll();
                            }
                        } catch (Throwable throwable) {
                            ResultKt.createFailure(throwable);
                        }
                        // The paused-screen buttons get listeners of kinds 2 and 3, set anew on
                        // every pause emission.
                        mainBinding2.btnPausedMember.setOnClickListener(new ScanFragmentClickListener(this.fragment, 2));
                        mainBinding2.btnPausedAd.setOnClickListener(new ScanFragmentClickListener(this.fragment, 3));
                    } else if (!this.fragment.getScanViewModel().manualOnly && ContextUtils.hasPermission(this.fragment) && !this.fragment.pendingCameraStart) {
                        this.fragment.startCamera();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // An ActionHandler of kind 4 is built for the product, and a ProgressReportTask is
                // launched in the view model's scope, so the task is tied to the view model rather
                // than to the fragment's view.
                Product product = (Product) object;
                ScanViewModel scanViewModel = this.fragment.getScanViewModel();
                ActionHandler callback = new ActionHandler(this.fragment, product, 4);
                Intrinsics.checkNotNullParameter(product, "product");
                ProgressReportTask progressReportTask = new ProgressReportTask(callback, scanViewModel, product, null);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(scanViewModel), null, progressReportTask, 3);
                return Unit.INSTANCE;
            }
            case 4: {
                // The emitted number is wrapped by DbUtil.toList and passed as the argument list
                // of the SKU limit dialog.
                int n3 = ((Number) object).intValue();
                UiUtils.showQuotaLimitDialog(this.fragment.requireContext(), R.string.sku_limit_dialog_title, R.string.sku_limit_dialog_message, DbUtil.toList(new Integer(n3)));
                return Unit.INSTANCE;
            }
            case 3: {
                // The value only signals that a restore happened; a short toast reports it.
                Unit restored = (Unit) object;
                String message = this.fragment.getString(R.string.scan_restored_from_archive);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                Toast.makeText(this.fragment.requireContext(), message, 0).show();
                return Unit.INSTANCE;
            }
            case 2: {
                String barcode = (String) object;
                // scanFeedback is a late-set field; if it is unassigned, an uninitialized-property
                // error is raised before any result is set.
                ScanFeedback scanFeedback = this.fragment.scanFeedback;
                if (scanFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scanFeedback");
                    throw null;
                }
                scanFeedback.play();
                // Result code -1 is Activity.RESULT_OK. The barcode goes back under the extra key
                // scannedBarcode, and then the host activity finishes, so the feedback plays
                // before the screen closes.
                this.fragment.requireActivity().setResult(-1, new Intent().putExtra("scannedBarcode", barcode));
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
            }
            case 1: {
                AdResult adResult = (AdResult) object;
                boolean granted = adResult instanceof PermissionGranted;
                // The stock-in screen is launched only when permission is granted while
                // torchEnabled is set, and the flag is cleared first, so one set flag yields at
                // most one launch.
                if (granted && this.fragment.torchEnabled) {
                    this.fragment.torchEnabled = false;
                    ActivityResultLauncher activityLauncher = this.fragment.activityLauncher;
                    int singleScan = StockInScanActivity.NO_VALUE;
                    activityLauncher.launch(AppUtils.createStockInIntent(this.fragment.requireContext(), null, 10));
                }
                String message;
                // The toast text depends on the result type. Granted shows the boost message with
                // the state's adWindow as its argument. QuotaNoBoost and QuotaNoAd show their
                // quota hints. AdFailed shows its own reason. Both membership redeem results share
                // the network message.
                if (granted) {
                    Object[] objectArray = new Object[]{new Integer(((PermissionGranted) adResult).state.adWindow)};
                    message = this.fragment.getString(R.string.quota_boost_ok, objectArray);
                } else if (adResult instanceof QuotaNoBoost) {
                    message = this.fragment.getString(R.string.quota_limit_hint_no_boost);
                } else if (Intrinsics.areEqual(adResult, QuotaNoAd.INSTANCE)) {
                    message = this.fragment.getString(R.string.quota_limit_hint_no_ad);
                } else if (adResult instanceof AdFailed) {
                    message = ((AdFailed) adResult).reason;
                } else {
                    // Any other AdResult reaches no branch and throws
                    // NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(adResult, MembershipRedeemNetwork.INSTANCE) && !Intrinsics.areEqual(adResult, MembershipRedeemOther.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    message = this.fragment.getString(R.string.membership_redeem_network);
                }
                // checkNotNull throws if the chosen text is null, as with an AdFailed whose reason
                // is null, instead of passing null to the toast.
                Intrinsics.checkNotNull(message);
                Toast.makeText(this.fragment.requireContext(), message, 0).show();
                return Unit.INSTANCE;
            }
            case 0: {
                PauseReason pauseReason = (PauseReason) object;
                FragmentScanBinding mainBinding = this.fragment.binding;
                if (mainBinding != null) {
                    // DAILY_CAP picks the cap title and subtitle and hides the ad button; every
                    // other reason picks the ad texts and shows the button, so the ad button is
                    // offered only outside the daily cap.
                    boolean isDailyCap = pauseReason == PauseReason.DAILY_CAP;
                    Pair<Integer, Integer> texts = isDailyCap ? new Pair<Integer, Integer>(R.string.camera_paused_cap_title, R.string.camera_paused_cap_subtitle) : new Pair<Integer, Integer>(R.string.camera_paused_ad_title, R.string.camera_paused_ad_subtitle);
                    n = ((Number) texts.getFirst()).intValue();
                    int subtitle = ((Number) texts.getSecond()).intValue();
                    mainBinding.tvCameraPausedTitle.setText(n);
                    mainBinding.tvCameraPausedSubtitle.setText(subtitle);
                    View btnPausedAd = mainBinding.btnPausedAd;
                    Intrinsics.checkNotNullExpressionValue(btnPausedAd, "btnPausedAd");
                    n = !isDailyCap ? 0 : 8;
                    btnPausedAd.setVisibility(n);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
