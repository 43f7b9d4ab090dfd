package app.pricing

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.inventory.Product
import binding2.StateEmptyBinding
import com.cyrorio.cyravia.ui.pricing.PriceFillFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * While the view is started: shows the products in scope (or the empty state) and enables the
 * save button only when at least one product has a valid retail price typed.
 */
class PriceFillLifecycleCollector(
    private val fragment: PriceFillFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                (fragment.viewModel.scopeState as Flow<List<Product>>).collect { products ->
                    ((fragment.binding.fillList as RecyclerView).adapter as PriceInputController).submitList(products)
                    val binding = fragment.binding
                    (binding.emptyBinding as StateEmptyBinding).root.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            launch {
                (fragment.viewModel.scopedState as Flow<Any?>).collect { count ->
                    (fragment.binding.fillSaveButton as TextView).isEnabled = (count as Int) > 0
                }
            }
        }
    }
}
