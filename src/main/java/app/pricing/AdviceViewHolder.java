/*
 * Holds one price advice list row. The ProductGroupDao binding's database field is the row's root
 * LinearLayout and is handed to the RecyclerView holder. The adapter that created the holder is
 * kept for the click handlers set in bind.
 */
package app.pricing;

import app.database.migration.ProductGroupDao;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

public final class AdviceViewHolder extends ViewHolder {

    public final ProductGroupDao binding;

    public final PriceAdviceAdapter adapter;

    public AdviceViewHolder(PriceAdviceAdapter priceAdviceAdapter, ProductGroupDao productGroupDao) {
        super((LinearLayout) productGroupDao.database);
        this.adapter = priceAdviceAdapter;
        this.binding = productGroupDao;
    }
}
