/*
 * Layout params for a RecyclerView child under flex layout, carrying the FlexItem values as public
 * fields next to the inherited margins and size. Unlike the view-group variant it has no order
 * field. Its flexLinePosition and crossIndex start at 0 rather than -1, because applyFlexDefaults
 * leaves them untouched.
 */
package app.flexlayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import parcel.ParcelableCreator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler variant of the flex params. Both constructors call the superclass and set the flex
 * defaults: flexShrink 1, alignSelf and flexBasisPercent -1, and the max sizes 16777215.
 */
public final class FlexItemRecyclerParams extends RecyclerView.LayoutParams implements FlexItem {
    public static final Parcelable.Creator<FlexItemRecyclerParams> CREATOR = new ParcelableCreator(11);
    public float flexGrow;
    public float flexShrink;
    public int alignSelf;
    public float flexBasisPercent;
    public int flexLinePosition;
    public int crossIndex;
    public int maxHeight;
    public int maxWidth;
    public boolean wrapBefore;

    public FlexItemRecyclerParams(int width, int height) {
        super(width, height);
        applyFlexDefaults();
    }

    public FlexItemRecyclerParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFlexDefaults();
    }

    /**
     * flexGrow, flexLinePosition, crossIndex and wrapBefore are not set here and keep their zero
     * or false values.
     */
    private void applyFlexDefaults() {
        this.flexShrink = 1f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1f;
        this.maxHeight = 16777215;
        this.maxWidth = 16777215;
    }

    /**
     * Order is not stored: every instance reports 1, so all items of this type share one order
     * value.
     */
    @Override
    public final int getOrder() {
        return 1;
    }

    @Override
    public final int getAlignSelf() {
        return this.alignSelf;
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
    public final float getFlexBasisPercent() {
        return this.flexBasisPercent;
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
     * The margin getters read the fields that RecyclerView.LayoutParams inherits from
     * MarginLayoutParams.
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

    @Override
    public final int getWidth() {
        // This is the raw layout param width, which may be a negative MATCH_PARENT or WRAP_CONTENT
        // constant.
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
    public final int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public final int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Fifteen values are written, the same sequence as the view-group variant minus its leading
     * order int. A reader must follow this order exactly.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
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
