package errors;

/** Kotlin's {@link kotlin.NoWhenBranchMatchedException} (thrown by an exhaustive when) under the name its callers use. */
public class IllegalPresetException extends kotlin.NoWhenBranchMatchedException {
}
