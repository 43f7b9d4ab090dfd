package K5;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' SharingStarted.WhileSubscribed() (default timeouts) under the short name its callers construct. */
public class Y_2 implements SharingStarted {
    private final SharingStarted started = SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);

    @Override public Flow command(StateFlow subscriptionCount) { return started.command(subscriptionCount); }
}
