package y5;

/**
 * Kotlin's Intrinsics.Kotlin marker under the short name its callers use: the owner class given to
 * references of local functions (only its class literal is used).
 */
public final class j {
    private j() {
    }
}
