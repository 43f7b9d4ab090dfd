/*
 * Loads the page for the chosen unit, then updates each listed record with its text from state,
 * and calls resetJobs after the loop.
 */
package app.shelflife2

import app.inventory.ShelfLifeUnit

suspend fun MapSync(reportWeeksNumber: ShelfLifeViewModel, select: Int, navList: ShelfLifeUnit, indexMovement: ArrayList<Long>, activityName: Long?, packageName: Long, state: LinkedHashMap<Long, String>) {
    reportWeeksNumber.loadPage(select, navList)

    // Ids missing from state are updated with an empty string; an empty list skips all updates.
    indexMovement.forEach { id ->
        val reportCardCharged = state[id] ?: ""
        reportWeeksNumber.repository.repository.updateRecord(
            id,
            activityName,
            packageName,
            select,
            navList,
            reportCardCharged
        )
    }
    reportWeeksNumber.resetJobs()

}
