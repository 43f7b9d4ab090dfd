/*
 * Suspend function object that, when invoked, ties the settings collectors to the fragment's view
 * lifecycle rather than the fragment's own.
 */
package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.settings.SettingsStartCoroutine
import com.cyrorio.cyravia.ui.settings.SettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs the settings collectors (SettingsStartCoroutine) while the settings view is STARTED. */
class SettingsCollectBlock(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts the block on each move to STARTED, cancels it on dropping below
        // STARTED, and suspends until the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            (SettingsStartCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
