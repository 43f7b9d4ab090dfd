package producers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producer of a fragment's viewModels(): given the fragment it returns the fragment; given another owner
 * producer (the lazy's initializer) it returns what that one produces. kind is the call site's lambda number.
 */
public class OwnerProducer extends Lambda implements Function0 {
    public final int kind;
    public final Object source;

    public OwnerProducer(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source instanceof Function0 ? ((Function0) source).invoke() : source;
    }
}
