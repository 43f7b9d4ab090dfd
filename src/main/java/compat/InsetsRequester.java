package compat;

import android.view.View;
import androidx.core.view.ViewCompat;

/** AndroidX ViewCompat.requestApplyInsets under the name its caller uses. */
public final class InsetsRequester {
    private InsetsRequester() {}

    public static void requestInsets(View view) { ViewCompat.requestApplyInsets(view); }
}
