package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/** AndroidX's {@link androidx.customview.view.AbsSavedState} under the name its subclasses extend. */
public abstract class SavedStateBase extends androidx.customview.view.AbsSavedState {
    protected SavedStateBase(Parcelable superState) {
        super(superState);
    }

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
