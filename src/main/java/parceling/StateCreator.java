package parceling;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.ExtendableSavedState;

/**
 * Parcelable creator of the saved states, by kind: 8 restores an app.savedstate.ExtendableSavedState.
 * It waits in pending with its only caller, which it constructs.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new ExtendableSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
