package F0;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * AndroidX's {@link ActivityResultContracts} merged under one short name and chosen by kind, as its callers build it:
 * kind 3 = RequestPermission (launched with a permission name), kind 4 = StartActivityForResult (launched with an Intent).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class O_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract contract;

    public O_2(int kind) {
        contract = kind == 3 ? new ActivityResultContracts.RequestPermission() : new ActivityResultContracts.StartActivityForResult();
    }

    @Override public Intent createIntent(Context context, Object input) { return contract.createIntent(context, input); }

    @Override public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override public Object parseResult(int resultCode, Intent intent) { return contract.parseResult(resultCode, intent); }
}
