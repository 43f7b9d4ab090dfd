package managers;

import android.app.Activity;

/** Hilt's ActivityComponentManager under the package its callers import. */
public final class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public ActivityComponentManager(Activity activity) { super(activity); }
}
