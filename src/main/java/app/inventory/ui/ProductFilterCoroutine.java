package app.inventory.ui;

import app.inventory.Product;
import app.inventory.StockSummaryItem;
import app.stocksummary.SortOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

/**
 * The combine transform of the stock summary (StockSummaryViewModel, kind 4): the day's rows, the
 * sort order and the search text give the rows shown. A blank search keeps every row; otherwise a
 * row stays when its barcode, product name or remark name contains the text (case ignored). RECENT
 * puts the latest movement first, BARCODE sorts by barcode, QUANTITY puts the largest quantity first.
 */
public final class ProductFilterCoroutine implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;

    public ProductFilterCoroutine(int arity, Continuation continuation, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rows, Object sortOrder, Object query, Object continuation) {
        String text = ((String) query).trim().toLowerCase(Locale.ROOT);
        List<StockSummaryItem> shown = new ArrayList<>();
        for (Object row : (List<?>) rows) {
            StockSummaryItem item = (StockSummaryItem) row;
            Product product = item.product;
            if (text.isEmpty() || item.barcode.toLowerCase(Locale.ROOT).contains(text)
                    || (product != null && (product.name.toLowerCase(Locale.ROOT).contains(text) || product.remarkName.toLowerCase(Locale.ROOT).contains(text)))) {
                shown.add(item);
            }
        }
        Comparator<StockSummaryItem> order;
        if (sortOrder == SortOrder.BARCODE) {
            order = Comparator.comparing(item -> item.barcode);
        } else if (sortOrder == SortOrder.QUANTITY) {
            order = (a, b) -> Integer.compare(b.quantity, a.quantity);
        } else {
            order = (a, b) -> Long.compare(b.lastTime, a.lastTime);
        }
        shown.sort(order);
        return shown;
    }
}
