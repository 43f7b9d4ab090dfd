package app.media;

import app.inventory.ShelfLifeUnit;

/** DateUtils' product name, barcode and shelf-life unit formats under the names the shelf-life screen uses. */
public final class Formatters {
    private Formatters() {}

    public static String formatName(String name, String remarkName, String barcode) {
        return DateUtils.displayName(name, remarkName, barcode);
    }

    public static String formatBarcode(String barcode) {
        return DateUtils.formatBarcode(barcode);
    }

    public static int shelfLifeFormatRes(ShelfLifeUnit unit) {
        return DateUtils.shelfLifeUnitLabel(unit);
    }
}
