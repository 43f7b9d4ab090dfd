/*
 * Rebuilds the flex layout classes from a Parcel for Android's parceling and saved-state
 * machinery. One creator class serves three types, and the kind fixed at construction selects what
 * both createFromParcel and newArray produce; any kind other than 10 or 11 falls to the saved
 * state. Reads are positional, so each branch must consume values in exactly the order and types
 * the matching writeToParcel wrote them, or every later field is misread.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.flexlayout.FlexItemLayoutParams;
import app.flexlayout.FlexItemRecyclerParams;
import app.flexlayout.SavedState;

/**
 * Parcelable.Creator shared by the flex layout classes; the kind picks the class: 10 flex item
 * layout params, 11 flex item recycler params, 12 saved state. Each reads back what its
 * writeToParcel wrote, in the same order.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 10: {
                // Width and height start at 0 and are overwritten by the last two reads.
                FlexItemLayoutParams p = new FlexItemLayoutParams(0, 0);
                p.order = in.readInt();
                p.flexGrow = in.readFloat();
                p.flexShrink = in.readFloat();
                p.alignSelf = in.readInt();
                p.flexBasisPercent = in.readFloat();
                p.flexLinePosition = in.readInt();
                p.crossIndex = in.readInt();
                p.maxHeight = in.readInt();
                p.maxWidth = in.readInt();
                // A boolean travels as a byte: any nonzero byte reads back as true.
                p.wrapBefore = in.readByte() != 0;
                p.bottomMargin = in.readInt();
                p.leftMargin = in.readInt();
                p.rightMargin = in.readInt();
                p.topMargin = in.readInt();
                p.height = in.readInt();
                p.width = in.readInt();
                return p;
            }
            case 11: {
                // Same sequence as kind 10 except that no order value is read first.
                FlexItemRecyclerParams p = new FlexItemRecyclerParams(0, 0);
                p.flexGrow = in.readFloat();
                p.flexShrink = in.readFloat();
                p.alignSelf = in.readInt();
                p.flexBasisPercent = in.readFloat();
                p.flexLinePosition = in.readInt();
                p.crossIndex = in.readInt();
                p.maxHeight = in.readInt();
                p.maxWidth = in.readInt();
                p.wrapBefore = in.readByte() != 0;
                p.bottomMargin = in.readInt();
                p.leftMargin = in.readInt();
                p.rightMargin = in.readInt();
                p.topMargin = in.readInt();
                p.height = in.readInt();
                p.width = in.readInt();
                return p;
            }
            default: {
                // Only the anchor position and its offset are restored, two ints in that order.
                SavedState s = new SavedState();
                s.anchorPosition = in.readInt();
                s.anchorOffset = in.readInt();
                return s;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Maps kinds exactly as createFromParcel does, so the array element type matches the
        // objects it creates.
        switch (this.kind) {
            case 10:
                return new FlexItemLayoutParams[size];
            case 11:
                return new FlexItemRecyclerParams[size];
            default:
                return new SavedState[size];
        }
    }
}
