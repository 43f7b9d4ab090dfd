package app.media;

/** Short product labels for messages such as the stock-in check's undo bar ("已撤销核对：label × n"). */
public final class ProductLabels {
    private ProductLabels() {}

    /**
     * The name, then the spec after a space and the unit after a slash when they are not blank:
     * ("可乐", "500ml", "瓶") gives "可乐 500ml/瓶", ("可乐", "", null) gives "可乐".
     */
    public static String format(String name, String spec, String unit) {
        StringBuilder label = new StringBuilder(name == null ? "" : name.trim());
        if (spec != null && !spec.trim().isEmpty()) {
            if (label.length() > 0) {
                label.append(' ');
            }
            label.append(spec.trim());
        }
        if (unit != null && !unit.trim().isEmpty()) {
            label.append('/').append(unit.trim());
        }
        return label.toString();
    }
}
