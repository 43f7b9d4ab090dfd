/*
 * Loads images into ImageView objects with Coil and falls back to a placeholder when there is
 * nothing loadable. loadImage rewrites thumbnail URLs, resolves them through ApiUrlResolver and
 * queues a rounded-corner request whose ThumbnailTarget listener gets both the original and
 * resolved URLs. loadImageAsync instead runs a ThumbnailCacheLoadTask on the shared scope when
 * caching is on.
 */
package app.media;


import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.account2.CachedFetcher;
import app.auth.ApiUrlResolver;
import app.context.TextUtils2;
import scanning.ScanResultHandler;

public final class ImageLoader {
    /**
     * 8 dp converted to pixels with the system density, e.g. density 2.0 gives 16. The value is
     * passed to coil.transform.RoundedCornersTransformation below.
     */
    public static final float defaultPadding;
    /**
     * Read once per loadImageAsync call; while it is null, every call shows the placeholder.
     */
    public static volatile CachedFetcher imageCache;
    /**
     * Its context combines a SupervisorJob with the main immediate dispatcher.
     */
    public static final kotlinx.coroutines.internal.ContextScope scope;
    /**
     * Queried on each loadImage call; a false result sends every http or https URL to the
     * placeholder.
     */
    public static volatile kotlin.jvm.functions.Function0 allowHttp;

    static {
        kotlinx.coroutines.CompletableJob supervisor = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        // Reading the field initializes the dispatchers class.
        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = H5.H_2.a;
        defaultPadding = Resources.getSystem().getDisplayMetrics().density * 8.0f;
        scope = H5.A_2.a(E.g_2.B(supervisor, kotlinx.coroutines.Dispatchers.getMain().getImmediate()));
        allowHttp = new ScanResultHandler(1);
    }

    public static void loadImage(Drawable placeholder, ImageView view, String url, String key, boolean thumbnail, boolean cached) {
        String source;
        if (!thumbnail) {
            source = url;
        } else if (url != null && !G5.e.l0(url)) {
            String path = G5.e.z0(url, '?');
            if (G5.m_2.c0(path, "/images/", false) && !G5.m_2.V(path, ".thumb.jpg", false)) {
                String query = G5.e.w0('?', url, "");
                String thumbnailPath = path.concat(".thumb.jpg");
                source = query.length() == 0 ? thumbnailPath : TextUtils2.concat(thumbnailPath, "?", query);
            } else {
                source = url;
            }
        } else {
            source = null;
        }
        String resolvedUrl = ApiUrlResolver.resolveUrl(source);
        if (resolvedUrl == null || G5.e.l0(resolvedUrl)) {
            showPlaceholder(placeholder, view);
            return;
        }
        if ((G5.m_2.c0(resolvedUrl, "http://", false) || G5.m_2.c0(resolvedUrl, "https://", false)) && !((Boolean) allowHttp.invoke()).booleanValue()) {
            showPlaceholder(placeholder, view);
            return;
        }
        view.setVisibility(0);
        coil.ImageLoader loader = w1.a_2.a(view.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(view.getContext());
        request.data(resolvedUrl);
        request.target(view);
        request.transformations(j1.r_2.I(l5.i.Y(new coil.transform.RoundedCornersTransformation[]{new coil.transform.RoundedCornersTransformation(defaultPadding)})));
        // placeholder(Drawable) also clears the placeholder resource id.
        request.placeholder(placeholder);
        request.listener(new ThumbnailTarget(view, key, url, resolvedUrl, view, placeholder, key, thumbnail, cached));
        loader.enqueue(request.build());
    }

    public static final void loadImageAsync(Drawable placeholder, ImageView view, String url, String key, boolean thumbnail, boolean cached) {
        CachedFetcher cache = imageCache;
        // Falls back to the placeholder when caching is off, no cache is set, or G5.e.l0 accepts
        // url.
        if (!cached || cache == null || G5.e.l0(url)) {
            showPlaceholder(placeholder, view);
        } else {
            H5.A_2.n(scope, null, new ThumbnailCacheLoadTask(cache, url, view, key, placeholder, thumbnail, null), 3);
        }
    }

    public static void showPlaceholder(Drawable placeholder, ImageView view) {
        // Disposing first keeps an earlier request for this view from replacing the placeholder
        // later.
        coil.util.CoilUtils.dispose(view);
        view.setVisibility(0);
        view.setImageDrawable(placeholder);
    }
}
