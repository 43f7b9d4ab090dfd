package app.kotlin.reflect;

/** Kotlin's Ref.BooleanRef (a captured local) under the name its callers use; Ref's classes are final and its field is named element. */
public final class BooleanHolder {
    public boolean value;
}
