package viewcompat;

import android.view.View;
import androidx.core.view.ViewCompat;

/** ViewCompat.requestApplyInsets under the name its callers use. */
public final class InsetsRequests {
    private InsetsRequests() {}

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
