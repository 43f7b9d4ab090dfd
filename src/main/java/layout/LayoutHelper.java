package layout;

import android.view.View;
import androidx.core.view.ViewKt;
import kotlin.Unit;

/** AndroidX core's View.doOnLayout under the name its callers use: runs the action now if the view is laid out, else after its next layout. */
public final class LayoutHelper {
    private LayoutHelper() {}

    public static void doOnLayout(View view, Runnable action) {
        ViewKt.doOnLayout(view, v -> { action.run(); return Unit.INSTANCE; });
    }
}
