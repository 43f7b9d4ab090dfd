/*
 * Holds one product record: id, barcode, names and memo, shelf life as a value and unit, group
 * ids, stock count, image, spec, unit, manufacturer, retail and cost price in jiao, low-stock and
 * near-expiry thresholds, an archived flag and a shelf-life summary. The constructor requires its
 * seven text arguments to be non-null, then fills three alias fields and the computed days. equals
 * and hashCode compare only the nineteen constructor fields. The aliases and days are derived from
 * those fields, so leaving them out keeps both methods consistent.
 */
package app.inventory;

import A.TextUtils2;
import S1.HashSupport;
import app.di.WorkerUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Product {
    public final long id;
    public final String barcode;
    public final String name;
    public final String remarkName;
    public final String memo;
    public final int shelfLifeValue;
    /**
     * Must not be null, because the constructor multiplies by shelfLifeUnit.days and hashCode
     * calls its hashCode().
     */
    public final ShelfLifeUnit shelfLifeUnit;
    /**
     * groupIds, imageUrl, both prices and shelfLifeSummary are not checked and may be null. equals
     * treats two nulls as equal, and hashCode counts a null image, price or summary as 0.
     */
    public final List groupIds;
    public final int stockQuantity;
    public final String imageUrl;
    /** remarkName, imageUrl and stockQuantity under the names the product list adapter reads. */
    public final String description;
    public final String image;
    public final int stock;
    public final String spec;
    public final String unit;
    public final String manufacturer;
    public final Integer retailPriceJiao;
    public final Integer costPriceJiao;
    public final int lowStockThreshold;
    public final int nearExpiryDays;
    public final boolean archived;
    public final ShelfLifeSummary shelfLifeSummary;

    public Product(long id, String barcode, String name, String remarkName, String memo, int shelfLifeValue, ShelfLifeUnit shelfLifeUnit, List groupIds, int stockQuantity, String imageUrl, String spec, String unit, String manufacturer, Integer retailPriceJiao, Integer costPriceJiao, int lowStockThreshold, int nearExpiryDays, boolean archived, ShelfLifeSummary shelfLifeSummary) {
        // Only the seven String arguments are checked, and a null among them throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(remarkName, "remarkName");
        Intrinsics.checkNotNullParameter(memo, "memo");
        Intrinsics.checkNotNullParameter(spec, "spec");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        this.id = id;
        this.barcode = barcode;
        this.name = name;
        this.remarkName = remarkName;
        this.memo = memo;
        this.shelfLifeValue = shelfLifeValue;
        this.shelfLifeUnit = shelfLifeUnit;
        this.groupIds = groupIds;
        this.stockQuantity = stockQuantity;
        this.imageUrl = imageUrl;
        // The aliases are copied from the same arguments as their sources, so equals and hashCode
        // can skip them without two equal products ever differing in them.
        this.description = remarkName;
        this.image = imageUrl;
        this.stock = stockQuantity;
        this.spec = spec;
        this.unit = unit;
        this.manufacturer = manufacturer;
        this.retailPriceJiao = retailPriceJiao;
        this.costPriceJiao = costPriceJiao;
        this.lowStockThreshold = lowStockThreshold;
        this.nearExpiryDays = nearExpiryDays;
        this.archived = archived;
        this.shelfLifeSummary = shelfLifeSummary;
        // Computed in int arithmetic from the arguments. For example, a value of 6 with a unit
        // whose days field is 30 gives 180. A product large enough to overflow int wraps around,
        // and a null unit throws here.
        this.days = shelfLifeValue * shelfLifeUnit.days;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Product)) {
            return false;
        }
        Product product = (Product) other;
        // Compares fields in declaration order and stops at the first difference: enums and
        // primitives by ==, objects by Intrinsics.areEqual.
        if (this.id != product.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, product.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, product.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remarkName, product.remarkName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memo, product.memo)) {
            return false;
        }
        if (this.shelfLifeValue != product.shelfLifeValue) {
            return false;
        }
        if (this.shelfLifeUnit != product.shelfLifeUnit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupIds, product.groupIds)) {
            return false;
        }
        if (this.stockQuantity != product.stockQuantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, product.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spec, product.spec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, product.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, product.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retailPriceJiao, product.retailPriceJiao)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costPriceJiao, product.costPriceJiao)) {
            return false;
        }
        if (this.lowStockThreshold != product.lowStockThreshold) {
            return false;
        }
        if (this.nearExpiryDays != product.nearExpiryDays) {
            return false;
        }
        if (this.archived != product.archived) {
            return false;
        }
        return Intrinsics.areEqual(this.shelfLifeSummary, product.shelfLifeSummary);
    }

    @Override
    public final int hashCode() {
        // Starts from id, folds in barcode, name, remarkName and memo, then shelfLifeValue and
        // shelfLifeUnit, then groupIds, each in the order equals uses.
        int groupsHash = HashSupport.hashObject(this.groupIds, (this.shelfLifeUnit.hashCode() + WorkerUtils.hashInt(this.shelfLifeValue, TextUtils2.hashString(TextUtils2.hashString(TextUtils2.hashString(TextUtils2.hashString(Long.hashCode(this.id) * 31, 31, this.barcode), 31, this.name), 31, this.remarkName), 31, this.memo), 31)) * 31, 31);
        int stockHash = WorkerUtils.hashInt(this.stockQuantity, groupsHash, 31);
        String image = this.imageUrl;
        // A null imageUrl adds 0 before spec, unit and manufacturer are folded in.
        int textHash = TextUtils2.hashString(TextUtils2.hashString(TextUtils2.hashString((stockHash + (image == null ? 0 : image.hashCode())) * 31, 31, this.spec), 31, this.unit), 31, this.manufacturer);
        Integer retailPrice = this.retailPriceJiao;
        // Each price adds 0 when null, and the running value is then multiplied by 31.
        int retailHash = (textHash + (retailPrice == null ? 0 : retailPrice.hashCode())) * 31;
        Integer costPrice = this.costPriceJiao;
        int costHash = (retailHash + (costPrice == null ? 0 : costPrice.hashCode())) * 31;
        // lowStockThreshold, nearExpiryDays and archived are folded in after the two prices.
        int b = WorkerUtils.hashBoolean(WorkerUtils.hashInt(this.nearExpiryDays, WorkerUtils.hashInt(this.lowStockThreshold, costHash, 31), 31), 31, this.archived);
        ShelfLifeSummary shelfLifeSummary = this.shelfLifeSummary;
        // shelfLifeSummary ends the chain without a multiply, and a null summary adds 0.
        return b + (shelfLifeSummary != null ? shelfLifeSummary.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the nineteen constructor fields in declaration order, not the aliases or days.
        StringBuilder st = new StringBuilder("Product(id=");
        st.append(this.id);
        st.append(", barcode=");
        st.append(this.barcode);
        st.append(", name=");
        st.append(this.name);
        st.append(", remarkName=");
        st.append(this.remarkName);
        st.append(", memo=");
        st.append(this.memo);
        st.append(", shelfLifeValue=");
        st.append(this.shelfLifeValue);
        st.append(", shelfLifeUnit=");
        st.append(this.shelfLifeUnit);
        st.append(", groupIds=");
        st.append(this.groupIds);
        st.append(", stockQuantity=");
        st.append(this.stockQuantity);
        st.append(", imageUrl=");
        st.append(this.imageUrl);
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
        st.append(", archived=");
        st.append(this.archived);
        st.append(", shelfLifeSummary=");
        st.append(this.shelfLifeSummary);
        st.append(")");
        return st.toString();
    }

    /** Shelf life in days (value times the unit's days), as the scan screen reads it. */
    public final int days;
}
