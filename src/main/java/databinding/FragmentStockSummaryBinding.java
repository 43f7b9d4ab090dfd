package databinding;

/** View binding of fragment_stock_summary.xml (filled field by field in StockSummaryFragment.onCreateView). */
public final class FragmentStockSummaryBinding {
    public Object appbar;
    public Object btnClearSearch;
    public Object etSearch;
    public Object layoutEmpty;
    public Object rvItems;
}
