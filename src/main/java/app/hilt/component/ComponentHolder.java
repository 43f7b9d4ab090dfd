/*
 * Gives callers Hilt's fragment component manager: get and getComponent both return
 * generatedComponent(), and unwrap, unwrapActivity and getActivity each pass the context to
 * findActivity, which walks context wrappers down to the hosting Activity.
 */
package app.hilt.component;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's FragmentComponentManager under the name and member names its callers use. */
public final class ComponentHolder extends FragmentComponentManager {
    public ComponentHolder(Fragment fragment) { super(fragment); }

    public Object get() { return generatedComponent(); }

    public Object getComponent() { return generatedComponent(); }

    public static Context unwrap(Context context) { return FragmentComponentManager.findActivity(context); }

    public static Context unwrapActivity(Context context) { return FragmentComponentManager.findActivity(context); }

    public static Context getActivity(Context context) { return FragmentComponentManager.findActivity(context); }
}
