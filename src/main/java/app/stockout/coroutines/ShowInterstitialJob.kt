/*
 * Waits 800 ms, then asks the adapter whether to show an interstitial, passing the current
 * wall-clock time in milliseconds.
 */
package app.stockout.coroutines

import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment
import kotlinx.coroutines.delay

internal suspend fun StockOutResultFragment.showInterstitialJob() {
    delay(800)
    itemsAdapter.shouldShowInterstitial(System.currentTimeMillis())
}
