package app.stockout.coroutines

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
    // Waits 300 ms before loading; both flags are checked before and after the load.
    delay(300)
    if (destroyed.element || paused.element) return
    val items = loadData.run(query)
    // Checked again because the flags may have been set while loadData ran.
    if (!destroyed.element && !paused.element) {
        // The secondary view is visible only when the list is empty.
        adapter.submitList(items)
        (binding.secondary as TextView).visibility = if (items.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
