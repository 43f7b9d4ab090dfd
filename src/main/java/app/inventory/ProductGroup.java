/*
 * A product group with an id, a name and a sort order, compared and hashed on those three. The
 * class is not final, but equals and hashCode are. The mutable productCount sits outside both, so
 * changing it leaves a group's place in a hash set or map unchanged.
 */
package app.inventory;

import A.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public class ProductGroup {
    public final long id;
    public final String name;
    public final int sortOrder;

    /**
     * Arguments come as sortOrder, id, name, not in field order, and name must be non-null.
     */
    public ProductGroup(int sortOrder, long id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.sortOrder = sortOrder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductGroup)) {
            return false;
        }
        ProductGroup productGroup = (ProductGroup) other;
        if (this.id != productGroup.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, productGroup.name)) {
            return false;
        }
        return this.sortOrder == productGroup.sortOrder;
    }

    @Override
    public final int hashCode() {
        // sortOrder is added last without a multiply.
        return Integer.hashCode(this.sortOrder) + TextUtils2.hashString(Long.hashCode(this.id) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder st = new StringBuilder("ProductGroup(id=");
        st.append(this.id);
        st.append(", name=");
        st.append(this.name);
        st.append(", sortOrder=");
        st.append(this.sortOrder);
        st.append(")");
        return st.toString();
    }

    /** Products in the group, set where the group is read with its count (ProductGroupSummary); else 0. */
    public int productCount;
}
