@file:JvmName("DayStarts")

package app.shared

import app.inventory.ShelfLifeUnit
import app.media.DateUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The start of today in ms, and again after each midnight: the day the stock-in screen's queries cover. */
fun dayStarts(): Flow<Long> = flow {
    while (true) {
        val start = DateUtils.startOfToday()
        emit(start)
        delay(DateUtils.addUnits(start, 1, ShelfLifeUnit.DAY) - System.currentTimeMillis())
    }
}
