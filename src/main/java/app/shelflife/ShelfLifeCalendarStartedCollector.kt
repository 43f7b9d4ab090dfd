package app.shelflife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Runs the fragment's observers while its view lifecycle is at least STARTED.
 */
internal suspend fun shelfLifeCalendarStartedCollector(fragment: ShelfLifeCalendarFragment) {
    // Observers are cancelled below STARTED and relaunched on return; this suspends until the view
    // is destroyed.
    fragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        ShelfLifeCalendarLoader(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
    )
}
