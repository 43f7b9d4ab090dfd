/*
 * One GeneratedComponentManager over two Hilt managers, chosen by the constructor used: a fragment
 * gives a FragmentComponentManager and a supplier gives an ApplicationComponentManager. a() and
 * generatedComponent() both return that manager's component.
 */
package g5;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's FragmentComponentManager and ApplicationComponentManager (merged by the shrinker) under the short name their callers use. */
public final class f_2 implements GeneratedComponentManager<Object> {
    /**
     * Set once, by whichever constructor ran, and every component call reads it.
     */
    private final GeneratedComponentManager<?> manager;

    public f_2(Fragment fragment) { manager = new FragmentComponentManager(fragment); }

    public f_2(ComponentSupplier supplier) { manager = new ApplicationComponentManager(supplier); }

    public Object a() { return manager.generatedComponent(); }

    @Override
    public Object generatedComponent() { return manager.generatedComponent(); }

    /**
     * Static and independent of manager: it asks FragmentComponentManager for the activity behind
     * a possibly wrapped context.
     */
    public static Context c(Context context) { return FragmentComponentManager.findActivity(context); }
}
