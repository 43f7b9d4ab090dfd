package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import kotlinx.coroutines.delay

/**
 * Collects the selected date, waiting briefly first if the calendar view is not initialised yet.
 */
internal suspend fun shelfLifeCalendarDelayCollector(fragment: ShelfLifeCalendarFragment, fProcess: kotlin.jvm.internal.Ref.LongRef) {
    // Throws if the binding has already been cleared.
    val binding = fragment.binding!!
    // Waits once only; collection then starts even if initialisation is still pending.
    if (!binding.calendarView.hasInit) {
        delay(300L)
    }
    fragment.viewModel.selectedDate.collect(ShelfLifeCalendarDateCollector(fragment, 0, fProcess))
}
