package symbols;

/** kotlinx.coroutines' internal Symbol (a named marker value; its class is final) under the name its callers construct. */
public final class Sentinel {
    public final String symbol;

    public Sentinel(String symbol, int kind) { this.symbol = symbol; }

    @Override
    public String toString() { return "<" + symbol + ">"; }
}
