/*
 * Immutable value for one selectable group row, compared by id, name and the selected flag.
 */
package app.inventory.ui;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GroupUi {
    public final Long id;
    public final String name;
    public final boolean selected;

    /**
     * id may be null; name is checked non-null.
     */
    public GroupUi(Long id, String name, boolean isSelected) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.selected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GroupUi) {
            GroupUi o = (GroupUi) other;
            return Intrinsics.areEqual(this.id, o.id) && Intrinsics.areEqual(this.name, o.name) && this.selected == o.selected;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        // A null id contributes 0, in line with equals, which treats two null ids as equal.
        return Boolean.hashCode(this.selected) + TextUtils2.hashString((id == null ? 0 : id.hashCode()) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        // The flag is printed as isSelected, the constructor parameter name, not as the field name
        // selected.
        StringBuilder append = new StringBuilder("GroupUi(id=").append(this.id).append(", name=").append(this.name).append(", isSelected=");
        return WorkerUtils.appendBoolAndString(append, this.selected, ")");
    }
}
