/*
 * Adds the stored access token as a bearer header to each OkHttp request, except on the two paths
 * in SKIP_AUTH_PATHS, then reads the response's JSON envelope. When the envelope has code 1001, or
 * code 3000 with one fixed message text, it blocks on an AuthCoroutine that asks the
 * AuthRepository for a new token, and sends the request once more with that token. The response is
 * returned unchanged in these cases: there is no token, the path skips auth, the path is the
 * refresh endpoint, the body does not parse, or the refresh gives no new token.
 */
package app.auth;

import app.data.SessionStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    // Paths that are sent without a bearer token
    public static final Set SKIP_AUTH_PATHS = new HashSet<>(Arrays.asList("/api/v1/auth/anonymous", "/api/v1/auth/phone/code"));

    public final SessionStore tokenStore;

    public final AuthRepository tokenRefresher;

    public AuthInterceptor(SessionStore tokenStore, AuthRepository tokenRefresher, com.google.gson.Gson gson) {
        this.tokenStore = tokenStore;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read from the store's preferences on every call, so a token saved by a
        // refresh shows up on the next request.
        String accessToken = this.tokenStore.getPrefs().getString("accessToken", null);
        String path = request.url().encodedPath();
        // This is an exact match on the encoded path, so a path with a trailing slash or a
        // different prefix still gets the header.
        boolean skipAuth = SKIP_AUTH_PATHS.contains(path);
        if (accessToken != null && !accessToken.isBlank() && !skipAuth) {
            request = request.newBuilder().header("Authorization", "Bearer ".concat(accessToken)).build();
        }
        Response response = chain.proceed(request);
        // The refresh endpoint is left out so that a refresh call's own response never starts
        // another refresh.
        if (accessToken == null || accessToken.isBlank() || skipAuth || path.equals("/api/v1/auth/refresh")) {
            return response;
        }
        // Read the response envelope to see whether the session has to be refreshed
        Integer code = null;
        String message = null;
        boolean parsed = false;
        try {
            // peekBody copies the body without consuming it, so the response returned below can
            // still be read by the caller. A body that is not a JSON object, or a code that is not
            // numeric, throws here and leaves parsed false.
            String body = response.peekBody(Long.MAX_VALUE).string();
            if (!body.isBlank()) {
                JsonObject members = JsonParser.parseString(body).getAsJsonObject();
                JsonElement codeElement = members.get("code");
                code = codeElement != null ? Integer.valueOf(codeElement.getAsInt()) : null;
                JsonElement messageElement = members.get("message");
                if (messageElement != null) {
                    JsonElement primitive = !(messageElement instanceof com.google.gson.JsonPrimitive) ? null : messageElement;
                    if (primitive != null) {
                        message = primitive.getAsString();
                    }
                }
                parsed = true;
            }
        } catch (Exception unused) {
        }
        if (parsed) {
            // Code 1001 refreshes whatever the message is, and code 3000 refreshes only with the
            // fixed message. Code 0, a missing code, or 3000 with any other message returns the
            // response as is.
            if ((code == null || code.intValue() != 1001) && (code == null || code.intValue() != 3000 || !"请先创建或切换门店".equals(message))) {
                return response;
            }
            String refreshedToken;
            try {
                // runBlocking holds the OkHttp thread until the refresh coroutine finishes; if the
                // thread is interrupted, the original response is returned.
                refreshedToken = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AuthCoroutine(this, accessToken));
            } catch (InterruptedException e) {
                return response;
            }
            // A null, blank or unchanged token means the retry would carry the same credentials,
            // so the first response is kept.
            if (refreshedToken == null || refreshedToken.isBlank() || refreshedToken.equals(accessToken)) {
                return response;
            }
            // The first response is closed before the second proceed to free its connection;
            // header() replaces the old Authorization value rather than adding a second one.
            response.close();
            return chain.proceed(request.newBuilder().header("Authorization", "Bearer ".concat(refreshedToken)).build());
        }
        return response;
    }
}
