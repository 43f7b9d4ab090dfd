/*
 * Successful upload outcome that holds a URL; its constructor stores the URL without a null check.
 */
package app.stocktake2;

import app.context.TextUtils2;
import app.kotlin.reflect.NullChecks;

/** Successful outcome carrying a URL. */
public final class UrlResult implements UploadResult {
    public final String url;

    public UrlResult(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlResult)) {
            return false;
        }
        // Equality compares only the URL strings through NullChecks.equal, and the hash is the
        // URL's own string hash.
        return NullChecks.equal(this.url, ((UrlResult) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtils2.wrap("Ok(url=", this.url, ")");
    }
}
