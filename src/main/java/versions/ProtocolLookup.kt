package versions

/** OkHttp's [okhttp3.TlsVersion] under the name its caller uses (forJavaName is its own). */
typealias ProtocolLookup = okhttp3.TlsVersion
