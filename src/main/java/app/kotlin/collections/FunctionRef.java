package app.kotlin.collections;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's FunctionReferenceImpl (a bound member reference) under the name its callers type and construct. */
public class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(Object receiver, Class owner, String name, String signature) {
        super(1, receiver, owner, name, signature, 0);
    }

    protected FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    protected FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
