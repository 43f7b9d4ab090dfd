package app.stockout.coroutines

import androidx.camera.core.Camera
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ScanPollLoop(
    private val f: StockOutScanFragment,
    private val observer: Camera    ,
) {
    // Refreshes the camera once a second while the scope is active
    suspend fun run(
        scope: CoroutineScope
    ) {
        while (scope.isActive) {
            // Waiting before refreshing means the first refresh comes one second after start, not
            // immediately.
            delay(1000)
            StockOutScanFragment.focusCameraAtCenter(observer)
        }
    }
}
