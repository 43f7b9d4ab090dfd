/*
 * Wraps single account, payment and stocktake actions as suspend functions. Remote calls are
 * turned into result values by their response code. Stocktake drafts are created, or moved along
 * the chain COUNTING → COUNTED → SUBMITTED. Both draft functions read the first draft through the
 * service before writing, and each write runs inside a database transaction.
 */
package app.account2

import com.cyrorio.cyravia.data.local.StocktakeDraftEntity
import com.cyrorio.cyravia.data.remote.dto.PayOrderCreateRequestDto
import com.cyrorio.cyravia.data.remote.dto.PhoneCodeRequest
import app.inventory.LedgerScope
import app.policy.PaymentChannel
import java.util.UUID

/**
 * Only the response code is read, never the body: 0 gives Sent, 1005 or 2002 give TooFrequent, and
 * any other code gives Failed.
 */
suspend fun apiActionCoroutine(repo: AccountRepository, phone: String, code: String): SmsSendResult =
        when (repo.api.requestPhoneCode(PhoneCodeRequest(phone, code)).code) {
            0 -> SmsSendResult.Sent
            1005, 2002 -> SmsSendResult.TooFrequent
            else -> SmsSendResult.Failed
        }

/**
 * Returns the raw API result typed as Any, so callers must cast it themselves; the payment channel
 * is sent as its code.
 */
suspend fun createOrderAction(repo: EntitlementRepository, productId: String, channel: PaymentChannel): Any =
        repo.api.createOrder(PayOrderCreateRequestDto(productId, channel.code))

suspend fun startDraftAction(service: StocktakeService, ledger: LedgerScope): DraftResult {
    // 已有活跃草稿时直接返回该草稿
    val existing = service.loadFirstDraft()
    // A draft is inserted only when loadFirstDraft returns null; otherwise the existing draft is
    // handed back unchanged.
    if (existing != null) return DraftBlocked(existing)
    // 新草稿状态为 COUNTING
    val now = System.currentTimeMillis()
    // createdAt and updatedAt share one timestamp, and clientRef is a fresh random UUID string.
    val toInsert =
            StocktakeDraftEntity(
                    mode = ledger.key,
                    clientRef = UUID.randomUUID().toString(),
                    status = LedgerState.COUNTING.name,
                    createdAt = now,
                    updatedAt = now
            )
    val id = service.draftDao.database.withTransaction { service.draftDao.insertDraft(toInsert) }
    // toInsert was built without an id, so the id returned by insertDraft is copied into the
    // returned entity.
    return DraftCreated(toInsert.copy(id = id))
}

suspend fun transitionDraftAction(
        service: StocktakeService,
        target: LedgerState,
        payload: String?
    ) {
    val draft =
            service.loadFirstDraft()
                    ?: throw IllegalStateException("无活跃盘点草稿，无法流转状态")
    // 目标状态只能由其前一状态流转而来
    val expected =
            when (target) {
                LedgerState.COUNTING ->
                        throw IllegalStateException("COUNTING 为初始状态，不可流转进入")
                LedgerState.COUNTED -> LedgerState.COUNTING
                LedgerState.SUBMITTED -> LedgerState.COUNTED
            }
    // The stored status string is compared with expected.value. For example, a target of SUBMITTED
    // passes only when the draft is at COUNTED's value; otherwise it throws before any write.
    if (draft.status != expected.value) {
        throw IllegalStateException("非法状态流转：${draft.status} → ${target.value}")
    }
    // A null payload keeps the draft's existing submitPayload, and updatedAt is set to the current
    // time.
    service.draftDao.database.withTransaction {
        service.draftDao.updateDraft(
                target.value,
                payload ?: draft.submitPayload,
                System.currentTimeMillis(),
                draft.id
        )
    }
}
