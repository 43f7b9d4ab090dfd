package util;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** kotlinx.coroutines' Channel(capacity, onBufferOverflow) with Kotlin's defaults mask (bit 1 capacity, bit 2 overflow, bit 4 onUndeliveredElement). */
public final class ChannelFactory {
    private ChannelFactory() {}

    public static Channel createChannel(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        return ChannelKt.Channel((defaultsMask & 1) != 0 ? 0 : capacity,
                (defaultsMask & 2) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow, null);
    }
}
