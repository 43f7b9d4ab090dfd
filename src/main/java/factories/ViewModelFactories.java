/*
 * Turns an activity or fragment plus a delegate ViewModelProvider.Factory into a factory. Each
 * method passes both arguments unchanged to Z5.d_2, using t for activities and u for fragments,
 * and returns its result.
 */
package factories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories under the name and member names its callers use. */
public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static ViewModelProvider.Factory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) { return Z5.d_2.t(activity, delegate); }

    public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegate) { return Z5.d_2.u(fragment, delegate); }
}
