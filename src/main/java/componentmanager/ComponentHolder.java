package componentmanager;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's FragmentComponentManager under the name its caller uses (generatedComponent, findActivity are its own). */
public final class ComponentHolder extends FragmentComponentManager {
    public ComponentHolder(Fragment fragment) { super(fragment); }
}
