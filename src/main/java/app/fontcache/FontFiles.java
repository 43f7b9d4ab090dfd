package app.fontcache;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.graphics.TypefaceCompatUtil;
import java.io.File;

/** AndroidX TypefaceCompatUtil's temp file and resource copy under the names their callers use. */
public final class FontFiles {
    private FontFiles() {}

    public static File createTempFile(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    public static boolean copyResource(File file, Resources resources, int id) {
        return TypefaceCompatUtil.copyToFile(file, resources, id);
    }
}
