/*
 * List header for one DiffKind group, carrying that group's row count. Equality needs both kind
 * and count to match, and the hash mixes them as count hash + 31 × kind hash.
 */
package app.stocktake;

import kotlin.jvm.internal.Intrinsics;

public final class GroupHeader implements ListItem {
    public final DiffKind kind;
    public final int rowCount;

    public GroupHeader(DiffKind kind, int i) {
        // A null kind throws here, so getKey and hashCode can use kind without a check.
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.rowCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupHeader)) {
            return false;
        }
        GroupHeader groupHeader = (GroupHeader) obj;
        if (this.kind != groupHeader.kind) {
            return false;
        }
        return this.rowCount == groupHeader.rowCount;
    }

    @Override
    public final String getKey() {
        // The key depends on kind alone, e.g. header-DIFF, so two headers of one kind with
        // different counts share a key while still being unequal.
        return "header-" + this.kind;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rowCount) + (this.kind.hashCode() * 31);
    }

    public final String toString() {
        return "GroupHeader(kind=" + this.kind + ", rowCount=" + this.rowCount + ")";
    }
}
