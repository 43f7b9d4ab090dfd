/*
 * Loads the feedback list through listFeedback and returns its items as an ItemsResult. Any
 * envelope that is not a loaded page, including business errors, becomes EmptyList.
 */
package app.stocktake2

import app.auth.BizError
import app.auth.EmptyEvent
import app.auth.PageLoadedEvent
import app.auth.CyraViaApi
import javax.inject.Inject
import app.cyravia.support.requestEnvelope
import com.cyrorio.cyravia.data.remote.dto.StoreResponse as Store

class ListFetcher @Inject constructor(
    private val api: CyraViaApi,
) {
    suspend fun fetchList(): StoreListResult {
        // Type erasure leaves the List<Store> cast unchecked, so an element of the wrong type
        // fails only when that item is read.
        return when (val envelope = requestEnvelope { api.listFeedback() }) {
            is PageLoadedEvent -> ItemsResult(envelope.value as List<Store>)
            else -> EmptyList
        }
    }
}
