package app.scan

import androidx.camera.core.Camera
import com.cyrorio.cyravia.ui.scan.ScanFragment
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Re-applies center focus to the camera once a second for as long as the
 * calling coroutine stays active.
 */
suspend fun ScanFragment.runCenterFocusLoop(camera: Camera) {
    while (coroutineContext.isActive) {
        // The delay comes first, so focus is first re-applied one second after starting.
        delay(1000L)
        ScanFragment.setCenterFocus(camera)
    }
}
