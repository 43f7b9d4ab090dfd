package app.auth;

import okhttp3.HttpUrl;

public final class ApiUrlResolver {

    /** The API base URL: the system property cyravia.baseUrl (tests and the start point it at this machine), else the built-in host. */
    public static String baseUrl() {
        return System.getProperty("cyravia.baseUrl", "https://api.backend.example/");
    }

    // Relative paths are resolved against the API base URL; absolute URLs are returned as they are
    public static String resolveUrl(String url) {
        Object resolved;
        // A null url yields null.
        if (url == null || url.isBlank()) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                HttpUrl resolvedUrl = HttpUrl.get(baseUrl()).resolve(url);
                resolved = resolvedUrl != null ? resolvedUrl.toString() : null;
            } catch (Throwable th) {
                resolved = null;
            }
            // If building the URL throws, the relative url is returned unchanged rather than null.
            String result = (String) resolved;
            if (result != null) {
                url = result;
            }
        }
        return url;
    }
}
