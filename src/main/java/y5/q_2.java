package y5;

/** Kotlin's Ref.ObjectRef (a captured local) under the name its callers use; Ref's classes are final and its field is named element. */
public final class q_2 {
    public Object a;
}
