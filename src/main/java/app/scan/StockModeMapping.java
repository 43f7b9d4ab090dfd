/*
 * Builds a lookup table, sized by the number of ScanMode values, that translates an ordinal into a
 * switch case label.
 */
package app.scan;

// switch 语句使用的枚举序号映射
public abstract class StockModeMapping {
    public static final int[] $SwitchMap$app$scan$ScanState;

    static {
        int[] is = new int[ScanMode.values().length];
        try {
            // Index 1 maps to case 1; every other entry stays 0.
            is[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$scan$ScanState = is;
    }
}
