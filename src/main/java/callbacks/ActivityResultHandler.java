package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;

/** The inventory list's scan-search result: the barcode the lookup scan returns (RESULT_OK) becomes the search text. */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;
    public final InventoryFragment fragment;

    public ActivityResultHandler(int kind, InventoryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        Intent data = result instanceof ActivityResult && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK ? ((ActivityResult) result).getData() : null;
        String barcode = data == null ? null : data.getStringExtra("scannedBarcode");
        if (barcode != null && !barcode.isEmpty() && fragment.binding != null) {
            ((EditText) fragment.binding.etSearch).setText(barcode);
        }
    }
}
