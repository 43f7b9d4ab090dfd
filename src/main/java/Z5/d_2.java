package Z5;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * A shrinker-merged class of library statics: Kotlin's RangesKt, Dagger's Preconditions and Hilt's
 * DefaultViewModelFactories, whose factories the app holds in its own component code (UiUtils.activityFactory and
 * createSecondaryRepository read the view model map from the app's components, which implement no Hilt entry point).
 */
public final class d_2 {
    private d_2() {}

    public static IntRange N(int from, int until) { return RangesKt.until(from, until); }

    public static float g(float value, float min, float max) { return RangesKt.coerceIn(value, min, max); }

    public static int h(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }

    public static long i(long value, long min, long max) { return RangesKt.coerceIn(value, min, max); }

    public static <T> T e(T provided) { return Preconditions.checkNotNullFromProvides(provided); }

    public static ViewModelProvider.Factory t(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return app.hilt.util.UiUtils.activityFactory(activity, delegate);
    }

    public static ViewModelProvider.Factory u(Fragment fragment, ViewModelProvider.Factory delegate) {
        return app.hilt.util.UiUtils.createSecondaryRepository(fragment, delegate);
    }
}
