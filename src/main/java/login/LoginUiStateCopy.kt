package login

/** Named-argument copy of the Java state class, as the Kotlin actions call it. */
internal fun LoginUiState.copy(
    mode: LoginType = this.mode,
    loggingIn: Boolean = this.loggingIn,
    guestEntering: Boolean = this.guestEntering,
): LoginUiState = LoginUiState(mode, loggingIn, guestEntering)
