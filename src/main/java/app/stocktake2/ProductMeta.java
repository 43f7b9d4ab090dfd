/*
 * Immutable product description with a display name, an optional image URL, a name and a remark
 * name, compared field by field.
 */
package app.stocktake2;

import app.context.TextUtils2;
import app.kotlin.reflect.NullChecks;

public final class ProductMeta {
    public final String displayName;
    public final String imageUrl;
    public final String name;
    public final String remarkName;

    /**
     * imageUrl alone is not passed to NullChecks.checkParameter and may be null; the other three
     * are checked under their own names.
     */
    public ProductMeta(String displayName, String imageUrl, String name, String remarkName) {
        NullChecks.checkParameter(displayName, "displayName");
        NullChecks.checkParameter(name, "name");
        NullChecks.checkParameter(remarkName, "remarkName");
        this.displayName = displayName;
        this.imageUrl = imageUrl;
        this.name = name;
        this.remarkName = remarkName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductMeta)) {
            return false;
        }
        ProductMeta productMeta = (ProductMeta) other;
        return NullChecks.equal(this.displayName, productMeta.displayName)
                && NullChecks.equal(this.imageUrl, productMeta.imageUrl)
                && NullChecks.equal(this.name, productMeta.name)
                && NullChecks.equal(this.remarkName, productMeta.remarkName);
    }

    public final int hashCode() {
        // displayName's hash times 31, plus imageUrl's hash (0 when null), is multiplied by 31 and
        // mixed with name by TextUtils2.mixHash with 31, and remarkName's hash is added last.
        return this.remarkName.hashCode() + TextUtils2.mixHash(((this.displayName.hashCode() * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31, 31, this.name);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ProductMeta(displayName=").append(this.displayName).append(", imageUrl=").append(this.imageUrl).append(", name=");
        // The builder, name, the remark label, remarkName and the closing parenthesis go to
        // TextUtils2.closeBuilder in that order to finish the text.
        return TextUtils2.closeBuilder(builder, this.name, ", remarkName=", this.remarkName, ")");
    }
}
