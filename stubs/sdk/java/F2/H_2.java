package F2;

import android.content.Context;

/** Stand-in for the CSJ/Pangle ad SDK's context holder: k() gives the context init kept. */
public final class H_2 {
    static Context context;

    public static Context k() {
        return context;
    }

    /** Shrinker-merged into this class: kotlinx.coroutines' Channel(capacity) with its default-argument mask (a(-2, 6, null) = Channel(BUFFERED)). */
    public static kotlinx.coroutines.channels.Channel a(int capacity, int mask, Object unused) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }
}
