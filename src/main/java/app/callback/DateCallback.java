package app.callback;

/** Kotlin's {@link kotlin.jvm.functions.Function1} under the name its callers use. */
public interface DateCallback extends kotlin.jvm.functions.Function1 {
}
