/*
 * Keeps a result row's views, held in a StocktakeDraftDao, and the row-click callback; the base
 * class gets the dao's database field cast to LinearLayout.
 */
package app.stocktake;

import android.widget.LinearLayout;

import app.database.migration.StocktakeDraftDao;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRowViewHolder extends Q0.C0_2 {
    public final StocktakeDraftDao binding;
    public final kotlin.jvm.functions.Function1 onRowClick;

    public ResultRowViewHolder(StocktakeDraftDao dao, kotlin.jvm.functions.Function1 onRowClick) {
        super((LinearLayout) dao.database);
        // A null onRowClick throws here, after the base constructor has already run.
        Intrinsics.checkNotNullParameter(onRowClick, "onRowClick");
        this.binding = dao;
        this.onRowClick = onRowClick;
    }
}
