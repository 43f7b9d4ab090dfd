/*
 * Loads paged stocktake history from the API and reshapes it into UI models. The list call maps
 * each entry into a history item. The detail call also looks up products by id in the local
 * database to attach display names and images to each row. Business errors pass through unchanged,
 * and any other non-success result becomes EmptyEvent.
 */
package app.stocktake2

import app.auth.Result as ApiResult
import app.auth.CyraViaApi
import app.cyravia.support.requestEnvelope
import com.cyrorio.cyravia.data.local.AppDatabase
import app.media.DateUtils.displayName as resolveDisplayName

class StocktakeRepository(
    val api: CyraViaApi,
    private val database: AppDatabase,
) {
    suspend fun fetchStocktakeList(
        page: Long,
        pageSize: Long,
        fromTime: Long? = null,
        toTime: Long? = null,
    ): ApiResult<StocktakeHistoryPage> {
        val result = requestEnvelope {
            api.listStocktakes(page, pageSize, fromTime, toTime)
        }
        // On success the entries are copied field by field into an ArrayList-backed page, and
        // total, page and pageSize are carried over as the server returned them.
        return when (result) {
            is ApiResult.Success -> {
                val response = result.data
                ApiResult.Success(
                    StocktakeHistoryPage(
                      ArrayList(response.list.map { item ->
                        StocktakeHistoryItem(
                          item.id,
                          item.type,
                          item.itemCount,
                          item.diffCount,
                          item.appliedCount,
                          item.createdAt,
                        )
                      }),
                      response.total,
                      response.page,
                      response.pageSize,
                    )
                )
            }
            is app.auth.BizError -> result
            else -> app.auth.EmptyEvent
        }
    }

    suspend fun fetchStocktakeDetail(
        stocktakeId: Long,
        itemOffset: Long,
        itemLimit: Long,
    ): ApiResult<StocktakeHistoryDetailPage> {
        val result = requestEnvelope {
            api.getStocktakeDetail(stocktakeId, itemOffset, itemLimit)
        }
        // BizError is matched first, so it is returned as is instead of falling into the
        // non-success branch that yields EmptyEvent.
        return when (result) {
            is app.auth.BizError -> result
            !is ApiResult.Success -> app.auth.EmptyEvent
            else -> {
                val detail = result.data
                // Items without a productId are dropped here, so only linked items trigger a
                // database lookup.
                val productIds = detail.items.mapNotNull { it.productId }
                val productsById = loadProductsById(productIds)
                ApiResult.Success(
                    StocktakeHistoryDetailPage(
                      StocktakeHistorySummary(
                        detail.id,
                        detail.type,
                        detail.itemCount,
                        detail.diffCount,
                        detail.appliedCount,
                        detail.createdAt,
                        detail.total,
                      ),
                      ArrayList(detail.items.map { item ->
                        val product = productsById[item.productId]
                        // A null productId, or an id with no local row, gives a null product,
                        // which leaves the image, name and remark name null.
                        StocktakeHistoryRow(
                          item.barcode,
                          // Items without a local product fall back to a name built from the barcode alone
                          product?.displayName ?: resolveDisplayName("", "", item.barcode),
                          item.productId,
                          item.countedQty,
                          item.bookQty,
                          item.applied,
                          item.delta,
                          product?.imageUrl,
                          product?.name,
                          product?.remarkName,
                        )
                      }),
                    )
                )
            }
        }
    }

    /**
     * Duplicate ids are removed and the query is skipped for an empty list. Ids with no stored row
     * are simply absent from the map; for example, [5, 5, 9] with only 5 stored gives a map
     * holding just 5.
     */
    private suspend fun loadProductsById(productIds: List<Long>): Map<Long, ProductMeta> {
        val ids = productIds.distinct()
        if (ids.isEmpty()) return emptyMap()
        val rows = database.stocktakeDraftDao().selectByIds(ids)
        // If the DAO returns the same id twice, associateBy keeps the last row for that id.
        return rows.associateBy(
          keySelector = { it.id },
          valueTransform = { product ->
            ProductMeta(
              resolveDisplayName(product.name, product.remarkName, product.barcode),
              product.imageUrl,
              product.name,
              product.remarkName,
            )
          },
        )
    }
}
