/*
 * Each of the three contract steps is handed to one wrapped RequestPermission instance, so
 * launching, reading the result and the early check all keep AndroidX's behaviour.
 */
package fragment;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** AndroidX ActivityResultContracts.RequestPermission (a permission name in, granted or not out) under this name. */
public final class RequestPermissionContract extends ActivityResultContract<String, Boolean> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();

    public RequestPermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        // input is the permission name, and the intent asks the system to request it.
        return contract.createIntent(context, input);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // A result that is not RESULT_OK, such as a dismissed request, reads as false.
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
        // Returns a ready result of true when the permission is already granted, so the launcher
        // skips the request, and null otherwise.
        return contract.getSynchronousResult(context, input);
    }
}
