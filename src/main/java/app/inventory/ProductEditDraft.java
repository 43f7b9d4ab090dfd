/*
 * Holds the editable subset of a product: the names, memo, spec, unit, manufacturer, prices in
 * jiao, thresholds, shelf life, group ids and image url that Product also has. It leaves out id,
 * barcode, stock, the archived flag and the shelf-life summary. It is an immutable value object,
 * and equals, hashCode and toString all cover the fourteen fields in declaration order.
 */
package app.inventory;

import A.TextUtils2;
import S1.HashSupport;
import app.di.WorkerUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProductEditDraft {
    public final String name;
    public final String remarkName;
    public final String memo;
    public final String spec;
    public final String unit;
    public final String manufacturer;
    public final Integer retailPriceJiao;
    public final Integer costPriceJiao;
    /**
     * lowStockThreshold and nearExpiryDays are plain ints, so a draft cannot leave them unset, and
     * 0 is stored as given.
     */
    public final int lowStockThreshold;
    public final int nearExpiryDays;
    public final int shelfLifeValue;
    public final ShelfLifeUnit shelfLifeUnit;
    public final List groupIds;
    public final String imageUrl;

    /**
     * The argument order matches the field order, unlike Product's constructor, where shelf life
     * and groups come before spec and unit. Map arguments by name when converting between the two.
     */
    public ProductEditDraft(String name, String remarkName, String memo, String spec, String unit, String manufacturer, Integer retailPriceJiao, Integer costPriceJiao, int lowStockThreshold, int nearExpiryDays, int shelfLifeValue, ShelfLifeUnit shelfLifeUnit, List groupIds, String imageUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(remarkName, "remarkName");
        Intrinsics.checkNotNullParameter(memo, "memo");
        Intrinsics.checkNotNullParameter(spec, "spec");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        // Unlike Product, shelfLifeUnit is checked here, because hashCode calls
        // shelfLifeUnit.hashCode() directly.
        Intrinsics.checkNotNullParameter(shelfLifeUnit, "shelfLifeUnit");
        this.name = name;
        this.remarkName = remarkName;
        this.memo = memo;
        this.spec = spec;
        this.unit = unit;
        this.manufacturer = manufacturer;
        // Prices, groupIds and imageUrl are not checked and may be null, and equals treats two
        // nulls as equal.
        this.retailPriceJiao = retailPriceJiao;
        this.costPriceJiao = costPriceJiao;
        this.lowStockThreshold = lowStockThreshold;
        this.nearExpiryDays = nearExpiryDays;
        this.shelfLifeValue = shelfLifeValue;
        this.shelfLifeUnit = shelfLifeUnit;
        this.groupIds = groupIds;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductEditDraft)) {
            return false;
        }
        ProductEditDraft productEditDraft = (ProductEditDraft) other;
        // Checks the six strings first, then the prices, the three ints, the unit, the groups and
        // the image, returning false at the first difference.
        if (!Intrinsics.areEqual(this.name, productEditDraft.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remarkName, productEditDraft.remarkName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memo, productEditDraft.memo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spec, productEditDraft.spec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, productEditDraft.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, productEditDraft.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retailPriceJiao, productEditDraft.retailPriceJiao)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costPriceJiao, productEditDraft.costPriceJiao)) {
            return false;
        }
        if (this.lowStockThreshold != productEditDraft.lowStockThreshold) {
            return false;
        }
        if (this.nearExpiryDays != productEditDraft.nearExpiryDays) {
            return false;
        }
        if (this.shelfLifeValue != productEditDraft.shelfLifeValue) {
            return false;
        }
        if (this.shelfLifeUnit != productEditDraft.shelfLifeUnit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupIds, productEditDraft.groupIds)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, productEditDraft.imageUrl);
    }

    @Override
    public final int hashCode() {
        // Folds the six strings, starting from name's hash times 31 and multiplying by 31 at each
        // further step.
        int hashCode = TextUtils2.hashString(TextUtils2.hashString(TextUtils2.hashString(TextUtils2.hashString(TextUtils2.hashString(this.name.hashCode() * 31, 31, this.remarkName), 31, this.memo), 31, this.spec), 31, this.unit), 31, this.manufacturer);
        Integer retailPrice = this.retailPriceJiao;
        // A null retail price adds 0 to the running value.
        int hashCode2 = (hashCode + (retailPrice == null ? 0 : retailPrice.hashCode())) * 31;
        Integer costPrice = this.costPriceJiao;
        // A null cost price adds 0. lowStockThreshold, nearExpiryDays and shelfLifeValue follow,
        // then shelfLifeUnit and groupIds, matching equals order.
        int b = HashSupport.hashObject(this.groupIds, (this.shelfLifeUnit.hashCode() + WorkerUtils.hashInt(this.shelfLifeValue, WorkerUtils.hashInt(this.nearExpiryDays, WorkerUtils.hashInt(this.lowStockThreshold, (hashCode2 + (costPrice == null ? 0 : costPrice.hashCode())) * 31, 31), 31), 31)) * 31, 31);
        String image = this.imageUrl;
        // imageUrl closes the chain without a multiply and adds 0 when null.
        return b + (image != null ? image.hashCode() : 0);
    }

    public final String toString() {
        // Prints all fourteen fields in declaration order, and a null price, group list or image
        // appears as the text null.
        StringBuilder st = new StringBuilder("ProductEditDraft(name=");
        st.append(this.name);
        st.append(", remarkName=");
        st.append(this.remarkName);
        st.append(", memo=");
        st.append(this.memo);
        st.append(", spec=");
        st.append(this.spec);
        st.append(", unit=");
        st.append(this.unit);
        st.append(", manufacturer=");
        st.append(this.manufacturer);
        st.append(", retailPriceJiao=");
        st.append(this.retailPriceJiao);
        st.append(", costPriceJiao=");
        st.append(this.costPriceJiao);
        st.append(", lowStockThreshold=");
        st.append(this.lowStockThreshold);
        st.append(", nearExpiryDays=");
        st.append(this.nearExpiryDays);
        st.append(", shelfLifeValue=");
        st.append(this.shelfLifeValue);
        st.append(", shelfLifeUnit=");
        st.append(this.shelfLifeUnit);
        st.append(", groupIds=");
        st.append(this.groupIds);
        st.append(", imageUrl=");
        st.append(this.imageUrl);
        st.append(")");
        return st.toString();
    }
}
