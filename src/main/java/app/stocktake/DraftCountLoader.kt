/*
 * Sets the draft's status to COUNTED in the repository, then sets the saving flag, which rises
 * only if that update returns.
 */
package app.stocktake

import app.inventory.DraftStatus

/**
 * 盘点草稿状态更新
 *
 * 将草稿记录标记为已盘点。
 */
object DraftCountLoader {

    /**
     * 标记为已盘点，完成后更新状态
     */
    suspend fun markCounted(vm: DraftViewModel) {
        vm.draftRepository.updateStatus(DraftStatus.COUNTED, null)
        vm._saving.value = true
    }
}
