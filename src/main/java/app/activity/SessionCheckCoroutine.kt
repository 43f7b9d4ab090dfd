/*
 * Suspends while the flow is active, sending each emitted user id to login handling and each null
 * to logout handling.
 */
package app.activity

import com.cyrorio.cyravia.ui.main.MainActivity

suspend fun MainActivity.checkSession() {
    session.userIdFlow.collect {
        if (it != null) {
            onUserLoggedIn(it)
        } else {
            onUserLoggedOut()
        }
    }
}
