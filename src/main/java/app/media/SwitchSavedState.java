/*
 * Saved view state for a switch that adds one checked flag to the base state. writeToParcel writes
 * the flag after the superclass data, and SavedStateCreator reads it back in that order.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.checks.NullChecks;

public final class SwitchSavedState extends View.BaseSavedState {
    public static final SavedStateCreator CREATOR = new SavedStateCreator();
    public boolean checked;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        NullChecks.checkParameter(out, "out");
        super.writeToParcel(out, flags);
        // Stored as 1 or 0, because CREATOR treats only 1 as checked.
        out.writeInt(this.checked ? 1 : 0);
    }

    public SwitchSavedState(Parcel source) {
        super(source);
    }

    public SwitchSavedState(Parcelable superState) {
        super(superState);
    }
}
