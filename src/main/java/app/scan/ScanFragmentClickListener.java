/*
 * Holds every click action for the scan screen in one listener class, and the action number fixed
 * at construction picks the branch. A branch either calls straight into ScanFragment, changes
 * state in its ScanViewModel, or toggles the clicked view's selected state and copies it into a
 * view-model flow. Actions 0 and 9 do the same thing, and so do 8 and any unknown number.
 */
package app.scan;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelKt;
import app.databinding.FragmentScanBinding;
import app.hilt.util.StockDialogs;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScanFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ScanFragment fragment;

    public ScanFragmentClickListener(ScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                fragment.openStockInResult();
                return;
            }
            case 1: {
                fragment.showManualStockInDialog();
                return;
            }
            case 2: {
                int membershipInit = MembershipActivity.DEFAULT_VALUE;
                fragment.startActivity(StockDialogs.membershipIntent(fragment.requireContext()));
                return;
            }
            case 3: {
                fragment.getScanViewModel().beginSubmit();
                return;
            }
            case 4: {
                // The new value is the opposite of the current selection, so an unselected view
                // becomes selected and true is published.
                boolean z2 = !view.isSelected();
                view.setSelected(z2);
                ScanViewModel scanViewModel3 = fragment.getScanViewModel();
                kotlinx.coroutines.flow.MutableStateFlow resultEvents = scanViewModel3.resultEvents;
                Boolean valueOf = z2;
                resultEvents.setValue(valueOf);
                // Only switching on clears selectedRecord; switching off leaves it.
                if(z2) {
                scanViewModel3.selectedRecord.setValue(null);
                }
                return;
            }
            case 5: {
                boolean z2 = !view.isSelected();
                view.setSelected(z2);
                ScanViewModel scanViewModel2 = fragment.getScanViewModel();
                kotlinx.coroutines.flow.MutableStateFlow isSaving = scanViewModel2.isSaving;
                Boolean valueOf = z2;
                isSaving.setValue(valueOf);
                return;
            }
            case 6: {
                ScanViewModel scanViewModel = fragment.getScanViewModel();
                kotlinx.coroutines.flow.MutableStateFlow selectedRecord = scanViewModel.selectedRecord;
                String str = (String)selectedRecord.getValue();
                // The record is cleared before the launch, so a quick second click finds null and
                // starts nothing.
                if(str != null) {
                    selectedRecord.setValue(null);
                    H5.A_2.n(ViewModelKt.getViewModelScope(scanViewModel), null, new SuspendLambdaFlow(scanViewModel, str, null), 3);
                    return;
                }
                return;
            }
            case 7: {
                androidx.camera.core.Camera camera = fragment.camera;
                // With no camera bound yet, the click does nothing.
                if(camera != null) {
                    androidx.camera.core.CameraControl cameraControl = camera.getCameraControl();
                    FragmentScanBinding binding = fragment.binding;
                    // A null binding throws NullPointerException here.
                    Intrinsics.checkNotNull(binding);
                    // Asks for the opposite of the flash button's state. The button itself is
                    // updated from the reported torch state in ScanResultHandler's default branch,
                    // not here.
                    cameraControl.enableTorch(!((ImageView)binding.btnFlash).isSelected());
                    return;
                }
                return;
            }
            case 8: {
                // Going through the dispatcher lets registered back callbacks run before the
                // default handling.
                fragment.P().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 9: {
                fragment.openStockInResult();
                return;
            }
            default: {
                fragment.P().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
