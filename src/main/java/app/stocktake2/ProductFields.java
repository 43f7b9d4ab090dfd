/*
 * Immutable value holder for editable product fields (name, remark name, memo, shelf-life amount
 * and unit, group ids and an optional image URL), with field-by-field equality and a matching hash
 * and text form.
 */
package app.stocktake2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import app.inventory.ShelfLifeUnit;
import app.kotlin.reflect.NullChecks;
import S1.HashSupport;

import java.util.List;

public final class ProductFields {
    public final String name;
    public final String remarkName;
    public final String memo;
    public final int shelfLifeValue;
    public final ShelfLifeUnit shelfLifeUnit;
    public final List groupIds;
    public final String imageUrl;

    /**
     * Every reference field except imageUrl goes through NullChecks.checkParameter; shelfLifeValue
     * is a primitive and takes any int, including zero or negatives.
     */
    public ProductFields(String name, String remarkName, String memo, int shelfLifeValue, ShelfLifeUnit shelfLifeUnit, List groupIds, String imageUrl) {
        NullChecks.checkParameter(name, "name");
        NullChecks.checkParameter(remarkName, "remarkName");
        NullChecks.checkParameter(memo, "memo");
        NullChecks.checkParameter(shelfLifeUnit, "shelfLifeUnit");
        NullChecks.checkParameter(groupIds, "groupIds");
        this.name = name;
        this.remarkName = remarkName;
        this.memo = memo;
        this.shelfLifeValue = shelfLifeValue;
        this.shelfLifeUnit = shelfLifeUnit;
        this.groupIds = groupIds;
        this.imageUrl = imageUrl;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductFields)) {
            return false;
        }
        ProductFields productFields = (ProductFields) other;
        // All seven fields must match, and the unit is compared with == rather than equals.
        return NullChecks.equal(this.name, productFields.name)
                && NullChecks.equal(this.remarkName, productFields.remarkName)
                && NullChecks.equal(this.memo, productFields.memo)
                && this.shelfLifeValue == productFields.shelfLifeValue
                && this.shelfLifeUnit == productFields.shelfLifeUnit
                && NullChecks.equal(this.groupIds, productFields.groupIds)
                && NullChecks.equal(this.imageUrl, productFields.imageUrl);
    }

    public final int hashCode() {
        // The hash is built from the inside out: name's hash times 31 is mixed with remarkName,
        // then memo, then shelfLifeValue, each step given 31; the unit's hash is added, and that
        // total times 31 goes with groupIds and 31 to HashSupport.hashObject.
        int combined = HashSupport.hashObject(this.groupIds, (this.shelfLifeUnit.hashCode() + WorkerUtils.combineHash(this.shelfLifeValue, TextUtils2.mixHash(TextUtils2.mixHash(this.name.hashCode() * 31, 31, this.remarkName), 31, this.memo), 31)) * 31, 31);
        // A null imageUrl contributes 0, in line with the null-tolerant comparison in equals.
        return combined + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
    }

    public final String toString() {
        // Fields are printed in constructor order, and a null imageUrl appears as the text null.
        StringBuilder builder = new StringBuilder("ProductFields(name=").append(this.name).append(", remarkName=").append(this.remarkName).append(", memo=");
        builder.append(this.memo);
        builder.append(", shelfLifeValue=");
        builder.append(this.shelfLifeValue);
        builder.append(", shelfLifeUnit=");
        builder.append(this.shelfLifeUnit);
        builder.append(", groupIds=");
        builder.append(this.groupIds);
        builder.append(", imageUrl=");
        return builder.append(this.imageUrl).append(")").toString();
    }
}
