/*
 * Caches what a SwitchingProvider makes, so later calls reuse it.
 */
package app.di;

/**
 * The singleton component's bindings: each id's SwitchingProvider, built on the first get() and
 * shared after that.
 */
public final class Providers {
    private Providers() {
    }

    /**
     * Each call gives a separate cache.
     */
    public static javax.inject.Provider singleton(AppComponent2 component, int id) {
        final SwitchingProvider provider = new SwitchingProvider(component, id);
        return new javax.inject.Provider() {
            private volatile Object instance;

            @Override
            public Object get() {
                Object result = instance;
                // The volatile read skips the lock once a value is set. The second read under the
                // lock keeps two threads from both calling provider.get(). A null result is not
                // kept.
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            result = provider.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
