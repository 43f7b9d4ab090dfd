package app.flowbuilder;

import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's Futures.nonCancellationPropagating under the name its callers use. */
public final class FlowBuilder {
    private FlowBuilder() {}

    public static <V> ListenableFuture<V> toFlow(ListenableFuture<V> future) {
        return Futures.nonCancellationPropagating(future);
    }
}
