package tls

import java.security.cert.Certificate
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion

/** OkHttp's [Handshake] under the name its caller uses. */
typealias SessionHandshake = Handshake

/** Handshake(tlsVersion, cipherSuite, localCertificates, peerCertificatesFn), built through its public factory. */
fun SessionHandshake(
    tlsVersion: TlsVersion,
    cipherSuite: CipherSuite,
    localCertificates: List<*>,
    peerCertificatesFn: () -> List<*>,
): Handshake = Handshake.get(tlsVersion, cipherSuite, peerCertificatesFn().map { it as Certificate }, localCertificates.map { it as Certificate })
