/*
 * Logs each HTTP exchange to Logcat under the tag CyraViaHttp. The level is chosen per request by
 * a LogLevel header, or else by forceBody and the shared level field. For every logged call it
 * creates a fresh HttpLoggingInterceptor that writes through HttpLogCollector into one
 * StringBuilder, so an exchange is written as a single log entry after the call returns or fails.
 */
package app.auth;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import android.util.Log;

import app.logging.HttpLogCollector;

import java.io.IOException;
import java.util.Locale;

public final class LogInterceptor implements Interceptor {

    // 1 = NONE, 2 = BASIC, 3 = HEADERS, 4 = BODY
    public volatile int level;

    /**
     * When set, BODY logging is used for any request without a recognised LogLevel header; it is
     * volatile so a change on another thread is seen by later requests.
     */
    public volatile boolean forceBody;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String strA = request.header("LogLevel");
        int i;
        if (strA != null) {
            String upperCase = strA.toUpperCase(Locale.ROOT);
            // An explicit header wins over forceBody, matched without regard to case; an unknown
            // value such as debug falls back to forceBody or level.
            switch (upperCase) {
                case "BODY":
                    i = 4;
                    break;
                case "NONE":
                    i = 1;
                    break;
                case "BASIC":
                    i = 2;
                    break;
                case "HEADERS":
                    i = 3;
                    break;
                default:
                    if (this.forceBody) {
                        i = 4;
                    } else {
                        i = this.level;
                    }
                    break;
            }
        } else {
            if (this.forceBody) {
                i = 4;
            } else {
                i = this.level;
            }
        }
        // At level 1 the request goes straight through, with no logger and no buffer.
        if (i == 1) {
            return chain.proceed(request);
        }
        // Bodies larger than 100000 bytes are logged with headers only
        int i7 = i;
        // Example: a BODY request with Content-Length 250000 is logged at HEADERS. A missing or
        // non-numeric header keeps BODY, because the parse error is swallowed.
        if (i == 4) {
            try {
                String contentLength = request.header("Content-Length");
                if (contentLength != null && Long.parseLong(contentLength) > 100000L) {
                    i7 = 3;
                }
            } catch (Exception ignored) {
            }
        }
        StringBuilder sb2 = new StringBuilder();
        HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor(new HttpLogCollector(this, sb2));
        // Levels 1 to 4 map onto the enum's order NONE, BASIC, HEADERS, BODY by subtracting one.
        httpLogger.setLevel(HttpLoggingInterceptor.Level.values()[i7 - 1]);
        try {
            Response response = httpLogger.intercept(chain);
            Log.d("CyraViaHttp", sb2.toString());
            return response;
        } catch (Exception e7) {
            // Only IOExceptions are logged as failures, together with whatever was collected
            // before the error; other exceptions are rethrown without logging.
            if (!(e7 instanceof IOException)) {
                throw e7;
            }
            Log.d("CyraViaHttp", sb2.toString());
            Log.d("CyraViaHttp", request.method() + " " + request.url() + " failed");
            throw e7;
        }
    }
}
