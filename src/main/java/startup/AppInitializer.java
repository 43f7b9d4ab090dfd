package startup;

import com.cyrorio.cyravia.CyraViaApp;
import com.umeng.commonsdk.UMConfigure;

/**
 * Analytics start after privacy consent (B8): CyraViaApp only pre-initialises Umeng; the full
 * init runs here, with the same app key and channel.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(CyraViaApp app) {
        UMConfigure.init(app, "YOUR_UMENG_APPKEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
