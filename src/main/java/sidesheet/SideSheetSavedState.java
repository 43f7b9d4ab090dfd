/*
 * Carries a side sheet's state int through a Parcel on top of the superclass's saved data.
 * writeToParcel appends the int after the superclass's fields, and the parcel constructor reads it
 * back after the superclass has read its own, so the two orders must stay matched.
 */
package sidesheet;

import parcelutil.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.SavedStateBase;

public final class SideSheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new StateCreator(7);
    public final int sheetState;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.sheetState = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.sheetState);
    }

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        super(AbsSavedState.EMPTY_STATE);
        // Snapshots the state at construction time. The superclass gets EMPTY_STATE, so no parent view
        // state travels with it.
        this.sheetState = sideSheetBehavior.getState();
    }
}
