/*
 * Converts image request data according to kind. Byte arrays become ByteBuffers, Uris become
 * Files, HttpUrls become strings, resource ids and named android.resource Uris become numeric
 * android.resource Uris, and strings become Uris. map casts data to the type its kind expects, so
 * a mismatched pair throws ClassCastException. The Coil Options supply the Context for resource
 * lookups.
 */
package app.convert;

import coil.request.Options;

import G5.e;

import okhttp3.HttpUrl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UriMapper {

    /**
     * Values 0 to 4 pick a conversion in map; any other value parses a String.
     */
    public final int kind;

    public UriMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Yields a File only for a URI with no scheme or the "file" scheme (not an android_asset one)
     * whose path starts with '/' and has at least one segment. Every other URI yields null.
     */
    private final Object fetch(Uri data, Options options) {
        if (Intrinsics.areEqual(data.getScheme(), "file") && Intrinsics.areEqual(CollectionsKt.firstOrNull(data.getPathSegments()), "android_asset")) {
            return null;
        }
        String scheme = data.getScheme();
        if (scheme == null || Intrinsics.areEqual(scheme, "file")) {
            String path = data.getPath();
            if (path == null) {
                path = "";
            }
            if (e.u0(path, '/')) {
                if ((String) CollectionsKt.firstOrNull(data.getPathSegments()) != null) {
                    if (!Intrinsics.areEqual(data.getScheme(), "file")) {
                        return new File(data.toString());
                    }
                    String path2 = data.getPath();
                    if (path2 != null) {
                        return new File(path2);
                    }
                }
            }
        }
        return null;
    }

    private final Object invoke(HttpUrl data, Options options) {
        return data.toString();
    }

    private final Object resolveAssetSource(Uri data, Options options) throws PackageManager.NameNotFoundException {
        if (!Intrinsics.areEqual(data.getScheme(), "android.resource")) {
            return null;
        }
        String authority = data.getAuthority();
        if (authority == null || e.l0(authority) || data.getPathSegments().size() != 2) {
            return null;
        }
        String authority2 = data.getAuthority();
        if (authority2 == null) {
            authority2 = "";
        }
        Resources resourcesForApplication = options.getContext().getPackageManager().getResourcesForApplication(authority2);
        String str = data.getPathSegments().get(0);
        int identifier = resourcesForApplication.getIdentifier(data.getPathSegments().get(1), str, authority2);
        // getIdentifier returns 0 when no such resource exists, and that is treated as a malformed
        // URI rather than a null result.
        if (identifier == 0) {
            throw new IllegalStateException(("Invalid android.resource URI: " + data).toString());
        }
        return Uri.parse("android.resource://" + authority2 + "/" + identifier);
    }

    public final Object map(Object data, Options options) {
        switch (this.kind) {
            case 0:
                return ByteBuffer.wrap((byte[]) data);
            case 1:
                return fetch((Uri) data, options);
            case 2:
                return invoke((HttpUrl) data, options);
            case 3:
                int resId = ((Number) data).intValue();
                Context context = options.getContext();
                try {
                    if (context.getResources().getResourceEntryName(resId) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException unused) {
                    return null;
                }
                return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
            case 4:
                try {
                    return resolveAssetSource((Uri) data, options);
                } catch (PackageManager.NameNotFoundException exception) {
                    // getResourcesForApplication throws NameNotFoundException for an unknown
                    // package. The exception is rethrown unchanged, and the throw keyword tells
                    // the compiler this branch ends.
                    throw sneakyThrow(exception);
                }
            default:
                return Uri.parse((String) data);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
