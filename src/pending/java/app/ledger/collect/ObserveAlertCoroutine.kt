package app.ledger.collect

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment

internal suspend fun StockLedgerFragment.observeAlert() {
    // retryTrigger has no replay, so results emitted while not collecting are lost.
    viewModel.retrySignal.collect { reconnected ->
        if (reconnected) {
            showMessage("网络已恢复", Colors.COLOR_ON_SURFACE_MUTED)
        } else {
            showMessage("仍未检测到网络，请稍后再试", Colors.COLOR_NOTICE)
        }
    }
}
