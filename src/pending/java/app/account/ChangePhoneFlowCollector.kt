package app.account

import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment

/**
 * Each event is handled fully before the next one is received.
 */
internal suspend fun ChangePhoneFragment.collectEvents() {
    phoneViewModel.events.collect { event -> handleEvent(event) }
}
