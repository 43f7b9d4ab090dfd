/*
 * Row holder for the price input list whose root is the StockOutDao binding's root LinearLayout.
 * It keeps the owning PriceInputController and two mutable TextChangeListener slots, headerBinding
 * and footerBinding, which start null and can be set later.
 */
package app.pricing;

import app.database.migration.StockOutDao;
import app.feedback.TextChangeListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

public final class SummaryViewHolder extends ViewHolder {

    public TextChangeListener headerBinding;

    public TextChangeListener footerBinding;

    public final PriceInputController owner;

    public final StockOutDao binding;

    public SummaryViewHolder(PriceInputController loginType, StockOutDao stockOutDao) {
        super((LinearLayout) stockOutDao.root);
        this.owner = loginType;
        this.binding = stockOutDao;
    }
}
