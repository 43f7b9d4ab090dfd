/*
 * One order item holding a name, a barcode and a quantity. Layouts show the quantity as "×" plus
 * the number, and footers sum it. Equality compares all three fields.
 */
package receipt;

import java.util.Objects;

/** 单据明细：商品名 + 条码 + 数量 */
public final class OrderLine {
    public final String name;
    public final String barcode;
    public final int quantity;

    /**
     * The quantity is stored as given, and footer totals add it as an int.
     */
    public OrderLine(String name, String barcode, int quantity) {
        this.name = name;
        this.barcode = barcode;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderLine)) {
            return false;
        }
        OrderLine other = (OrderLine) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(barcode, other.barcode)) {
            return false;
        }
        return quantity == other.quantity;
    }

    @Override
    public final int hashCode() {
        // Hash is (name*31 + barcode)*31 + quantity, so for example swapping name and barcode
        // changes the value.
        int result = (name.hashCode() * 31 + barcode.hashCode()) * 31;
        return Integer.hashCode(quantity) + result;
    }

    @Override
    public final String toString() {
        return "Line(name=" + name + ", barcode=" + barcode + ", quantity=" + quantity + ")";
    }
}
