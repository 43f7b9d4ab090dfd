package app.scan

import app.account2.StockRepository
import com.cyrorio.cyravia.ui.scan.ScanFragment
import kotlin.coroutines.Continuation
import kotlin.random.Random

/**
 * Internal codes for products without a barcode: EAN-13 numbers in the in-store range (prefix 2),
 * with their check digit, that no product of the store uses yet.
 */
class InternalCodeSource(private val repository: StockRepository) {
    suspend fun sync(): String? {
        repeat(10) {
            val body = "2" + (1..11).joinToString("") { Random.nextInt(10).toString() }
            val sum = body.mapIndexed { i, c -> (c - '0') * if (i % 2 == 0) 1 else 3 }.sum()
            val code = body + (10 - sum % 10) % 10
            if (repository.findProductWithGroups(code) == null) return code
        }
        return null
    }
}

/** The scan screen's source of internal codes, over the store's products. */
val ScanViewModel.syncSource: InternalCodeSource get() = InternalCodeSource(barcodeRepository.repository())

/** The manual stock-in dialog's "internal code" action (kind 0, on the scan screen): a fresh internal code. */
class RemoteFetchTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val owner: Any, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend () -> String?, java.io.Serializable {
    override suspend fun invoke(): String? = (owner as ScanFragment).scanViewModel.syncSource.sync()
}
