package app.preview;

import android.util.SparseArray;

/** Fills the ad SDK's bridge request: the call code under its key and the expected result type under another. */
public final class PreviewHolder {
    private PreviewHolder() {
    }

    public static void putEntries(int typeKey, SparseArray<Object> entries, int codeKey, int code, Class<?> resultType) {
        entries.put(codeKey, code);
        entries.put(typeKey, resultType);
    }
}
