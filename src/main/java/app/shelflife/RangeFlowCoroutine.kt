package app.shelflife

import app.inventory.LifeRecordItem
import app.media.DateUtils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Switches to the records of the selected preset's range each time [selection] changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun ShelfLifeViewModel.rangeFlow(
    selection: Flow<Pair<ShelfLifeMode, Long>>,
): Flow<List<LifeRecordItem>> = selection.flatMapLatest { (preset, start) ->
    when (preset) {
        // flatMapLatest cancels the previous query on each new selection. MONTH spans one month
        // from the selected start and passes null rather than a boolean.
        ShelfLifeMode.BY_MONTH -> queries.observeLifeRecordsInRange(start, DateUtils.addMonths(1, start), null)

        // todayMillis is read when the selection emits, so the PAST range ends at that moment
        // until the next selection.
        ShelfLifeMode.EXPIRED -> queries.observeLifeRecordsInRange(0, todayMillis, false)

        // upcoming records over the next 3650 days
        ShelfLifeMode.NEAR_EXPIRY -> ExpiryRangeFlow(
            queries.observeLifeRecordsInRange(
                todayMillis,
                315360000000L + todayMillis,
                false,
            ),
            this@rangeFlow,
            0,
        )
    }
}

/**
 * Same as [rangeFlow] for a preset alone; the month preset yields an empty list.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun ShelfLifeViewModel.presetFlow(
    selection: Flow<ShelfLifeMode>,
): Flow<List<LifeRecordItem>> = selection.flatMapLatest { preset ->
    when (preset) {
        ShelfLifeMode.BY_MONTH -> ColdFlow<List<LifeRecordItem>>(
            1,
            emptyList<LifeRecordItem>(),
        )

        // Unlike rangeFlow, the queries here pass true as the third argument.
        ShelfLifeMode.EXPIRED -> queries.observeLifeRecordsInRange(0, todayMillis, true)

        // upcoming records over the next 3650 days
        ShelfLifeMode.NEAR_EXPIRY -> ExpiryRangeFlow(
            queries.observeLifeRecordsInRange(
                todayMillis,
                315360000000L + todayMillis,
                true,
            ),
            this@presetFlow,
            1,
        )
    }
}
