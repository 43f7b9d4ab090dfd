package app.account

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

internal suspend fun AccountSecurityStateCollector2(fragment: AccountSecurityFragment) {
    // Handler index 0; the settings and event collectors pass 1 and 2.
    fragment.getSecurityViewModel().accountState.collect(AccountSecurityHandler(fragment, 0))
}
