/*
 * Runs as a suspend block on a coroutine scope. The update finishes before loadGroups re-reads the
 * product, its group ids and the groups into the view model's uiState.
 */
package app.inventory.ui

import app.inventory.ProductEditDraft
import kotlinx.coroutines.CoroutineScope

/** Saves the edit form's [draft] onto product [productId], then reloads the screen's state. */
class ProductImportJob(
    private val viewModel: ProductGroupViewModel,
    private val productId: Long,
    private val draft: ProductEditDraft,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProductGroupViewModel, productId: Long, draft: ProductEditDraft, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, productId, draft)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.updateProduct(productId, draft)
        // This call is skipped when updateProduct throws, and uiState then keeps its old value.
        viewModel.loadGroups()
    }
}
