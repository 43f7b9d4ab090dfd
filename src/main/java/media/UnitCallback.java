package media;

/** Kotlin's {@link kotlin.jvm.functions.Function1} under the name its callers use. */
public interface UnitCallback extends kotlin.jvm.functions.Function1 {
}
