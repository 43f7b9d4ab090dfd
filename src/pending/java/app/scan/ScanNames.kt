package app.scan

import android.os.Handler
import android.os.Looper
import com.cyrorio.cyravia.ui.scan.ScanFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

// The names the scan tasks (Kotlin) give the scan view model's state, next to the Java names.

/** Scanning is paused (daily cap or ad window); the task files call it isPaused / awaitingAd. */
val ScanViewModel.isPaused: MutableStateFlow<Boolean> get() = isCapReached
val ScanViewModel.awaitingAd: MutableStateFlow<Boolean> get() = isCapReached
val ScanViewModel.blockReason: MutableStateFlow<PauseReason> get() = blockedReason
typealias ScanBlockReason = PauseReason
fun ScanViewModel.showBlock(reason: PauseReason) = showBlockedReason(reason)

/** The quota and entitlement source of the scan limits. */
val ScanViewModel.quotaManager get() = commerceRepository

/** Set while an inbound-scan quota request runs, so a second one is not started. */
val ScanViewModel.boostInProgress: MutableStateFlow<Boolean> get() = isSubmitting

/** The stock-in record the scans go to (null until the first scan creates one). */
val ScanViewModel.currentRecordId: MutableStateFlow<Long> get() = recordIdState
val ScanViewModel.activeRecordId: MutableStateFlow<Long> get() = recordIdState

val ScanViewModel.scanErrors: MutableSharedFlow<Any> get() = errorEvents
val ScanViewModel.scannedSymbols: MutableSharedFlow<Any> get() = scanEvents

/** Barcodes already offered for product entry; removed again once the scan is committed. */
@Suppress("UNCHECKED_CAST")
val ScanViewModel.pendingSymbols: MutableSet<String> get() = pendingBarcodes as MutableSet<String>

/** Runs [block] on the main thread: at once when already there, else posted to it. */
fun ScanFragment.runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
