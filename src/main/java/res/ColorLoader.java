package res;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** AndroidX ContextCompat.getColor under the name its caller uses. */
public final class ColorLoader {
    private ColorLoader() {}

    public static int load(Context context, int id) { return ContextCompat.getColor(context, id); }
}
