/*
 * Asks the account security screen to open the change-phone flow.
 */
package app.account

suspend fun AccountSecurityViewModel.openChangePhone() {
    renameEvents.emit(AccountSecurityEvent.OpenChangePhone)
}
