package componentmanager;

import android.app.Activity;

/** Hilt's ActivityComponentManager under the package its caller imports. */
public final class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public ActivityComponentManager(Activity activity) { super(activity); }
}
