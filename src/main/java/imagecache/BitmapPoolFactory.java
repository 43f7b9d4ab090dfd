/*
 * Zero-argument function object whose shared INSTANCE is built with arity 0; each call returns a
 * distinct holder and payload, never a cached one.
 */
package imagecache;

import app.kotlin.reflect.FragmentShelfLifeQueryBinding;
import kotlin.jvm.functions.Function0;
import locking.Payload;
import locking.PayloadHolder;

/** Supplies a new PayloadHolder on each invocation. */
public final class BitmapPoolFactory extends FragmentShelfLifeQueryBinding implements Function0 {
    public static final BitmapPoolFactory INSTANCE = new BitmapPoolFactory(0);

    @Override
    public final Object invoke() {
        return new PayloadHolder(new Payload());
    }

    public BitmapPoolFactory(int arity) {
        super(arity);
    }
}
