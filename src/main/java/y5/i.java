package y5;

import app.kotlin.collections.FunctionRef;

/** Kotlin's FunctionReferenceImpl under the short name its subclasses extend. */
public abstract class i extends FunctionRef {
    /** CallableReference's bound receiver under the short name its subclasses read. */
    public final Object b;

    protected i(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.b = getBoundReceiver();
    }

    protected i(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
