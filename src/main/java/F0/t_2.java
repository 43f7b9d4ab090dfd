package F0;

import androidx.activity.result.ActivityResultLauncher;

/** AndroidX {@link ActivityResultLauncher} under the short name its callers use: a(input) = launch(input). */
public final class t_2 {
    public final ActivityResultLauncher<Object> launcher;

    public t_2(ActivityResultLauncher<Object> launcher) { this.launcher = launcher; }

    public final void a(Object input) { launcher.launch(input); }
}
