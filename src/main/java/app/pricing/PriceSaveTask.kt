package app.pricing

import app.inventory.Product
import app.util.ViewUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the typed prices of [products]: a product counts as saved when its retail text parses and
 * its cost text is blank (the stored cost stays) or parses; all others count as unfilled.
 * [onSaved] then gets the two counts.
 */
class PriceSaveTask(
    private val viewModel: ProductScopeViewModel,
    private val products: List<*>,
    private val onSaved: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var saved = 0
        var unfilled = 0
        for (item in products) {
            val product = item as Product
            val draft = viewModel.draftOf(product)
            val retail = if (draft.retailText.isBlank()) null else ViewUtils.parseYuanToJiao(draft.retailText)
            val costBlank = draft.costText.isBlank()
            val cost = if (costBlank) product.costPriceJiao else ViewUtils.parseYuanToJiao(draft.costText)
            if (retail == null || (!costBlank && cost == null)) {
                unfilled++
                continue
            }
            viewModel.productRepo.repository.updatePrices(product.id, retail, cost)
            saved++
        }
        onSaved.invoke(saved, unfilled)
    }
}
