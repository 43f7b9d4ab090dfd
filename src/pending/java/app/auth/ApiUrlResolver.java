package app.auth;

import R5.w_2;

public final class ApiUrlResolver {

    // Relative paths are resolved against the API base URL; absolute URLs are returned as they are
    public static String resolveUrl(String url) {
        Object resolved;
        // A null url yields null.
        if (url == null || G5.e.l0(url)) {
            return null;
        }
        if (!G5.m_2.c0(url, "http://", false) && !G5.m_2.c0(url, "https://", false)) {
            try {
                Q0.l_2 baseBuilder = new Q0.l_2();
                baseBuilder.h(null, "https://api.backend.example/");
                Q0.l_2 resolvedBuilder = baseBuilder.a().f(url);
                w_2 resolvedUrl = resolvedBuilder != null ? resolvedBuilder.a() : null;
                resolved = resolvedUrl != null ? resolvedUrl.i : null;
            } catch (Throwable th) {
                resolved = E.g_2.m(th);
            }
            // If building the URL throws, the relative url is returned unchanged rather than null.
            if (resolved instanceof kotlin.Result.Failure) {
                resolved = null;
            }
            String result = (String) resolved;
            if (result != null) {
                url = result;
            }
        }
        return url;
    }
}
