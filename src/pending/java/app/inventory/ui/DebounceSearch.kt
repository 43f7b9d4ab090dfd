package app.inventory.ui

import app.shelflife.ProductSuspendLambda
import app.flow.combine.FlowUtils
import app.flow.combine.ObservableFlow

suspend fun debounceSearch(vm: StocktakeViewModel) {
    // Keywords are debounced by 300 ms and de-duplicated before reaching the search action.
    FlowUtils.collectLatest(FlowUtils.distinct(ObservableFlow(vm.keywordState, FlowUtils.debounce(vm.latestTimestamp, 300L), ProductSuspendLambda(3, null, 1))), KeywordSearchAction(vm, null))
}
