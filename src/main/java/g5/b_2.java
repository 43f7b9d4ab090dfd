package g5;

import android.app.Activity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt's ActivityComponentManager under the short names its callers use: a() is generatedComponent(), c() getSavedStateHandleHolder(). */
public final class b_2 extends ActivityComponentManager {
    public b_2(Activity activity) { super(activity); }

    public Object a() { return generatedComponent(); }

    public SavedStateHandleHolder c() { return getSavedStateHandleHolder(); }
}
