/*
 * Resolves scanned barcodes against an archive in coroutines and publishes per-barcode progress
 * and a contribution hint as state flows. startLookup launches one job per new barcode and records
 * it in jobs. lookupProduct marks the barcode as loading, then replaces that with a resolved or
 * cloud-failure event. Archive hits are merged into the stock repository reached through the
 * calendar binding's delegate.
 */
package app.stocktake2

import app.account2.StockRepository
import app.shared.CalendarBinding
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductLookup(
	internal val data: StockRepository,
	private val repository: ArchiveLookup,
	private val client: CalendarBinding,
	private val scope: CoroutineScope
) {
	/**
	 * Each barcode keeps only its latest event; updateResult replaces entries, and nothing in this
	 * class removes them.
	 */
	private val resultsState = MutableStateFlow(emptyMap<String, ErrorEvent>())

	val results = resultsState.asStateFlow()

	/**
	 * Latest barcode with something left to contribute: an archive miss or an incomplete
	 * archive entry.
	 */
	val lastScanState = MutableStateFlow<ContributionHint?>(null)
	val lastScan = lastScanState.asStateFlow()

	internal val jobs = ConcurrentHashMap<String, Job>()

	suspend fun lookupProduct(barcode: String) {
		updateResult(barcode, LoadingEvent)
		val resolution = try {
			repository.lookupArchive(barcode)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			// any other lookup error is reported like a cloud failure
			CloudFailure
		}
		when (resolution) {
			is ArchiveHit -> {
				val product = resolution.archive
				(client.delegate as StockRepository).mergeArchiveProduct(barcode, product)
				updateResult(barcode, ResolvedEvent)
				// A complete hit clears the hint only when it points at this barcode. A hint for A
				// survives a complete hit for B, but a complete hit for A sets it to null.
				lastScanState.value = when {
					product.incomplete -> ContributionHint(barcode, true)
					else -> lastScanState.value?.takeIf { it.barcode != barcode }
				}
			}
			CloudMiss -> {
				updateResult(barcode, ResolvedEvent)
				lastScanState.value = ContributionHint(barcode, false)
			}
			// Failures leave lastScan unchanged.
			CloudFailure, InvalidBarcode, CloudUnavailable, CloudRejected -> {
				updateResult(barcode, CloudFailureEvent)
			}
		}
	}

	fun startLookup(barcode: String) {
		// Blank barcodes and barcodes already in jobs are skipped, so a repeated scan of one code
		// starts no second lookup.
		if (barcode.isBlank() || jobs.containsKey(barcode)) {
			return
		}
		jobs.put(barcode, scope.launch { lookupProduct(barcode) })
	}

	private fun updateResult(barcode: String, result: ErrorEvent) {
		resultsState.update { it + (barcode to result) }
	}
}
