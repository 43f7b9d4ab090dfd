/*
 * Loads page c for unit d, updates record f with those values, then calls resetJobs.
 */
package app.shelflife2

import app.inventory.ShelfLifeUnit

suspend fun RetrySync(s: ShelfLifeViewModel, c: Int, d: ShelfLifeUnit, f: Long, i: Long?, a: Long, b: String) {
    s.loadPage(c, d)
    s.repository.repository.updateRecord(f, i, a, c, d, b)
    s.resetJobs()
}
