package stocksummary

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import binding2.StateEmptyBinding
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment

/** While the view is started, shows each summary emission in the list, or the empty state when it has no rows. */
suspend fun observeSummary(fragment: StockSummaryFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.getViewModel().uiState.collect { value ->
            val rows = value as? List<*> ?: emptyList<Any>()
            fragment.adapter?.submitList(rows)
            val binding = fragment.binding ?: return@collect
            (binding.layoutEmpty as StateEmptyBinding).root.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            (binding.rvItems as RecyclerView).visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
