/*
 * Calls focusCenter on the camera once a second for as long as the calling coroutine stays active.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment
import androidx.camera.core.Camera
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object StocktakePeriodicTicker {

    /**
     * 協程存活期間每秒刷新一次
     */
    suspend fun tickEverySecond(f: StocktakeCountFragment, camera: Camera) {
        // The loop also continues when the context holds no Job.
        while (coroutineContext[Job]?.isActive != false) {
            // Cancellation throws here, so the loop ends before another focus call.
            delay(1000)
            StocktakeCountFragment.focusCenter(camera)
        }
    }

}
