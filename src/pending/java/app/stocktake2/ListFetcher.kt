package app.stocktake2

import api.BizError
import app.auth.EmptyEvent
import app.auth.PageLoadedEvent
import app.auth.CyraViaApi
import javax.inject.Inject
import network.requestEnvelope

class ListFetcher @Inject constructor(
    private val api: CyraViaApi,
) {
    /**
     * Business errors and empty responses both become EmptyList, so callers can't tell them apart
     * from a real empty list.
     */
    suspend fun fetchList(): StoreListResult {
        return when (val envelope = requestEnvelope { api.listStoresCall() }) {
            is PageLoadedEvent -> ItemsResult(envelope.value as List<Store>)
            is BizError, EmptyEvent -> EmptyList
        }
    }
}
