package app.flowbuilder;

import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * One future over a list of futures (CameraX's ListFuture): with allMustSucceed it fails when one fails, else a
 * failed entry comes back as null.
 */
public final class FlowMerger {
    public final ListenableFuture<List<Object>> future;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public FlowMerger(List futures, boolean allMustSucceed, Executor executor) {
        this.future = allMustSucceed ? Futures.allAsList(futures) : Futures.successfulAsList(futures);
    }
}
