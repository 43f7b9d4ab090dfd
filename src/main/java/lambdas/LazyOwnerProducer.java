package lambdas;

import kotlin.Lazy;

/** The store (odd kind) and extras (even kind) producers of viewModels() (see producers.OwnerBoundProducer). */
public final class LazyOwnerProducer extends producers.OwnerBoundProducer {
    public LazyOwnerProducer(int kind, Lazy owner) {
        super(owner, kind);
    }
}
