package app.logging

import app.auth.LogInterceptor
import okhttp3.logging.HttpLoggingInterceptor

/** Collects the lines OkHttp's logger writes for one call, so LogInterceptor logs the call as one entry. */
class HttpLogCollector(
    private val interceptor: LogInterceptor,
    private val buffer: StringBuilder,
) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        buffer.append(message).append('\n')
    }
}
