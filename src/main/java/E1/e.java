package E1;

/** Kotlin's {@link kotlin.NoWhenBranchMatchedException} (thrown by an exhaustive when) under the name its callers use. */
public class e extends kotlin.NoWhenBranchMatchedException {
}
