/*
 * Deferred thumbnail load for a list item that runs only if the view is still tagged with the
 * expected barcode, then either hands off to ImageLoader.loadImageAsync or enqueues a Coil
 * request. The fallback is used when the resolved URL is missing, blank or equal to currentUrl, or
 * when it is http(s) while ImageLoader.allowHttp reports false. Otherwise Coil loads the resolved
 * URL with rounded corners and the placeholder.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cyrorio.cyravia.R;

import app.auth.ApiUrlResolver;
import app.common.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.shape.CornerRadii;
import flow.FlowUtils;
import imagecache.CacheHolder;
import coil.request.ImageRequest;
import imagerequest.LoadAction;
import text.search.StringUtils;
import kotlin.text.StringsKt;

public final class ThumbnailTarget implements LoadAction {
    public final ImageView imageView;
    public final String expectedTag;
    public final String url;
    public final String currentUrl;
    public final ImageView targetView;
    public final Drawable placeholder;
    public final String fallbackKey;
    public final boolean animate;
    public final boolean circleCrop;

    public ThumbnailTarget(ImageView imageView, String expectedTag, String url, String currentUrl, ImageView targetView,
                    Drawable placeholder, String fallbackKey, boolean animate, boolean circleCrop) {
        this.imageView = imageView; this.expectedTag = expectedTag; this.url = url;
        this.currentUrl = currentUrl; this.targetView = targetView;
        this.placeholder = placeholder; this.fallbackKey = fallbackKey;
        this.animate = animate; this.circleCrop = circleCrop;
    }

    @Override
    public final void load() {
        // Guard: only execute if the view is still showing the same barcode
        if (!Intrinsics.areEqual(this.imageView.getTag(R.id.tag_thumb_barcode), this.expectedTag)) {
            // A recycled view that is now bound to another item makes this load stale, so the load
            // is dropped.
            return;
        }
        String effectiveUrl = ApiUrlResolver.resolveUrl(this.url);
        // For example, a url that resolves to the same string as currentUrl skips the network
        // request and uses the fallback path.
        if (effectiveUrl == null || StringUtils.isBlank(effectiveUrl) || effectiveUrl.equals(this.currentUrl)) {
            ImageLoader.loadImageAsync(this.placeholder, this.targetView, this.fallbackKey, this.url, this.animate, this.circleCrop);
            return;
        }
        if ((StringsKt.startsWith(effectiveUrl, "http://", false) || StringsKt.startsWith(effectiveUrl, "https://", false)) && !(Boolean)ImageLoader.allowHttp.invoke()) {
            ImageLoader.loadImageAsync(this.placeholder, this.targetView, this.fallbackKey, this.url, this.animate, this.circleCrop);
            return;
        }
        ImageView imageView = this.targetView;
        coil.ImageLoader iImageLoader = CacheHolder.getInstance(imageView.getContext());
        ImageRequest.Builder item = new ImageRequest.Builder(imageView.getContext());
        item.data(effectiveUrl);
        item.target(imageView);
        // ImageLoader.defaultPadding is used as the corner radius.
        item.transformations(AppUtils.toUnmodifiableList(FlowUtils.toList(new CornerRadii[]{new CornerRadii(ImageLoader.defaultPadding)})));
        Drawable drawable = this.placeholder;
        item.placeholder(drawable);
        item.error(0);
        // The listener gets the same view, placeholder, fallback key, url and flags as the
        // fallback path.
        item.listener(new FileMetadata(
                this.targetView, this.fallbackKey, this.targetView, drawable,
                this.fallbackKey, this.url, this.animate, this.circleCrop));
        iImageLoader.enqueue(item.build());
    }
}
