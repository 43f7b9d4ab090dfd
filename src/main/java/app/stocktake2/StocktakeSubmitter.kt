/*
 * Builds stocktake confirmation rows and their wire payloads from the current draft and the
 * product list, then previews or submits them. submitDraft encodes the request to JSON and then,
 * in one transaction, locks the draft with that JSON and applies the stock adjustments. Only after
 * that does submitPayload send it. A draft already in CONFIRMED_LOCKED goes through
 * resubmitPending instead, which resends the stored JSON without applying adjustments again. A
 * discard job runs on the draft repository only after the server returns a stocktake id.
 */
package app.stocktake2

import app.account2.StockRepository
import app.account2.StocktakeDraftDiscardJob
import app.account2.StocktakeDraftQueries
import app.auth.CyraViaApi
import app.catalog.productDisplayName
import app.inventory.LedgerScope
import app.sync.SessionSyncChecker
import androidx.room.withTransaction
import com.cyrorio.cyravia.data.local.AppDatabase
import com.cyrorio.cyravia.data.remote.dto.StocktakeItemPayload
import com.cyrorio.cyravia.data.remote.dto.StocktakeSubmitPayloadCodec
import com.cyrorio.cyravia.data.remote.dto.StocktakeSubmitRequest
import kotlinx.coroutines.flow.first

class StocktakeSubmitter(
    internal val draftRepository: StocktakeDraftQueries,
    internal val contextProvider: StockRepository,
    val syncGate: SessionSyncChecker,
    private val api: CyraViaApi,
    private val database: AppDatabase
) {

    /**
     * The preview keeps only the display rows and drops the payload half of each pair.
     */
    suspend fun buildItems(draftId: Long, plan: StocktakeConfirmPlan): StocktakeConfirmPreview {
        val rows = collectItems(draftId, plan)
        return StocktakeConfirmPreview(plan.submitType, ArrayList<Any?>(rows.map { it.first }))
    }

    suspend fun submitDraft(
        draftId: Long,
        plan: StocktakeConfirmPlan
    ): StocktakeResult {
        val draft = draftRepository.currentDraft() ?: return StocktakeResult.NothingToSubmit
        // Only the current draft can be submitted, and only when its id matches the caller's
        // draftId.
        if (draft.id != draftId) return StocktakeResult.NothingToSubmit
        when (draft.status) {
            "COUNTED" -> Unit
            "CONFIRMED_LOCKED" -> return resubmitPending()
            else -> return StocktakeResult.NothingToSubmit
        }
        val collected = collectItems(draftId, plan)
        val applied = collected.filter { it.second.applied }
        // Only applied items with a product id and a nonzero delta become adjustments; for
        // example, counted 7 against book 10 gives productId to -3.
        val adjustments = applied.mapNotNull { (row, payload) ->
            val productId = payload.productId ?: return@mapNotNull null
            val delta = row.countedQty - row.bookQty
            if (delta == 0) null else productId to delta
        }
        val payload = StocktakeSubmitRequest(
            clientRef = draft.clientRef,
            type = plan.submitType.wireValue,
            submittedAt = System.currentTimeMillis(),
            items = collected.map { it.second }
        )
        // Encoding happens first so the JSON stored on the locked draft is exactly the JSON sent
        // later.
        val payloadJson = StocktakeSubmitPayloadCodec.INSTANCE.encode(payload)
        // Locking and stock changes commit or roll back together.
        database.withTransaction {
            draftRepository.lockDraft(draft.id, payloadJson)
            contextProvider.applyStockAdjustments(adjustments)
        }
        // The send happens outside the transaction, so a failed send leaves the draft locked for a
        // later resubmitPending.
        return submitPayload(payloadJson)
    }

    suspend fun checkDraftReady(plan: StocktakeConfirmPlan): PreviewState {
        val draft = draftRepository.currentDraft() ?: return NothingToConfirm
        // If the session gate reports false, no preview is built.
        if (!syncGate.waitForSessionChange()) {
            return CheckFailed
        }
        return PreviewReady(buildItems(draft.id, plan))
    }

    suspend fun resubmitPending(): StocktakeResult {
        val payloadJson = draftRepository.currentDraft()?.submitPayload
            ?: return StocktakeResult.NothingToSubmit
        return submitPayload(payloadJson)
    }

    suspend fun isConfirmedLocked(): Boolean {
        val draft = draftRepository.currentDraft() ?: return false
        if (draft.status != "CONFIRMED_LOCKED") return false
        // This resends the stored payload and returns true only when that send succeeds.
        return resubmitPending() is StocktakeSuccess
    }

    private suspend fun collectItems(
        draftId: Long,
        plan: StocktakeConfirmPlan
    ): List<Pair<StocktakeConfirmRow, StocktakeItemPayload>> {
        val draftItems = draftRepository.loadDraftItems(draftId)
        // The first emission of the products flow serves as a snapshot.
        val productById = contextProvider.observeProducts().first().associateBy { it.id }
        val scannedBarcodes = draftItems.mapTo(HashSet()) { it.barcode }
        val scannedRows = draftItems.map { item ->
            val product = item.productId?.let(productById::get)
            // An item counts as applied only when it is linked to a product and its id was chosen
            // in the plan.
            val applied = item.productId != null && item.id in plan.appliedItemIds
            // An item whose product is not found gets a book quantity of 0.
            val bookQty = product?.stockQuantity ?: 0
            val name = product?.let { productDisplayName(it.name, it.spec, item.barcode) }
                ?: productDisplayName("", "", item.barcode)
            val row = StocktakeConfirmRow(item.barcode, name, item.productId, item.countedQty, bookQty, applied)
            val payload = StocktakeItemPayload(
                barcode = item.barcode,
                productId = item.productId,
                countedQty = item.countedQty,
                bookQty = bookQty,
                applied = applied,
                delta = if (applied) item.countedQty - bookQty else null
            )
            row to payload
        }
        if (plan.submitType != LedgerScope.FULL) {
            return scannedRows
        }
        // A full stocktake also lists the products that were never scanned.
        val unscannedRows = productById.values
            .asSequence()
            .filter { it.stockQuantity != 0 && it.barcode !in scannedBarcodes }
            .map { p ->
                val applied = p.id in plan.appliedProductIds
                // Products with nonzero stock whose barcode was never scanned are counted as 0, so
                // an applied one with stock 5 gets delta -5; they are listed by book quantity,
                // highest first.
                StocktakeConfirmRow(p.barcode, productDisplayName(p.name, p.spec, p.barcode), p.id, 0, p.stockQuantity, applied) to
                    StocktakeItemPayload(p.barcode, p.id, 0, p.stockQuantity, applied, if (applied) -p.stockQuantity else null)
            }
            .sortedByDescending { it.first.bookQty }
            .toList()
        return scannedRows + unscannedRows
    }

    private suspend fun submitPayload(payloadJson: String): StocktakeResult {
        val request = runCatching { StocktakeSubmitPayloadCodec.INSTANCE.decode(payloadJson) }.getOrNull()
            ?: return ReportFailed(0, "提交载荷解析失败")
        // The applied count is taken from the decoded request, not from the current draft.
        val appliedCount = request.items.count { it.applied }
        val response = try {
            api.submitStocktake(request)
        } catch (error: Exception) {
            return ReportFailed(appliedCount, error.message)
        }
        val stocktakeId = response.data?.stocktakeId
        // Success needs both code 0 and a non-null stocktake id.
        if (response.code != 0 || stocktakeId == null) {
            return ReportFailed(appliedCount, response.message)
        }
        StocktakeDraftDiscardJob(1, draftRepository).run()
        return StocktakeSuccess(stocktakeId, appliedCount)
    }
}
