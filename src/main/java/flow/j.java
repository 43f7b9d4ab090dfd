package flow;

/** Kotlin's CollectionsKt functions under the short names their callers use (see l5.j). */
public final class j extends l5.j {
    private j() {}
}
