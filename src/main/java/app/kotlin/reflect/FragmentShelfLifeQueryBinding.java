package app.kotlin.reflect;

/** Kotlin's {@link kotlin.jvm.internal.Lambda} under the name imagecache's lambdas extend. */
public abstract class FragmentShelfLifeQueryBinding extends kotlin.jvm.internal.Lambda {
    public FragmentShelfLifeQueryBinding(int arity) {
        super(arity);
    }
}
