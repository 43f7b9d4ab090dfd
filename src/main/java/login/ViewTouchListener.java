/*
 * Handles touches for several screens, chosen by the type code. Type 0 counts touches on a login
 * view and posts a delayed LoginPostTask. Types 1 to 3 turn a press on a camera preview into a
 * tap-to-focus request for the scan, stock-out and stocktake screens. Other types feed release
 * events to a TapTracker. The target must match the type's cast. Only the focus branches return
 * true, and only for a press; all other cases return false, so the view still handles the event.
 */
package login;

import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import androidx.camera.core.Camera;
import androidx.camera.core.DisplayOrientedMeteringPointFactory;
import androidx.camera.core.FocusMeteringAction;
import app.stocktake.FragmentFeedbackBinding;
import app.gesture.TapTracker;
import app.shared.FocusHolder;

import app.databinding.FragmentScanBinding;

import com.cyrorio.cyravia.ui.login.LoginFragment;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public ViewTouchListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // every down/move bumps the counter; the delayed task only acts for the latest one
                LoginFragment loginFragment = (LoginFragment) this.target;
                int actionMasked = motionEvent.getActionMasked();
                // 0 is ACTION_DOWN and 2 is ACTION_MOVE. A down posts the popup task 250 ms later,
                // while a move only bumps the counter, which voids any task still pending.
                if (actionMasked != 0) {
                    if (actionMasked == 2) {
                        loginFragment.unusedCounter++;
                        return false;
                    }
                    return false;
                }
                int i = loginFragment.unusedCounter + 1;
                loginFragment.unusedCounter = i;
                // Example: a down sets the counter to 7 and posts a task holding 7. If a move
                // follows within 250 ms, the counter becomes 8 and that task does nothing.
                view.postDelayed(new LoginPostTask(i, loginFragment), 250L);
                return false;
            case 1:
                // tap to focus at the touched preview point
                ScanFragment scanFragment = (ScanFragment) this.target;
                // Only ACTION_DOWN starts focusing; every other action returns false.
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // The metering point factory maps touch coordinates, taken relative to this view's
                // width and height, onto the camera using the display's orientation.
                int width = view.getWidth();
                int height = view.getHeight();
                Camera boundCamera = scanFragment.camera;
                // With no bound camera, the press is still consumed but no focus request is made.
                if (boundCamera != null) {
                    FragmentScanBinding mainBinding = scanFragment.binding;
                    Intrinsics.checkNotNull(mainBinding);
                    Display display = ((PreviewView) mainBinding.previewView).getDisplay();
                    boundCamera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(new DisplayOrientedMeteringPointFactory(display, boundCamera.getCameraInfo(), width, height).createPoint(x, y)).build());
                }
                return true;
            case 2:
                // Same tap-to-focus steps as type 1, using this fragment's scanner and its preview
                // binding.
                StockOutScanFragment stockOutScanFragment = (StockOutScanFragment) this.target;
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                int width2 = view.getWidth();
                int height2 = view.getHeight();
                Camera boundCamera2 = stockOutScanFragment.scanner;
                if (boundCamera2 != null) {
                    FocusHolder stockOutScanBinding = stockOutScanFragment.binding;
                    Intrinsics.checkNotNull(stockOutScanBinding);
                    Display display2 = ((PreviewView) stockOutScanBinding.previewView).getDisplay();
                    boundCamera2.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(new DisplayOrientedMeteringPointFactory(display2, boundCamera2.getCameraInfo(), width2, height2).createPoint(x2, y2)).build());
                }
                return true;
            case 3:
                // Same tap-to-focus steps as type 1, using this fragment's camera and its preview
                // binding.
                StocktakeCountFragment stocktakeCountFragment = (StocktakeCountFragment) this.target;
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                float x3 = motionEvent.getX();
                float y3 = motionEvent.getY();
                int width3 = view.getWidth();
                int height3 = view.getHeight();
                Camera boundCamera3 = stocktakeCountFragment.camera;
                if (boundCamera3 != null) {
                    FragmentFeedbackBinding feedbackBinding = stocktakeCountFragment.binding;
                    Intrinsics.checkNotNull(feedbackBinding);
                    Display display3 = ((PreviewView) feedbackBinding.previewView).getDisplay();
                    boundCamera3.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(new DisplayOrientedMeteringPointFactory(display3, boundCamera3.getCameraInfo(), width3, height3).createPoint(x3, y3)).build());
                }
                return true;
            default:
                TapTracker tapTracker = (TapTracker) this.target;
                // 1 is ACTION_UP. A gap over 300 ms since the last tap, or a negative gap after a
                // clock change, clears tracking before onTap runs. Example: taps 200 ms apart
                // reach onTap with tracking true, while taps 400 ms apart reset it first.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - tapTracker.lastTapTime;
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        tapTracker.tracking = false;
                    }
                    tapTracker.onTap();
                    tapTracker.tracking = true;
                    tapTracker.lastTapTime = System.currentTimeMillis();
                    return false;
                }
                return false;
        }
    }
}
