package common;

/**
 * Names shown for products in lists: the name with its brand and spec, or the barcode when the
 * product has no name.
 */
public final class DisplayNames {

    private DisplayNames() {
    }

    /** "brand name spec" with the blank parts left out; null when the name itself is blank. */
    public static String productName(String name, String spec, String brand) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (brand != null && !brand.trim().isEmpty() && !name.contains(brand.trim())) {
            sb.append(brand.trim()).append(' ');
        }
        sb.append(name.trim());
        if (spec != null && !spec.trim().isEmpty()) {
            sb.append(' ').append(spec.trim());
        }
        return sb.toString();
    }

    /** The names of {@code groupIds} found in {@code namesById} (group id to name), joined by " / "; "" when none is found. */
    public static String groupNames(java.util.List<?> groupIds, java.util.Map<?, ?> namesById) {
        StringBuilder sb = new StringBuilder();
        for (Object groupId : groupIds) {
            Object name = namesById.get(((Number) groupId).longValue());
            if (name != null) {
                sb.append(sb.length() == 0 ? "" : " / ").append(name);
            }
        }
        return sb.toString();
    }

    public static String barcodeName(String barcode) {
        return "条码 " + barcode;
    }
}
