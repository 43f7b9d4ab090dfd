/*
 * Parcelable saved state that adds a map from string keys to Bundles on top of SavedStateBase.
 * writeToParcel writes the base state, the entry count, all keys as a string array and all Bundles
 * as a typed array; the Parcel constructor reads them back in the same order and rebuilds the map
 * by pairing keys and Bundles at the same index. The Parcelable constructor starts with an empty
 * map.
 */
package app.savedstate;

import parceling.StateCreator;

import collection.StateMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import customview.SavedStateBase;

public final class ExtendableSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR;
    public final StateMap states;

    static {
        CREATOR = new StateCreator(8);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int iReadInt = parcel.readInt();
        // Both arrays are sized from the count just read, so the array reads fill arrays whose
        // lengths match what was written.
        String[] strArr = new String[iReadInt];
        Bundle[] bundleArr = new Bundle[iReadInt];
        parcel.readStringArray(strArr);
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        StateMap stateMap = new StateMap(iReadInt);
        for (int i = 0; i < iReadInt; i++) {
            stateMap.put(strArr[i], bundleArr[i]);
        }
        this.states = stateMap;
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override // customview.SavedStateBase
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        StateMap stateMap = this.states;
        int i = stateMap.size;
        parcel.writeInt(i);
        String[] strArr = new String[i];
        Bundle[] bundleArr = new Bundle[i];
        // Keys and values are copied at the same index, so position i in the two arrays forms one
        // entry when read back.
        for (int i2 = 0; i2 < i; i2++) {
            strArr[i2] = (String) stateMap.getKey(i2);
            bundleArr[i2] = (Bundle) stateMap.getValue(i2);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new StateMap(0);
    }
}
