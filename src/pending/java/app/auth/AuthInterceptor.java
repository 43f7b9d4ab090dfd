package app.auth;

import H5.A_2;

import R5.F_2;
import R5.K_2;
import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;

import app.data.TokenStore;
import app.shared.TaggedHolder;

import app.database.migration.c0_2;

import java.util.Set;

import flow.C_2;

/**
 * Adds the stored bearer token to each request. When the response envelope asks for it, the token
 * is refreshed once and the request retried.
 */
public final class AuthInterceptor implements Interceptor {

    // Paths that are sent without a bearer token
    public static final Set SKIP_AUTH_PATHS = C_2.V(new String[]{"/api/v1/auth/anonymous", "/api/v1/auth/phone/code"});

    public final TokenStore tokenStore;

    public final TokenRefresher tokenRefresher;

    public AuthInterceptor(TokenStore tokenStore, TokenRefresher tokenRefresher, com.google.gson.Gson gson) {
        this.tokenStore = tokenStore;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    public final K_2 intercept(Chain chain) {
        W5.f_2 realChain = (W5.f_2) chain;
        F_2 request = realChain.e;
        // With no stored token, no header is added and the refresh check below is skipped.
        String accessToken = this.tokenStore.preferences.getString("accessToken", null);
        String path = request.a_6.b();
        boolean skipAuth = SKIP_AUTH_PATHS.contains(path);
        if (accessToken != null && !G5.e.l0(accessToken) && !skipAuth) {
            c0_2 builder = request.b();
            builder.j("Authorization", "Bearer ".concat(accessToken));
            request = builder.d();
        }
        K_2 response = realChain.b(request);
        // The refresh endpoint is excluded so a failing refresh cannot start another refresh.
        if (accessToken == null || G5.e.l0(accessToken) || skipAuth || path.equals("/api/v1/auth/refresh")) {
            return response;
        }
        // Read the response envelope to see whether the session has to be refreshed
        TaggedHolder taggedHolder = null;
        try {
            String body = response.o().string();
            if (!G5.e.l0(body)) {
                com.google.gson.internal.LinkedTreeMap members = a.a_2.F(body).b().a;
                x3.f_2 codeElement = (x3.f_2) members.get("code");
                Integer code = codeElement != null ? Integer.valueOf(codeElement.a()) : null;
                String message = null;
                x3.f_2 messageElement = (x3.f_2) members.get("message");
                if (messageElement != null) {
                    x3.f_2 primitive = !(messageElement instanceof com.google.gson.JsonPrimitive) ? null : messageElement;
                    if (primitive != null) {
                        message = primitive.d();
                    }
                }
                taggedHolder = new TaggedHolder(code, message, 12, false);
            }
        } catch (Exception unused) {
        }
        if (taggedHolder != null) {
            Integer code = (Integer) taggedHolder.first;
            // Refresh only for code 1001, or for code 3000 with exactly this message. Any other
            // code, or no code, returns the response.
            if ((code == null || code.intValue() != 1001) && (code == null || code.intValue() != 3000 || !y5.k_2.a((String) taggedHolder.second, "请先创建或切换门店"))) {
                return response;
            }
            RefreshTokenTask refreshTask = new RefreshTokenTask(this, accessToken, null);
            String refreshedToken = (String) A_2.r(o5.j.a, refreshTask);
            // A missing or unchanged token would only repeat the failed call, so the original
            // response is returned.
            if (refreshedToken == null || G5.e.l0(refreshedToken) || refreshedToken.equals(accessToken)) {
                return response;
            }
            response.close();
            c0_2 retryBuilder = request.b();
            retryBuilder.j("Authorization", "Bearer ".concat(refreshedToken));
            // Exactly one retry; its response is returned whatever its code.
            return realChain.b(retryBuilder.d());
        }
        return response;
    }
}
