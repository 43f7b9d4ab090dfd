package componentmanager;

import android.app.Activity;

/** Hilt's ActivityComponentManager under the name its callers use. */
public final class ActivityComponentHolder extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public ActivityComponentHolder(Activity activity) { super(activity); }
}
