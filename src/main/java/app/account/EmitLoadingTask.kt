/*
 * Asks the account security screen to open the delete-account flow.
 */
package app.account

suspend fun AccountSecurityViewModel.openDeleteAccount() {
    renameEvents.emit(AccountSecurityEvent.OpenDeleteAccount)
}
