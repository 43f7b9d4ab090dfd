package q0;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** AndroidX ViewCompat.setOnApplyWindowInsetsListener under the short name its callers use. */
public final class D_2 {
    private D_2() {}

    public static void u(View view, OnApplyWindowInsetsListener listener) { ViewCompat.setOnApplyWindowInsetsListener(view, listener); }
}
