package activityresult;

import androidx.activity.result.ActivityResultCallback;

/** AndroidX {@link ActivityResultCallback} under the names its implementer uses: onResult = onActivityResult. */
public interface ResultCallback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) { onResult(result); }
}
