package compat.receiver;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;

/** AndroidX {@link ContextCompat} under the name and member names its callers use. */
public final class ColorCompat {
    private ColorCompat() {}

    public static int getColor(Context context, int id) { return ContextCompat.getColor(context, id); }

    public static ColorStateList getColorStateList(Context context, int id) { return ContextCompat.getColorStateList(context, id); }

    public static <T> T getService(Context context, Class<T> type) { return ContextCompat.getSystemService(context, type); }
}
