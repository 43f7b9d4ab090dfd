package tasks

import android.view.View
import coil.util.CoilUtils

/** Coil's per-view request manager: cancel() drops the image request running for the view. */
class ViewTasks private constructor(private val view: View) {
    fun cancel() = CoilUtils.dispose(view)

    companion object {
        @JvmStatic
        fun of(view: View): ViewTasks = ViewTasks(view)
    }
}
