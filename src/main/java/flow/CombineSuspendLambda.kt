package flow

import app.inventory.ProductSearchCriteria
import app.media.DateUtils
import app.pricing.PriceAdviceUiState
import app.pricing.PriceAdviceViewModel
import app.shelflife.PriceAdviceCollector
import app.stocktake2.StockQueries
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The query the price screens re-run on each database change (FlowUtils.mapLatest). Kind 1: the
 * price advice state of a PriceAdviceViewModel, from the unhandled batches not yet expired, as of
 * the start of today. Kind 2: every non-archived product of a StockQueries, newest first.
 */
class CombineSuspendLambda(
    private val kind: Int,
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(change: Any?): Any? = when (kind) {
        1 -> {
            val today = DateUtils.startOfToday()
            val items = (target as PriceAdviceViewModel).repo.observeLifeRecordsInRange(today, Long.MAX_VALUE, false).first()
            var state: PriceAdviceUiState? = null
            PriceAdviceCollector(FlowCollector { state = it }, today).emit(items)
            state
        }
        else -> (target as StockQueries).searchProducts(null, "", ProductSearchCriteria.CREATE_TIME, Int.MAX_VALUE, 0)
    }
}
