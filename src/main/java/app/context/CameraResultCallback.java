package app.context;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.IosSwitchView;
import com.cyrorio.cyravia.ui.commerce.MembershipFragment;
import com.cyrorio.cyravia.ui.contribution.ContributionFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackListActivity;
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;

import app.media.IosSwitchChangeListener;
import app.shared.FocusHolder;

/**
 * The screens' small result and view callbacks, chosen by kind; target is the screen (or holder)
 * the kind works on:
 * 3 ContributionFragment, scanner result: a scanned barcode fills the barcode field;
 * 6 StockLedgerFragment, pull to refresh: reloads the ledger;
 * 11 HelpFeedbackFragment, login result: a signed-in user goes on to the feedback list;
 * 15 FocusHolder of the shelf-life batch dialog, batch switch: shows the batch count row while on;
 * 18 StockOutScanFragment and 19 StocktakeCountFragment, camera permission: granted binds the
 * camera, denied tells the user;
 * 27 BenefitCompareFragment's root, window insets: pads the top by the status bar;
 * 28 MembershipFragment, login result: a signed-in user goes on to the purchase.
 */
public final class CameraResultCallback implements ActivityResultCallback<Object>, SwipeRefreshLayout.OnRefreshListener,
        IosSwitchChangeListener, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public CameraResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 3: {
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                // Only RESULT_OK (-1) carries a barcode; a cancelled scan changes nothing.
                String barcode = activityResult.getResultCode() == -1 && data != null ? data.getStringExtra("scannedBarcode") : null;
                ContributionFragment fragment = (ContributionFragment) target;
                if (barcode != null && !barcode.isEmpty() && fragment.binding != null) {
                    ((EditText) fragment.binding.etBarcode).setText(barcode);
                }
                return;
            }
            case 11:
                if (((ActivityResult) result).getResultCode() == -1) {
                    HelpFeedbackFragment fragment = (HelpFeedbackFragment) target;
                    fragment.startActivity(new Intent(fragment.requireContext(), FeedbackListActivity.class));
                }
                return;
            case 28:
                if (((ActivityResult) result).getResultCode() == -1) {
                    ((MembershipFragment) target).startPurchase();
                }
                return;
            case 18:
            case 19: {
                boolean granted = Boolean.TRUE.equals(result);
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                if (!granted) {
                    Toast.makeText(fragment.requireContext(), R.string.feedback_camera_permission_denied, Toast.LENGTH_SHORT).show();
                } else if (kind == 18) {
                    ((StockOutScanFragment) fragment).bindCamera();
                } else {
                    ((StocktakeCountFragment) fragment).startCamera();
                }
                return;
            }
            default:
                throw new IllegalStateException("CameraResultCallback kind " + kind + " takes no activity result");
        }
    }

    @Override
    public void onRefresh() {
        // Kind 6.
        ((StockLedgerFragment) target).getViewModel().refreshAll();
    }

    @Override
    public void onSwitchChanged(IosSwitchView view, boolean checked) {
        // Kind 15.
        ((View) ((FocusHolder) target).layoutBatchCount).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kind 27.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
