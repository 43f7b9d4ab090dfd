/*
 * Writes to a store while holding one semaphore permit and turns the outcome into a discard
 * action. runInterruptible lets the blocking write run on its thread, and cancellation interrupts
 * it.
 */
package app.util.concurrent2

import app.store.Store
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class PermitRunner(
    val scope: StoreScope,
    val store: Store,
    val semaphore: Semaphore,
    val listener: PermitListener
) 
{
    suspend fun runWithPermit(): StoreLimitDiscardAction {
                // Acquired before try, so a cancelled wait never releases a permit that was not
                // taken.
                semaphore.acquire()
                return try {
                    val storeDiscardAction = runInterruptible runWithPermit@{
                        val elementIndex = store.write()
                        // The limit marker returns early, before newIndex or the listener is
                        // consulted.
                        return@runWithPermit if (elementIndex == StoreThread.LIMIT_EXCEEDED_FOR_STORE) {
                            StoreLimitDiscardAction.ELEMENT_LIMIT_EXCEEDED_FOR_STORE
                        } else if (store.newIndex()) {
                            StoreLimitDiscardAction.LIMIT_REACHED_AFTER_STORE
                        } else {
                            // The listener sees the stats only after both checks pass; true means
                            // an integrity discard.
                            if (listener.store(store.stats))
                                StoreLimitDiscardAction.ELEMENT_LIMIT_EXCEEDED_FOR_INTEGRITY
                            else
                                StoreLimitDiscardAction.NONE
                        }
                    }
                    storeDiscardAction
                } finally {
                    semaphore.release()
                }
            }
}
