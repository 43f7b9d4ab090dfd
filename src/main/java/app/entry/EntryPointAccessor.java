package app.entry;

import android.content.Context;
import dagger.hilt.android.EntryPointAccessors;

/** Hilt's EntryPointAccessors.fromApplication under the name its callers use. */
public final class EntryPointAccessor {
    private EntryPointAccessor() {}

    public static Object fromContext(Context context, Class<?> entryPoint) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }
}
