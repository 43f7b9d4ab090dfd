/*
 * Holds a list row's binding so the adapter can reach its views. The binding's root must be a
 * LinearLayout, or the constructor throws ClassCastException.
 */
package app.shelflife2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.database.migration.StockInItemDao;

public final class ShelfLifeViewHolder extends ViewHolder {
    public final StockInItemDao binding;

    public ShelfLifeViewHolder(StockInItemDao stockInItemDao) {
        super((LinearLayout) stockInItemDao.root);
        this.binding = stockInItemDao;
    }
}
