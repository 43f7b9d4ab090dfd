package handlers;

/** A receiver whose no-argument action a bound function reference (StockLedgerFunctionRef modes 3 and 4) runs. */
public interface ServiceListener {
    void handle();
}
