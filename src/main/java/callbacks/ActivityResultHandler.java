/*
 * Acts only on an ActivityResult whose code is RESULT_OK. Filling the search box is conditional on
 * a barcode and a live binding, while the reload always follows.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;

/** The inventory list's launcher result: a scan-only screen's barcode fills the search; any RESULT_OK may have changed products, so the list reloads. */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;
    /**
     * The fragment whose search field and view model the callback updates.
     */
    public final InventoryFragment fragment;

    public ActivityResultHandler(int kind, InventoryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The callback is typed Object, so other result types and non-OK codes fall through with
        // no effect.
        if (result instanceof ActivityResult && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            Intent data = ((ActivityResult) result).getData();
            // A result with no data Intent, or without the extra, yields null and leaves the
            // search text unchanged.
            String barcode = data == null ? null : data.getStringExtra("scannedBarcode");
            // fragment.binding is checked because it can be null; the reload below still runs in
            // that case.
            if (barcode != null && !barcode.isEmpty() && fragment.binding != null) {
                ((EditText) fragment.binding.etSearch).setText(barcode);
            }
            // Runs for every RESULT_OK, with or without a barcode.
            fragment.getViewModel().restartLoad(true);
        }
    }
}
