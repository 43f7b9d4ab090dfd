package di;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

/** Hilt's EntryPointAccessors under the name the sync worker calls: the application component seen as an entry point. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }
}
