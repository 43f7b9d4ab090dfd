/*
 * Waits briefly, then loads product rows for a query and hands them to the adapter, showing an
 * empty-state view when nothing matches. The class wraps the call so it can be launched once for
 * each query.
 */
package app.stockout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.view.View
import android.widget.TextView
import app.inventory.ui.ProductListAdapter
import app.shared.TaggedHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Debounced load: the results are only shown if neither flag was set meanwhile.
internal suspend fun loadRecordsJob(
    destroyed: Ref.BooleanRef,
    paused: Ref.BooleanRef,
    loadData: SubmitOrderRunner,
    query: String,
    adapter: ProductListAdapter,
    binding: TaggedHolder,
) {
    // The 300 ms pause comes before any work, so cancelling the coroutine during it skips the load
    // entirely.
    delay(300)
    // If either flag is already set, the load is skipped.
    if (destroyed.element || paused.element) return
    val items = loadData.run(query)
    // The flags are checked again because they can change while run executes, and the results must
    // then be dropped.
    if (!destroyed.element && !paused.element) {
        adapter.submitList(items)
        (binding.secondary as TextView).visibility = if (items.isEmpty()) {
            // For example, a query that matches nothing yields an empty list, which shows the
            // secondary view; one or more rows hide it.
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

/** [loadRecordsJob] as the manual dialog's text watcher launches it (SearchTextWatcher). */
class LoadRecordsJob(
    private val destroyed: Ref.BooleanRef,
    private val paused: Ref.BooleanRef,
    private val loadData: SubmitOrderRunner,
    private val query: String,
    private val adapter: ProductListAdapter,
    private val binding: TaggedHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadRecordsJob(destroyed, paused, loadData, query, adapter, binding)
}
