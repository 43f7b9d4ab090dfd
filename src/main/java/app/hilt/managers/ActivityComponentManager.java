package app.hilt.managers;

import android.app.Activity;

/** Hilt's ActivityComponentManager under the name its callers use. */
public final class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public ActivityComponentManager(Activity activity) { super(activity); }
}
