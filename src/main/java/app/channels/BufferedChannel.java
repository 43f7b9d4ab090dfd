package app.channels;

/** kotlinx.coroutines' BufferedChannel with its (capacity) constructor, under the name its callers use. */
public class BufferedChannel extends kotlinx.coroutines.channels.BufferedChannel {
    public BufferedChannel(int capacity) {
        super(capacity, null);
    }
}
