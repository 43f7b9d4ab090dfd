package app.commerce

import app.account2.CommerceSnapshot
import app.policy.QuotaState
import com.cyrorio.cyravia.R

// How the dev-test screens follow the repository's commerce snapshot (ViewModelCollectJob and
// ScanPointsObserveJob call these as debug).

/** Puts the snapshot's entitlement and one row per quota into the membership test screen state. */
fun CommerceViewModel.debug(snapshot: CommerceSnapshot) {
    @Suppress("UNCHECKED_CAST")
    val flow = uiStateFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>
    val rows = (snapshot.quotas as Map<*, *>).entries.map { entry ->
        val feature = entry.key as String
        QuotaRow(feature, if (feature == "scan_inbound") R.string.quota_feature_scan_inbound else R.string.quota_feature_other, entry.value as QuotaState)
    }
    while (true) {
        val current = flow.value as UiState
        val next = UiState(snapshot.entitlement, rows, current.redeeming, current.buildChannel, current.apiBaseUrl, current.httpLogEnabled)
        if (flow.compareAndSet(current, next)) return
    }
}

/** The ad-test screen re-reads the scan quota and rebuilds its state. */
fun DevTestViewModel.debug(@Suppress("UNUSED_PARAMETER") snapshot: CommerceSnapshot) {
    updateQuota()
    refresh()
}
