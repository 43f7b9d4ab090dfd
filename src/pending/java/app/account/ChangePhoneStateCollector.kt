package app.account

import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment

/**
 * Suspends while the state flow stays open, rendering each emission in order.
 */
internal suspend fun ChangePhoneFragment.collectStateUpdates() {
    phoneViewModel.state.collect { state -> renderState(state) }
}
