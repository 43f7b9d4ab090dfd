package app.stockout.coroutines;

/**
 * 空的标记接口
 */
public interface StockOutMarker {

}
