package app.kotlin.collections;

/** Kotlin's Lazy under the name its implementations (SynchronizedLazyImpl, UnsafeLazyImpl) declare: the value, made on first read. */
public interface LazyHolder {
    Object getValue();
}
