/*
 * Immutable value naming a key, a label and a quantity, with equality over all three and a hash
 * built from the same fields.
 */
package app.stockin.state;

import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;


public final class CheckUndoTarget {
    public final String key;
    public final String label;
    public final int quantity;

    /**
     * Only label is checked. key must also be non-null for the target to be hashed, while equals
     * accepts a null key.
     */
    public CheckUndoTarget(String key, String label, int quantity) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.key = key;
        this.label = label;
        this.quantity = quantity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckUndoTarget)) {
            return false;
        }
        CheckUndoTarget checkUndoTarget = (CheckUndoTarget) obj;
        // Each field must match; key and label go through Intrinsics.areEqual, so two null keys
        // count as equal.
        if (!Intrinsics.areEqual(this.key, checkUndoTarget.key) || !Intrinsics.areEqual(this.label, checkUndoTarget.label) || this.quantity != checkUndoTarget.quantity) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns quantity itself, so the hash is quantity plus the TextUtils2
        // combination of key's hash times 31 with label; a null key throws here.
        return Integer.hashCode(this.quantity) + TextUtils2.combineHashWithString(this.key.hashCode() * 31, 31, this.label);
    }

    public final String toString() {
        return TextUtils2.appendInt(new StringBuilder("CheckUndoTarget(key=").append(this.key).append(", label=").append(this.label).append(", quantity="), this.quantity, ")");
    }
}
