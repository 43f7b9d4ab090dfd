package menuwidget;

import com.lorradex.result.kv;

/** The ad SDK's reward-preload callback under its shrunk name. */
public interface MenuListener {
    void onPreloadFailed(int code, String message);

    void onRewardReady(kv rewardedAd);
}
