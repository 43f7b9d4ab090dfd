/*
 * Value holder for a Uri to replace, rejecting null at construction; equality and hash code depend
 * on the Uri alone, so two instances wrapping equal Uris are interchangeable as map keys or in
 * comparisons.
 */
package app.media;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaceUri {
    public final Uri uri;

    public ReplaceUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplaceUri)) {
            return false;
        }
        if (Intrinsics.areEqual(this.uri, ((ReplaceUri) obj).uri)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "Replace(uri=" + this.uri + ")";
    }
}
