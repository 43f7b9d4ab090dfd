/*
 * One Comparator serves two element types, chosen by kind. Kind 0 compares CategorySlices by
 * whether groupId is null. Any other kind compares UnpricedProduct pieces with the arguments
 * swapped, which reverses compareNullable's order.
 */
package app.inventory;

import app.common.AppUtils;
import java.util.Comparator;

public final class SliceComparator implements Comparator {
    public final int kind;

    public SliceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AppUtils.compareNullable(((CategorySlice) obj).groupId == null, ((CategorySlice) obj2).groupId == null);
            default:
                return AppUtils.compareNullable(((UnpricedProduct) obj2).pieces, ((UnpricedProduct) obj).pieces);
        }
    }
}
