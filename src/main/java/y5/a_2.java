package y5;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's FunctionReferenceImpl for a bound one-argument member reference, as FunctionAdapter.getFunctionDelegate() returns it. */
public class a_2 extends FunctionReferenceImpl {
    public a_2(Object receiver, Class owner, String name, String signature) {
        super(1, receiver, owner, name, signature, 0);
    }
}
