package app.inventory;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import observers.StateObserver;

/** CameraX's LiveDataObservable observer wrapper: delivers on its executor while active is set. */
public final class ObserverWrapper implements androidx.lifecycle.Observer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final StateObserver observer;

    public ObserverWrapper(Executor executor, StateObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    /** The state source's LiveData hands each new value here. */
    @Override
    public void onChanged(Object value) {
        deliver(value);
    }

    /** Hands value to the observer on the executor, unless deactivated meanwhile. */
    public void deliver(final Object value) {
        if (!active.get()) return;
        executor.execute(() -> {
            if (active.get()) observer.onNewData(value);
        });
    }
}
