package callbacks;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;

/** The inventory list's launcher result: a screen that came back with RESULT_OK may have changed products, so the list reloads. */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;
    public final InventoryFragment fragment;

    public ActivityResultHandler(int kind, InventoryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        if (result instanceof ActivityResult && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            fragment.getViewModel().restartLoad(true);
        }
    }
}
