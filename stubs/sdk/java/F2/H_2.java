package F2;

import android.content.Context;

/** Stand-in for the CSJ/Pangle ad SDK's context holder: k() gives the context init kept. */
public final class H_2 {
    static Context context;

    public static Context k() {
        return context;
    }
}
