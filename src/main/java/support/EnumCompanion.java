package support;

/** Companion object of an app enum; kind tells which enum it belongs to. It has no other state. */
public final class EnumCompanion {
    public final int kind;

    public EnumCompanion(int kind) {
        this.kind = kind;
    }
}
