package A0;

import android.content.Context;

/**
 * Hilt's ApplicationContextModule under the short name the component uses: a is the application
 * context that the singleton bindings are built from (the library keeps it private).
 */
public final class q_2 {
    public final Context a;

    public q_2(Context context) {
        this.a = context;
    }
}
