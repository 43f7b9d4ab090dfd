/*
 * Restarts the stocktake load once the search keyword settles.
 */
package app.inventory.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun debounceSearch(vm: StocktakeViewModel) {
    // Typing "ab" then "abc" within 300 ms gives one restartLoad(true) call, for "abc" only.
    vm.keyword.debounce(300L).distinctUntilChanged().collectLatest { vm.restartLoad(true) }
}
