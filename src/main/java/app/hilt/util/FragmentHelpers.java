package app.hilt.util;

import kotlin.Lazy;

/** The store (odd kind) and extras (even kind) producers of viewModels() (see producers.OwnerBoundProducer). */
public final class FragmentHelpers extends producers.OwnerBoundProducer {
    public FragmentHelpers(Lazy owner, int kind) {
        super(owner, kind);
    }
}
