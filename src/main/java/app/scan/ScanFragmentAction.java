/*
 * Runs one of several scan-screen actions on a ScanFragment as a no-argument Kotlin function,
 * chosen by the index given at construction. Index 0 computes the viewfinder crop box from the
 * preview size. Index 1 asks for camera permission. Indexes 2 and 3 route inbound scanning by
 * entitlement and quota. Index 4 records the manual-dialog flag and starts submission, and any
 * other index opens the membership screen.
 */
package app.scan;

import android.view.View;

import androidx.camera.view.PreviewView;

import app.common.AppUtils;
import app.hilt.util.StockDialogs;
import kotlin.Unit;
import app.policy.PaywallAction;
import app.policy.Allow;
import app.policy.QuotaState;
import app.policy.ShowAd;
import app.policy.ShowMember;
import app.shared.TaggedHolder;
import app.databinding.FragmentScanBinding;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import errors.IllegalPresetException;
import kotlin.jvm.functions.Function0;

public final class ScanFragmentAction implements Function0 {
   public final int actionIndex;
   public final ScanFragment fragment;

   @Override
   public final Object invoke() {
      View view;
      Object obj;
      switch (this.actionIndex) {
         case 0:
            CropBox viewFinderRect;
            FragmentScanBinding binding = this.fragment.binding;
            if (binding != null) {
               view = binding.previewView;
            } else {
               view = null;
            }
            PreviewView previewViewObj = (PreviewView)view;
            // A preview that is not yet laid out reports a width or height of 0, and the result is
            // then null, as it is when the binding is gone.
            if (previewViewObj != null && previewViewObj.getWidth() != 0 && previewViewObj.getHeight() != 0) {
               float density = this.fragment.getResources().getDisplayMetrics().density;
               // Sizes scale with screen density: at density 2.0 the minimum side is 192 px and
               // the default is 384 px.
               int minSide = (int) (96.0F * density);
               int defaultValue = (int) (192.0F * density);
               viewFinderRect = new CropBox(defaultValue, minSide, previewViewObj.getWidth(), previewViewObj.getHeight());
            } else {
               viewFinderRect = null;
            }

            return viewFinderRect;
         case 1:
            this.fragment.permissionLauncher.launch("android.permission.CAMERA");
            break;
         case 2:
            PaywallAction status = this.fragment.getScanViewModel().commerceRepository.scanStatus();
            if (status instanceof Allow) {
               this.fragment.activityLauncher.launch(AppUtils.createStockInIntent(this.fragment.requireContext(), null, 10));
            } else if (status instanceof ShowAd) {
               this.fragment.showInboundConfirm(((ShowAd) status).state, false);
            } else {
               // ShowAd confirms with false and ShowMember with true; any other PaywallAction
               // throws.
               if (!(status instanceof ShowMember)) {
                  throw new IllegalPresetException();
               }

               this.fragment.showInboundConfirm(((ShowMember) status).state, true);
            }
            break;
         case 3:
            obj = this.fragment.getScanViewModel().commerceRepository.getQuota("scan_inbound");
            // No quota for scan_inbound means no dialog.
            if (obj != null) {
               this.fragment.showInboundConfirm(((QuotaState) obj), true);
            }
            break;
         case 4:
            TaggedHolder dialogObjs = this.fragment.manualDialogCallbacks;
            ScanFragment scanFragment = this.fragment;
            // A null holder gives false and skips the call; otherwise the primary callback's
            // Boolean result is stored.
            scanFragment.resumeManualDialog = dialogObjs != null && ((Boolean) ((kotlin.jvm.functions.Function0) dialogObjs.primary).invoke()).booleanValue();

            scanFragment.getScanViewModel().beginSubmit();
            break;
         default:
            this.fragment.startActivity(StockDialogs.membershipIntent(this.fragment.requireContext()));
      }

      // Every index except 0 returns Unit; index 0 returns the crop box or null.
      return Unit.INSTANCE;
   }

   public ScanFragmentAction(ScanFragment scanFragment, int i) {
      this.actionIndex = i;
      this.fragment = scanFragment;
   }
}
