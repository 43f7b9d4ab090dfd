package w1;

import android.content.Context;
import coil.Coil;
import coil.ImageLoader;

/** Coil's Coil.imageLoader(context) under the short name its callers use. */
public final class a_2 {
    private a_2() {}

    public static ImageLoader a(Context context) { return Coil.imageLoader(context); }
}
