/*
 * ListAdapter that shows products with their stock against threshold, inflates item_low_stock for
 * each row, diffs rows by product id and passes the tapped product to the callback.
 */
package stockalerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.inventory.Product
import com.cyrorio.cyravia.R

/** Low-stock rows: name, barcode and stock against threshold; a tap hands the product to [onClick]. */
class LowStockAdapter(private val onClick: Function1<Any?, Any?>) :
    ListAdapter<Product, LowStockAdapter.Holder>(DIFF) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks the id, so a missing view fails when the
         * holder is built rather than later at bind.
         */
        val name: TextView = view.requireViewById(R.id.tv_low_stock_name)
        val barcode: TextView = view.requireViewById(R.id.tv_low_stock_barcode)
        val quantity: TextView = view.requireViewById(R.id.tv_low_stock_quantity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_low_stock, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = getItem(position)
        holder.name.text = product.name
        holder.barcode.text = product.barcode
        // Both numbers go into the low_stock_quantity_fmt resource, which sets their order and
        // format; for example, stock 2 and threshold 5 fill its first and second arguments.
        holder.quantity.text = holder.itemView.context.getString(
            R.string.low_stock_quantity_fmt, product.stockQuantity, product.lowStockThreshold
        )
        // The listener is replaced on each bind, so a recycled view reports the product now bound
        // to it.
        holder.itemView.setOnClickListener { onClick.invoke(product) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
        }
    }
}
