package app.functions;

/** Kotlin's {@link kotlin.jvm.functions.Function4} under the name its callers use. */
public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
