/*
 * Waits 800 ms, then asks the fragment's interstitialGate whether to show an interstitial at the
 * current time.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment

/**
 * 盘点结果页 —— 延迟 800 ms 后，以当前时间尝试弹出提交后的插屏广告。
 */
class SubmitInterstitialCollector(private val fragment: StocktakeResultFragment) {

    suspend fun run() {
        // Cancelling the caller during this wait means the gate is never asked.
        kotlinx.coroutines.delay(800)
        // Passes epoch milliseconds read after the delay, not before it.
        fragment.interstitialGate.shouldShowInterstitial(System.currentTimeMillis())
    }
}
