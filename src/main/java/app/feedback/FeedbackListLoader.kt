/*
 * Turns the repository's list result into FeedbackListUiState, converting each DTO into a
 * display-ready FeedbackItem.
 */
package app.feedback

import app.stocktake2.EmptyList
import app.stocktake2.ItemsResult
import kotlinx.coroutines.flow.update

/**
 * 拉取反馈列表并写入列表状态；[EmptyList] 时保留原有条目并发出 [FeedbackListEvent.LoadFailed]。
 */
internal class FeedbackListLoader(
    private val viewModel: FeedbackListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    when (val result = viewModel.repository.fetchList()) {
        is ItemsResult -> viewModel.mutableState.update {
            // Each DTO becomes a FeedbackItem: category found by matching code, null if none
            // matches; resolved only when status equals "RESOLVED" exactly; a reply counts only if
            // non-blank; createdAt cut to 16 characters with T turned to a space, so
            // "yyyy-MM-ddTHH:mm:ss" reads "yyyy-MM-dd HH:mm", and null stays null. Earlier items
            // are replaced, not merged.
            FeedbackListUiState(
                (result.items as List<com.cyrorio.cyravia.data.remote.dto.FeedbackItemDto>).map { dto ->
                    FeedbackItem(
                        dto.id,
                        FeedbackCategory.all.firstOrNull { it.code == dto.category },
                        dto.content,
                        dto.status == "RESOLVED",
                        !dto.reply.isNullOrBlank(),
                        dto.createdAt?.take(16)?.replace('T', ' '),
                    )
                },
                false,
            )
        }

        EmptyList -> {
            viewModel.mutableState.update { FeedbackListUiState((it as FeedbackListUiState).items, false) }
            // The state update runs first, so the kept items are already in place when LoadFailed
            // is handled.
            viewModel.events.send(FeedbackListEvent.LoadFailed)
        }
    }
}
}
