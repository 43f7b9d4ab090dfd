package reflect;

/** Kotlin's FunctionReferenceImpl for a bound member reference (see y5.a_2), under the name its caller constructs. */
public final class BoundMethodReference extends y5.a_2 {
    public BoundMethodReference(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature);
    }
}
