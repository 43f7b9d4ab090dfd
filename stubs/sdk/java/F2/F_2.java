package F2;

import android.content.Context;

/**
 * Stand-in for the CSJ/Pangle ad SDK's init (F_2.a(context, config)): keeps the config in a and
 * the context for H_2.k(); nothing is contacted.
 */
public final class F_2 {
    public static n_2 a;

    public static void a(Context context, n_2 config) {
        H_2.context = context;
        a = config;
    }
}
