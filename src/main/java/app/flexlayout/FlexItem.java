/*
 * Declares what flex layout reads from a child's layout params: size, margins, max sizes, flex
 * factors, order, alignment and the wrap flag. It also has two settable slots, flex line position
 * and cross index.
 */
package app.flexlayout;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
    int getAlignSelf();

    float getFlexShrink();

    int getFlexLinePosition();

    void setFlexLinePosition(int flexLinePosition);

    int getMarginBottom();

    int getMarginLeft();

    int getOrder();

    int getHeight();

    int getWidth();

    int getMarginTop();

    void setCrossIndex(int crossIndex);

    float getFlexGrow();

    float getFlexBasisPercent();

    int getMarginRight();

    int getCrossIndex();

    boolean isWrapBefore();

    int getMaxWidth();

    int getMaxHeight();
}
