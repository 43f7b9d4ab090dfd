package res;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** AndroidX AppCompatResources.getDrawable under the name its caller uses. */
public final class DrawableLoader {
    private DrawableLoader() {}

    public static Drawable load(Context context, int id) { return AppCompatResources.getDrawable(context, id); }
}
