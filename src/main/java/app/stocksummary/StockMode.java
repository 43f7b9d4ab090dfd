/*
 * Each direction carries its string code. entries is built once from values() as an unmodifiable
 * list in declaration order, IN then OUT.
 */
package app.stocksummary;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 汇总页的方向：入库 "in" 或出库 "out"（与 Fragment 参数 "mode" 的取值一致）。 */
public enum StockMode {
    IN("in"),
    OUT("out");

    public static final Companion companion = new Companion();
    public static final List<StockMode> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;

    StockMode(String value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
