package app.os;

import android.os.Handler;
import android.os.Looper;

/** The API 28 framework call Handler.createAsync under the name its callers use. */
public final class HandlerApi28 {
    private HandlerApi28() {}

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
