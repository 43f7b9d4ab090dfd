/*
 * Immutable pair of an image URL, which may be null, and an upload-failure flag, compared by value
 * in equals and hashCode.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedProductImage {
    public final String url;
    public final boolean uploadFailed;

    public ResolvedProductImage(String url, boolean uploadFailed) {
        this.url = url;
        this.uploadFailed = uploadFailed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedProductImage)) {
            return false;
        }
        ResolvedProductImage other = (ResolvedProductImage) obj;
        return Intrinsics.areEqual(this.url, other.url) && this.uploadFailed == other.uploadFailed;
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        // A null url counts as 0, so null with uploadFailed true hashes to 1231.
        return Boolean.hashCode(this.uploadFailed) + ((url == null ? 0 : url.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ResolvedProductImage(url=" + this.url + ", uploadFailed=" + this.uploadFailed + ")";
    }
}
