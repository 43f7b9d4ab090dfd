/*
 * Runs one deferred update chosen by action code, with payload as its target and the boolean as
 * its argument. Codes 0 and 1 scroll a shelf-life or stock-summary list to its first row when the
 * flag is set. Code 2 records a scan session's resumed state. Any other code moves a camera state
 * tracker between active and inactive. The payload's type must match the code, or run throws
 * ClassCastException.
 */
package app.shelflife2;

import androidx.lifecycle.I_2;
import androidx.recyclerview.widget.RecyclerView;

import F0.z_2;
import binding2.FormBinding;
import camera.ScanSession;
import camera.StocktakeController;
import chain.FlowBuilder;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment;
import concurrent.FutureWrapper;
import control.CameraStateTracker;
import core.CameraInactiveException;
import app.context.CameraResultCallback;
import futures.StateHandler;
import app.database.migration.StockInItemDao;
import util.ViewHelpers;

public final class ViewUpdateRunnable implements Runnable {
    public final int action;
    public final Object payload;
    /**
     * Used as the scroll flag for codes 0 and 1, the resumed flag for code 2, and the active flag
     * for the camera case.
     */
    public final boolean scrollToTop;

    /**
     * The argument order differs from the other constructor, but both set the same three fields.
     */
    public ViewUpdateRunnable(int action, Object payload, boolean scrollToTop) {
        this.action = action;
        this.payload = payload;
        this.scrollToTop = scrollToTop;
    }

    public ViewUpdateRunnable(boolean scrollToTop, z_2 fragment, int action) {
        this.action = action;
        this.scrollToTop = scrollToTop;
        this.payload = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                boolean scrollShelfLife = this.scrollToTop;
                ShelfLifeFragment shelfLifeFragment = (ShelfLifeFragment) this.payload;
                // With the flag false nothing happens, and with no binding or no list view the
                // scroll is skipped without error.
                if (scrollShelfLife) {
                    FormBinding formBinding = shelfLifeFragment.binding;
                    if (formBinding != null) {
                        RecyclerView recyclerView = (RecyclerView) formBinding.toggleView;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                boolean scrollSummary = this.scrollToTop;
                StockSummaryFragment stockSummaryFragment = (StockSummaryFragment) this.payload;
                // Same rule as code 0, applied to the stock-summary fragment's own binding and
                // list.
                if (scrollSummary) {
                    StockInItemDao stockInItemDao = stockSummaryFragment.binding;
                    if (stockInItemDao != null) {
                        RecyclerView summaryRecyclerView = (RecyclerView) stockInItemDao.recyclerView;
                        if (summaryRecyclerView != null) {
                            summaryRecyclerView.scrollToPosition(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ScanSession scanSession = (ScanSession) this.payload;
                boolean resumed = this.scrollToTop;
                // The flag is stored before the phase check, whatever its value.
                scanSession.resumed = resumed;
                // Only a resume while the session is in phase 4 calls updateState(false). Any
                // other phase, or a false flag, just records the flag.
                if (resumed && scanSession.phase == 4) {
                    scanSession.updateState(false);
                    return;
                }
                return;
            default:
                CameraStateTracker cameraStateTracker = (CameraStateTracker) this.payload;
                boolean active = this.scrollToTop;
                // A call with the value already held does nothing, so each transition is acted on
                // once.
                if (cameraStateTracker.active != active) {
                    cameraStateTracker.active = active;
                    if (active) {
                        // A pending start is replayed on activation and then cleared, so it runs
                        // once per activation.
                        if (cameraStateTracker.pendingStart) {
                            StocktakeController stocktakeController = cameraStateTracker.controller;
                            // getClass() here only forces a NullPointerException when the
                            // controller is null, before the future is built.
                            stocktakeController.getClass();
                            FutureWrapper future = FlowBuilder.build(ViewHelpers.toFuture(new CameraResultCallback(22, stocktakeController)));
                            I_2 listener = new I_2(18, cameraStateTracker);
                            // The listener is registered with the tracker's own executor.
                            future.addListener(cameraStateTracker.executor, listener);
                            cameraStateTracker.pendingStart = false;
                            return;
                        }
                        return;
                    }
                    // Going inactive fails any waiting state handler with this exception and then
                    // drops it, so the same handler is not failed twice.
                    CameraInactiveException cameraInactiveException = new CameraInactiveException("The camera control has became inactive.");
                    StateHandler stateHandler = cameraStateTracker.stateHandler;
                    if (stateHandler != null) {
                        stateHandler.setError(cameraInactiveException);
                        cameraStateTracker.stateHandler = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
