/*
 * Carries an anchor position and offset through a Parcel so they can be restored.
 */
package app.flexlayout;

import android.os.Parcel;
import android.os.Parcelable;

import common.Helpers;
import parcel.ParcelableCreator;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(12);
    public int anchorPosition;
    public int anchorOffset;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return Helpers.appendWithSuffix(new StringBuilder("SavedState{mAnchorPosition=").append(this.anchorPosition).append(", mAnchorOffset="), this.anchorOffset, '}');
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Position is written before offset, and since Parcel values are positional any reader
        // must take them back in that order.
        dest.writeInt(this.anchorPosition);
        dest.writeInt(this.anchorOffset);
    }

}
