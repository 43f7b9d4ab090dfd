/*
 * Layout params for a child of a flex container: margin params plus the FlexItem values, each kept
 * in a public field and returned by its getter. The constructors differ only in how the flex
 * fields start: all but the three-argument one end by calling applyFlexDefaults. writeToParcel
 * stores the flex fields first, then the inherited margins and size.
 */
package app.flexlayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import parcel.ParcelableCreator;

public final class FlexItemLayoutParams extends ViewGroup.MarginLayoutParams implements FlexItem {
    public static final Parcelable.Creator<FlexItemLayoutParams> CREATOR = new ParcelableCreator(10);
    public boolean wrapBefore;
    public int order;
    public float flexGrow;
    public float flexShrink;
    public int alignSelf;
    public float flexBasisPercent;
    public int flexLinePosition;
    public int crossIndex;
    public int maxHeight;
    public int maxWidth;

    /**
     * This constructor sets non-zero flex defaults: order 1, flexShrink 1, the max sizes, and
     * -1 for the four index and percent fields.
     */
    public FlexItemLayoutParams(int width, int height) {
        // The size is first wrapped in a plain ViewGroup.LayoutParams, so all four margins start
        // at zero before the defaults are applied.
        super(new ViewGroup.LayoutParams(width, height));
        applyFlexDefaults();
    }

    // Only the size is taken over here; the flex fields keep their zero values
    public FlexItemLayoutParams(int width, int height, int unused) {
        super(width, height);
    }

    /**
     * Runs the superclass constructor and then applies the same flex defaults as the
     * (width, height) constructor.
     */
    public FlexItemLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFlexDefaults();
    }

    /**
     * Only what the superclass constructor copies is taken from source. Any flex values a source
     * of this same class carries are replaced by the defaults.
     */
    public FlexItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        applyFlexDefaults();
    }

    /**
     * wrapBefore is not touched here and keeps its false default.
     */
    private void applyFlexDefaults() {
        this.order = 1;
        this.flexGrow = 0.0F;
        this.flexShrink = 1.0F;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0F;
        this.flexLinePosition = -1;
        this.crossIndex = -1;
        this.maxHeight = 16777215;
        this.maxWidth = 16777215;
    }

    /**
     * Margins as well as size are taken from source, then the flex fields are reset to the
     * defaults.
     */
    public FlexItemLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        applyFlexDefaults();
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final float getFlexGrow() {
        return this.flexGrow;
    }

    @Override
    public final float getFlexShrink() {
        return this.flexShrink;
    }

    @Override
    public final int getAlignSelf() {
        return this.alignSelf;
    }

    @Override
    public final float getFlexBasisPercent() {
        return this.flexBasisPercent;
    }

    @Override
    public final int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public final int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public final boolean isWrapBefore() {
        return this.wrapBefore;
    }

    @Override
    public final int getFlexLinePosition() {
        return this.flexLinePosition;
    }

    @Override
    public final void setFlexLinePosition(int index) {
        this.flexLinePosition = index;
    }

    /**
     * The four margin getters read the fields inherited from MarginLayoutParams, so they reflect
     * margins set from XML or copied by the margin-source constructor.
     */
    @Override
    public final int getMarginLeft() {
        return this.leftMargin;
    }

    @Override
    public final int getMarginTop() {
        return this.topMargin;
    }

    @Override
    public final int getMarginRight() {
        return this.rightMargin;
    }

    @Override
    public final int getMarginBottom() {
        return this.bottomMargin;
    }

    /**
     * Width and height are the raw layout param values and may be the negative MATCH_PARENT or
     * WRAP_CONTENT constants rather than pixels.
     */
    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getCrossIndex() {
        return this.crossIndex;
    }

    @Override
    public final void setCrossIndex(int index) {
        this.crossIndex = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Parcel values are positional, so any reader must consume these sixteen values in exactly
     * this order: nine flex values, the wrap byte, four margins, then height before width.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order);
        dest.writeFloat(this.flexGrow);
        dest.writeFloat(this.flexShrink);
        dest.writeInt(this.alignSelf);
        dest.writeFloat(this.flexBasisPercent);
        dest.writeInt(this.flexLinePosition);
        dest.writeInt(this.crossIndex);
        dest.writeInt(this.maxHeight);
        dest.writeInt(this.maxWidth);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.wrapBefore ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bottomMargin);
        dest.writeInt(this.leftMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }
}
