/*
 * Sends a print job as raw bytes over a new TCP socket on the IO dispatcher, so it can be called
 * from the main thread. The socket is closed on every path, and any I/O failure is rethrown as
 * PrintException naming host:port.
 */
package app.printer

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 打印失败，message 为可展示给用户的原因。 */
class PrintException(message: String, cause: Throwable? = null) : IOException(message, cause)

/** 局域网 ESC/POS 小票打印机：把字节原样写到 host:port 的 TCP 连接（常见为 9100 端口）。 */
class Printer {
    suspend fun sendPrintJob(host: String, port: Int, bytes: ByteArray) = withContext(Dispatchers.IO) {
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, port), 5000)
                socket.soTimeout = 5000
                socket.getOutputStream().apply { write(bytes); flush() }
            }
        } catch (e: IOException) {
            // The message falls back to the exception's class name when the exception has no
            // message.
            throw PrintException("$host:$port ${e.message ?: e.javaClass.simpleName}", e)
        }
    }
}
