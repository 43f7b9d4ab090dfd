package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the home screen's day in step with the view model's [DashboardViewModel.selectedDate]:
 * mode 0 stores each day start in [day], which the chart reads as its first bin's day.
 */
class ShelfLifeCalendarDateCollector(
    val fragment: ShelfLifeCalendarFragment,
    val mode: Int,
    val day: Ref.LongRef,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        day.element = value
    }
}
