/*
 * Switches the active store only after two guards pass, tracking the switch in the shared state.
 * Pending sync operations or active stocktake drafts stop it with a message and leave the state
 * untouched. Otherwise storeIdBeingSwitched is set for the duration of the auth call and cleared
 * on both outcomes.
 */
package app.team

import app.account2.StoreSwitchResult
import app.ui.UiMessages
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class SwitchStoreAction(
    private val viewModel: TeamManageViewModel,
    private val storeId: Long
) {
    suspend fun run() {
        val ev = viewModel.eventChannel
        // Block: pending sync ops
        val pendingCount = viewModel.dispatcherProvider.countPending().first() as Int
        // Any pending operation blocks the switch. For example, a count of 2 shows
        // store_switch_pending_block and returns.
        if (pendingCount > 0) {
            UiMessages.show(R.string.store_switch_pending_block, ev)
            return
        }
        // Block: active stocktake drafts
        if (viewModel.stocktakeDraftRepository.hasActiveDrafts()) {
            UiMessages.show(R.string.stocktake_switch_block, ev)
            return
        }
        // Guard passed — proceed
        viewModel.stateFlowSource.update { it.copy(storeIdBeingSwitched = storeId) }
        // Only StoreSwitchResult.Switched counts as success; any other result takes the failure
        // branch.
        val ok = viewModel.authRepository.switchStore(storeId) == StoreSwitchResult.Switched
        if (ok) {
            // currentStoreId and the in-progress marker change in one update, and a sync is then
            // scheduled for the new store.
            viewModel.stateFlowSource.update { it.copy(currentStoreId = storeId, storeIdBeingSwitched = null) }
            viewModel.syncScheduler.scheduleSync()
            ev.tryEmit(UiEvent.StoreSwitched)
        } else {
            viewModel.stateFlowSource.update { it.copy(storeIdBeingSwitched = null) }
            UiMessages.show(R.string.store_switch_failed, ev)
        }
    }
}
