package y5;

import app.kotlin.collections.FunctionRef;

/** Kotlin's FunctionReferenceImpl for a bound one-argument member reference, as FunctionAdapter.getFunctionDelegate() returns it. */
public class a_2 extends FunctionRef {
    public a_2(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature);
    }
}
