package F2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the CSJ/Pangle ad SDK's entry object (E_2.a), an ad service that is not served
 * here. Start reports success; its ad manager (v()) hands out loaders that never fill.
 */
public final class E_2 {
    public static final E_2 a = new E_2();

    /** Told, later on the main thread, how start went. */
    public interface StartCallback {
        void onSdkInitSuccess();

        void onSdkInitFailed(int code, String message);
    }

    public void yb(Context context, n_2 config, StartCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSdkInitSuccess);
    }

    /** The ad manager; this stand-in serves as its own. */
    public E_2 v() {
        return this;
    }

    public AdNative createAdNative(Context context) {
        return new AdNative();
    }
}
