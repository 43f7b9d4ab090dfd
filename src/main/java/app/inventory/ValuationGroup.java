/*
 * Immutable group record with id, name and sortOrder. equals, hashCode and toString each use all
 * three fields.
 */
package app.inventory;

import app.context.TextUtils2;

import app.di.WorkerUtils;

import app.kotlin.reflect.k_2;

public final class ValuationGroup {
    public final long id;
    public final String name;
    public final int sortOrder;

    /**
     * sortOrder comes first among the parameters, then id and name. name goes through k_2.e before
     * assignment.
     */
    public ValuationGroup(int sortOrder, long id, String name) {
        k_2.e(name, "name");
        this.id = id;
        this.name = name;
        this.sortOrder = sortOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValuationGroup)) {
            return false;
        }
        ValuationGroup valuationGroup = (ValuationGroup) obj;
        // id is compared first, then name through k_2.a, then sortOrder, so two groups with the
        // same id but different sortOrder are not equal.
        return this.id == valuationGroup.id && k_2.a(this.name, valuationGroup.name) && this.sortOrder == valuationGroup.sortOrder;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31 is folded with name, and the hash of sortOrder is added last.
        return Integer.hashCode(this.sortOrder) + TextUtils2.combineHashString(Long.hashCode(this.id) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sbBuildLongString = WorkerUtils.buildLongString(this.id, "ValuationGroup(id=", ", name=", this.name);
        sbBuildLongString.append(", sortOrder=");
        sbBuildLongString.append(this.sortOrder);
        sbBuildLongString.append(")");
        return sbBuildLongString.toString();
    }
}
