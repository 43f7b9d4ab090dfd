/*
 * Runs fragment.startScanCollection with the observer each time the view lifecycle reaches
 * STARTED; repeatOnLifecycle cancels that run when the lifecycle drops below STARTED.
 */
package app.scan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.scan.ScanFragment

suspend fun ScanLifecycleCollector(observer: ScanEventHandler, fragment: ScanFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.startScanCollection(observer)
    }
}
