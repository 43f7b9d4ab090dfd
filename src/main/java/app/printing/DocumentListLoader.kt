/*
 * Renders pages on the default dispatcher and publishes them to the owner's documentState, or sets
 * loadingState to true on failure.
 */
package app.printing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import receipt.OrderDocument

class DocumentListLoader(private val dataSource: OrderDocument,
                         private val owner: DocumentViewModel) {
    suspend fun load() {
        val result = runCatching {
            // A non-List result fails the cast and takes the failure path.
            withContext(Dispatchers.Default) { RenderPagesCoroutine(dataSource, null).l(Unit) as List<*> }
        }
        result.onSuccess {
            owner.documentState.value = it
        }
        if (result.isFailure) {
            owner.loadingState.value = true
        }
    }
}
