/*
 * Wraps a launcher that registerForActivityResult returned and forwards every call to it, so the
 * wrapper holds no state of its own and unregistering it unregisters the wrapped registration.
 */
package F0;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** AndroidX {@link ActivityResultLauncher} under the short name its callers use: a(input) = launch(input). */
public final class t_2 extends ActivityResultLauncher<Object> {
    public final ActivityResultLauncher<Object> launcher;

    public t_2(ActivityResultLauncher<Object> launcher) { this.launcher = launcher; }

    public final void a(Object input) { launcher.launch(input); }

    /**
     * Options pass through as given, so a caller's launch options reach the real launch.
     */
    @Override public void launch(Object input, ActivityOptionsCompat options) { launcher.launch(input, options); }

    @Override public void unregister() { launcher.unregister(); }

    @Override public ActivityResultContract<Object, ?> getContract() { return launcher.getContract(); }
}
