package app.kotlin.reflect;

/** Kotlin's {@link kotlin.jvm.internal.Lambda} under the name its holder types a lambda. */
public abstract class LambdaObject<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaObject(int arity) { super(arity); }
}
