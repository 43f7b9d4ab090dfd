package app.stocktake2

import app.auth.ApiResult
import app.auth.CyraViaApi
import app.cyravia.support.requestEnvelope
import com.cyrorio.cyravia.data.local.AppDatabase
import display.resolveDisplayName

class StocktakeRepository(
    private val api: CyraViaApi,
    private val database: AppDatabase,
) {
    /**
     * Converts the response page into history items one to one, keeping the server's total, page
     * and pageSize. Errors and Empty are returned as they are.
     */
    suspend fun fetchStocktakeList(
        page: Long,
        pageSize: Long,
        fromTime: Long? = null,
        toTime: Long? = null,
    ): ApiResult<StocktakeHistoryPage> {
        val result = requestEnvelope {
            api.getStocktakes(page, pageSize, fromTime, toTime)
        }
        return when (result) {
            is ApiResult.Success -> {
                val response = result.data
                ApiResult.Success(
                    StocktakeHistoryPage(
                      items = response.list.map { item ->
                        StocktakeHistoryItem(
                          id = item.id,
                          type = item.type,
                          itemCount = item.itemCount,
                          diffCount = item.diffCount,
                          appliedCount = item.appliedCount,
                          createdAt = item.createdAt,
                        )
                      },
                      total = response.total,
                      page = response.page,
                      pageSize = response.pageSize,
                    )
                )
            }
            is ApiResult.BizError -> result
            ApiResult.Empty -> ApiResult.Empty
        }
    }

    /**
     * Local product lookup runs only on success. BizError and Empty come back unchanged with no
     * database access.
     */
    suspend fun fetchStocktakeDetail(
        stocktakeId: Long,
        itemOffset: Long,
        itemLimit: Long,
    ): ApiResult<StocktakeHistoryDetailPage> {
        val result = requestEnvelope {
            api.getStocktakeDetail(stocktakeId, itemOffset, itemLimit)
        }
        return when (result) {
            is ApiResult.BizError -> result
            ApiResult.Empty -> ApiResult.Empty
            is ApiResult.Success -> {
                val detail = result.data
                // Items without a productId are left out of the query. Looking them up later finds
                // nothing, so they use the barcode-only name.
                val productIds = detail.items.mapNotNull { it.productId }
                val productsById = loadProductsById(productIds)
                ApiResult.Success(
                    StocktakeHistoryDetailPage(
                      summary = StocktakeHistorySummary(
                        id = detail.id,
                        type = detail.type,
                        itemCount = detail.itemCount,
                        diffCount = detail.diffCount,
                        appliedCount = detail.appliedCount,
                        createdAt = detail.createdAt,
                        total = detail.total,
                      ),
                      items = detail.items.map { item ->
                        val product = productsById[item.productId]
                        // When no local product is found, imageUrl, rawName and remarkName are
                        // null and only the server fields are filled.
                        StocktakeRow(
                          barcode = item.barcode,
                          // Items without a local product fall back to a name built from the barcode alone
                          name = product?.displayName ?: resolveDisplayName("", "", item.barcode),
                          productId = item.productId,
                          countedQty = item.countedQty,
                          bookQty = item.bookQty,
                          applied = item.applied,
                          delta = item.delta,
                          imageUrl = product?.imageUrl,
                          rawName = product?.rawName,
                          remarkName = product?.remarkName,
                        )
                      },
                    )
                )
            }
        }
    }

    /**
     * Duplicate ids are removed before the query, and an empty list returns without touching the
     * database. Ids with no local row are left out of the map, so lookups for them give null.
     */
    private suspend fun loadProductsById(productIds: List<Long>): Map<Long, ProductMeta> {
        val ids = productIds.distinct()
        if (ids.isEmpty()) return emptyMap()
        val rows = database.stocktakeDraftDao().selectByIds(ids)
        // If the query returns more than one row for an id, associateBy keeps the last one.
        return rows.associateBy(
          keySelector = { it.id },
          valueTransform = { product ->
            ProductMeta(
              displayName = resolveDisplayName(product.name, product.remarkName, product.barcode),
              imageUrl = product.imageUrl,
              rawName = product.name,
              remarkName = product.remarkName,
            )
          },
        )
    }
}
