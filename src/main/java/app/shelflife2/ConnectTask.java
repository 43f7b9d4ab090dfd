package app.shelflife2;

import app.account2.IndexedSuspendFunction;
import app.shared.AppBarBinding;
import app.shelflife.CollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The shelf-life monitor dialog's load (as ConnectTask.kt's ConnectTask): collects the records into the adapter
 * and the dialog's list and empty views; returns once collect returns.
 */
public final class ConnectTask implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final IndexedSuspendFunction source;
    public final CameraConfigBuilder adapter;
    public final AppBarBinding binding;

    public ConnectTask(IndexedSuspendFunction source, CameraConfigBuilder adapter, AppBarBinding binding, Continuation completion) {
        this.source = source;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return source.collect(new CollectorAdapter(adapter, 8, binding), continuation);
    }
}
