package app.helper;

import android.content.Context;

/** A helper bound to the context of the fragment it was made for (ThunkDispatcher kind 4). */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
