package app.callbacks;

/** Kotlin's {@link kotlin.jvm.functions.Function0} under the name its callers use. */
public interface ChoiceCallback extends kotlin.jvm.functions.Function0 {
}
