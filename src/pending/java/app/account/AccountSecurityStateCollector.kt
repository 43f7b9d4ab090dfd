package app.account

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

/** 收集 ViewModel 的事件流并逐个处理。 */
internal suspend fun AccountSecurityFragment.collectAccountSecurityState() {
    // Each event is handled to completion before the next is taken.
    profileViewModel.events.collect { handleEvent(it) }
}
