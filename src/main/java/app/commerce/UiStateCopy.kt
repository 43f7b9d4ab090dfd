package app.commerce

import app.policy.Entitlement

/** Named-argument copy of the Java state class, as the Kotlin jobs call it. */
internal fun UiState.copy(
    entitlement: Entitlement? = this.entitlement,
    rows: List<*> = this.rows,
    redeeming: Boolean = this.redeeming,
    buildChannel: String? = this.buildChannel,
    apiBaseUrl: String? = this.apiBaseUrl,
    httpLogEnabled: Boolean = this.httpLogEnabled,
): UiState = UiState(entitlement, rows, redeeming, buildChannel, apiBaseUrl, httpLogEnabled)
