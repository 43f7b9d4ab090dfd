/*
 * Holds one stock-in or stock-out order as plain fields (kind, creation time, item lines, remark,
 * store name), which both the ESC/POS text formatter and the canvas renderer read. Equality and
 * hashing cover all five fields.
 */
package receipt;

import java.util.List;
import java.util.Objects;

/**
 * 「入库单/出库单」的数据来源：纯数据，不含任何设备细节/排版。
 * ESC/POS 热敏单与屏幕画布单都从它出发各自按自己的规则排版。
 */
public final class OrderDocument {
    /**
     * Both layouts title the order 出库单 when this is STOCK_OUT and 入库单 otherwise.
     */
    public final OrderKind kind;
    /**
     * Passed to new Date(...), so it is epoch milliseconds, printed as yyyy-MM-dd HH:mm with
     * Locale.CHINA.
     */
    public final long createdAtMillis;
    /**
     * Print order follows list order, and footers sum quantity over every element.
     */
    public final List<OrderLine> lines;
    /** 整单备注，为空白时不打印 */
    public final String remark;
    /** 门店名，为空白时不打印 */
    public final String storeName;

    public OrderDocument(OrderKind kind, long createdAtMillis, List<OrderLine> lines,
                         String remark, String storeName) {
        this.kind = kind;
        this.createdAtMillis = createdAtMillis;
        this.lines = lines;
        this.remark = remark;
        this.storeName = storeName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderDocument)) {
            return false;
        }
        OrderDocument other = (OrderDocument) o;
        // Enum constants are singletons, so reference comparison is enough here.
        if (kind != other.kind) {
            return false;
        }
        if (createdAtMillis != other.createdAtMillis) {
            return false;
        }
        if (!Objects.equals(lines, other.lines)) {
            return false;
        }
        if (!Objects.equals(remark, other.remark)) {
            return false;
        }
        if (!Objects.equals(storeName, other.storeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in with multiplier 31: ((((kind*31 + time)*31 + lines)*31 + remark)*31) +
        // storeName.
        int result = (kind.hashCode() * 31 + Long.hashCode(createdAtMillis)) * 31;
        result = (result + lines.hashCode()) * 31;
        result = (result + remark.hashCode()) * 31;
        return storeName.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "OrderDocument(kind=" + kind + ", createdAtMillis=" + createdAtMillis + ", lines=" + lines
                + ", remark=" + remark + ", storeName=" + storeName + ")";
    }
}
