package components;

import android.app.Activity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt's ActivityComponentManager under the name and member name its callers use: createPresenter() is getSavedStateHandleHolder(). */
public final class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public ActivityComponentManager(Activity activity) { super(activity); }

    public SavedStateHandleHolder createPresenter() { return getSavedStateHandleHolder(); }
}
