/*
 * Holds one draft's request id and its product-to-stock pairs, so that a single invoke call
 * applies the whole stocktake.
 */
package app.stocktake2

import app.inventory.DraftStatus

/**
 * 先把该 clientRequestId 的清单标记为 CONFIRMED_LOCKED，
 * 再逐项以 TAKE 调整商品库存。
 */
class PendingTakeSender(
    private val submitter: StocktakeSubmitter,
    private val clientRequestId: String,
    private val items: ArrayList<Pair<Long, Int>>,
) {
    suspend operator fun invoke() {
        submitter.draftRepository.updateStatus(DraftStatus.CONFIRMED_LOCKED, clientRequestId)
        // Pairs are applied in list order; if one adjustment throws, the rest are skipped and the
        // draft is not unlocked here.
        for ((productId, stock) in items) {
            submitter.contextProvider.adjustProductStock(
                productId = productId,
                stock = stock,
                remark = "",
                attrLabel = "",
                operation = "TAKE",
            )
        }
    }
}
