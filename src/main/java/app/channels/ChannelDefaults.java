package app.channels;

/** kotlinx.coroutines' Channel.BUFFERED capacity (the defaultBuffer system property, 64 by default). */
public final class ChannelDefaults {
    private ChannelDefaults() {}

    public static final int DEFAULT_CAPACITY = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
}
