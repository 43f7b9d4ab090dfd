package com.cyrorio.cyravia;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test JVM has no route to Umeng's servers (no DNS for them), yet Robolectric reports a connected network. Five
 * seconds of looper time after UMConfigure.init, the Umeng APM (efs) SDK refreshes its config, and its HTTP get
 * retries without end on UnknownHostException (only other errors count towards its three tries), each try leaving a
 * TLS socket and Conscrypt's pipe open: about a thousand a second ("AppData::create pipe(2) failed", then "Too many
 * open files" in the next test class of the JVM). Here the SDK's network check answers as on a device with no
 * network, so the refresh is skipped; only that refresh asks it, and the app's own calls don't.
 */
@Implements(className = "com.efs.sdk.base.core.util.NetworkUtil", isInAndroidSdk = false)
public class ShadowEfsNetworkUtil {

    @Implementation
    protected static boolean isConnected(Context context) {
        return false;
    }
}
