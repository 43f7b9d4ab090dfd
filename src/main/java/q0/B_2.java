package q0;

import android.view.View;
import androidx.core.view.ViewCompat;

/** AndroidX ViewCompat.requestApplyInsets under the short name its callers use (called right after setting an insets listener). */
public final class B_2 {
    private B_2() {}

    public static void c(View view) { ViewCompat.requestApplyInsets(view); }
}
