/*
 * Reruns checkSession each time the activity reaches STARTED and cancels it when the activity
 * drops below that state.
 */
package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.main.MainActivity

suspend fun MainActivity.launchOnStart() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        checkSession()
    }
}
