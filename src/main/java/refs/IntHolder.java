package refs;

/** Kotlin's Ref.IntRef (a captured local) under the name its callers use; Ref's classes are final and its field is named element. */
public final class IntHolder {
    public int value;
}
