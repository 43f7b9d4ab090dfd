package colors;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** ContextCompat.getColor under the name its callers use. */
public final class ColorResolver {
    private ColorResolver() {}

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
