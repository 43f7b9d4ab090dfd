package y5;

/** Kotlin's Ref.IntRef (a captured local) under the name its callers use; Ref's classes are final and its field is named element. */
public final class o_2 {
    public int a;
}
