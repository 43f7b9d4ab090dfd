package app.ui;

import android.view.View;
import androidx.core.view.OneShotPreDrawListener;

/** core-ktx's View.doOnPreDraw under the name its callers use: runs action once, before the view's next draw. */
public final class TransitionHelper {
    private TransitionHelper() {}

    public static void animate(View view, Runnable action) {
        OneShotPreDrawListener.add(view, action);
    }
}
