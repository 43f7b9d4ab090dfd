package app.account

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

internal suspend fun AccountSecurityEventCollector(fragment: AccountSecurityFragment) {
    // Index 2 keeps this handler apart from the 0 and 1 collectors.
    fragment.getSecurityViewModel().events.collect(AccountSecurityHandler(fragment, 2))

}
