package app.channels;

import kotlinx.coroutines.channels.BufferOverflow;

/** kotlinx.coroutines' ConflatedBufferedChannel with its (capacity, overflow) constructor, under the name its callers use. */
public class ConflatedBufferedChannel extends kotlinx.coroutines.channels.ConflatedBufferedChannel {
    public ConflatedBufferedChannel(int capacity, BufferOverflow onBufferOverflow) {
        super(capacity, onBufferOverflow, null);
    }
}
