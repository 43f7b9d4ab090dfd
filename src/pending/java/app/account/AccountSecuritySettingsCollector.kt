package app.account

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

private suspend fun AccountSecuritySettingsCollector(fragment: AccountSecurityFragment) {
    // Same handler type as the account state collector, selected by index 1.
    fragment.getSecurityViewModel().settingsState.collect(AccountSecurityHandler(fragment, 1))
}
