package tls

/** OkHttp's [okhttp3.CipherSuite] under the name its caller uses (forJavaName is its own). */
typealias CipherSuiteInfo = okhttp3.CipherSuite
