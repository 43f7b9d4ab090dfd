/*
 * Rebuilds a SwitchSavedState from a Parcel. The superclass state is read first, then one int
 * where only 1 means checked, matching the order used by writeToParcel.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.checks.NullChecks;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        NullChecks.checkParameter(in, "parcel");
        SwitchSavedState state = new SwitchSavedState(in);
        state.checked = in.readInt() == 1;
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SwitchSavedState[size];
    }
}
