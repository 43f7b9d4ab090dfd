/*
 * Immutable description of one comparison-table row: a key, a group, a label resource, and a free
 * and a pro Cell. Equality, hashing and text cover those five fields plus a comingSoon flag that
 * is always false.
 */
package app.membership;

import app.di.WorkerUtils;

/** 对比表中的一行配置。 */
public final class Row {
    public final String key;
    public final Group group;
    public final int labelRes;
    public final Cell free;
    public final Cell pro;

    public Row(String key, Group group,
               int labelRes, Cell free, Cell pro) {
        this.key = key;
        this.group = group;
        this.labelRes = labelRes;
        this.free = free;
        this.pro = pro;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Row row)) {
            return false;
        }
        // equals dereferences key, free and pro, and hashCode also dereferences group, so a row
        // with any of these null throws NullPointerException. group is compared by reference.
        if (!this.key.equals(row.key)) {
            return false;
        }
        if (this.group != row.group) {
            return false;
        }
        if (this.labelRes != row.labelRes) {
            return false;
        }
        if (!this.free.equals(row.free)) {
            return false;
        }
        if (!this.pro.equals(row.pro)) {
            return false;
        }
        // This comparison is always true, so rows that match on all five fields are equal.
        return false == false;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode() * 31;
        int hashCode = (this.group.hashCode() + keyHash) * 31;
        int labelHash = WorkerUtils.combineHash(this.labelRes, hashCode, 31);
        int freeHash = (this.free.hashCode() + labelHash) * 31;
        // Boolean.hashCode(false) is 1237, and it is folded in last for the constant flag.
        return Boolean.hashCode(false) + ((this.pro.hashCode() + freeHash) * 31);
    }

    @Override
    public final String toString() {
        return "Row(key=" + this.key + ", group=" + this.group + ", labelRes=" + this.labelRes + ", free=" + this.free + ", pro=" + this.pro + ", comingSoon=" + false + ")";
    }
}
