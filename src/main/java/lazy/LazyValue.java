package lazy;

/** Kotlin's {@link kotlin.Lazy} under the name its callers type it. */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
