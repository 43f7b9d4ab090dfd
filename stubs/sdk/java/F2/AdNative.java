/*
 * The slot argument is ignored, and no load or cached callback is ever reached; the error still
 * arrives asynchronously, after the load call has returned.
 */
package F2;

import android.os.Handler;
import android.os.Looper;

import com.lorradex.result.kv;
import com.lorradex.result.uq;

/**
 * Stand-in for the CSJ/Pangle ad SDK's ad loader (E_2.a.v().createAdNative(activity)). It never
 * fills: every load reports "no ad" to the listener's onError, later, on the main thread.
 */
public final class AdNative {
    public static final int NO_AD = -1;

    public interface RewardAdCallback {
        void onError(int code, String message);

        void onRewardVideoLoad(kv ad);

        void onRewardVideoCached();

        void onRewardVideoCached(kv ad);
    }

    public interface FullScreenVideoAdCallback {
        void onError(int code, String message);

        void onFullScreenVideoLoad(uq ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(uq ad);
    }

    public interface BannerAdCallback {
        void onError(int code, String message);
    }

    public void loadRewardVideoAd(b_2 slot, RewardAdCallback listener) {
        noAd(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadFullScreenVideoAd(b_2 slot, FullScreenVideoAdCallback listener) {
        noAd(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadBannerExpressAd(b_2 slot, BannerAdCallback listener) {
        noAd(() -> listener.onError(NO_AD, "no ad"));
    }

    private static void noAd(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
