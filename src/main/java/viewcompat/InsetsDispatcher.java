package viewcompat;

import android.view.View;
import androidx.core.view.ViewCompat;

/** AndroidX ViewCompat.requestApplyInsets under the name its caller uses. */
public final class InsetsDispatcher {
    private InsetsDispatcher() {}

    public static void requestApplyInsets(View view) { ViewCompat.requestApplyInsets(view); }
}
