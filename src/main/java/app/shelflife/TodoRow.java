/*
 * Holds one to-do row's root view, an optional divider that follows it and whether the row should
 * show, as a value type. Equality and hashing use all three fields, so two rows that share the
 * same views and flag are equal.
 */
package app.shelflife;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.di.WorkerUtils;

public final class TodoRow {
    public final View root;
    public final View dividerAfter;
    public final boolean visible;

    public TodoRow(View root, View dividerAfter, boolean visible) {
        // The root must not be null. hashCode dereferences it without a check.
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
        this.dividerAfter = dividerAfter;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TodoRow)) {
            return false;
        }
        TodoRow todoRow = (TodoRow) obj;
        // areEqual is null-safe, so two rows without a divider compare equal on that field.
        return Intrinsics.areEqual(this.root, todoRow.root) && Intrinsics.areEqual(this.dividerAfter, todoRow.dividerAfter) && this.visible == todoRow.visible;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.root.hashCode() * 31;
        View view = this.dividerAfter;
        // A null divider adds 0, which keeps the hash consistent with equals. The result is (root
        // hash × 31 + divider hash) × 31 + flag hash.
        return Boolean.hashCode(this.visible) + ((iHashCode + (view == null ? 0 : view.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return WorkerUtils.appendBoolAndString(new StringBuilder("TodoRow(root=").append(this.root).append(", dividerAfter=").append(this.dividerAfter).append(", visible="), this.visible, ")");
    }
}
