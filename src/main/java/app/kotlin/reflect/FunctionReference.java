package app.kotlin.reflect;

/** Kotlin's FunctionReferenceImpl for a bound member reference, under the name its callers construct. */
public final class FunctionReference extends y5.a_2 {
    public FunctionReference(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature);
    }
}
