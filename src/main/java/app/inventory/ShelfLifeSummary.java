/*
 * Immutable summary of a batchCount, an itemCount and a nearestExpireDate long. All three fields
 * take part in equality, hashing and text output.
 */
package app.inventory;

import app.camera.CameraOrientationFormatter;

import app.context.TextUtils2;

import app.di.WorkerUtils;

public final class ShelfLifeSummary {
    public final int batchCount;
    public final int itemCount;
    public final long nearestExpireDate;

    public ShelfLifeSummary(int batchCount, int itemCount, long nearestExpireDate) {
        this.batchCount = batchCount;
        this.itemCount = itemCount;
        this.nearestExpireDate = nearestExpireDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfLifeSummary)) {
            return false;
        }
        ShelfLifeSummary shelfLifeSummary = (ShelfLifeSummary) other;
        // The two int counts are compared first, and the long is compared last, so a mismatch in
        // either count returns false before the date is read.
        if (this.batchCount != shelfLifeSummary.batchCount) {
            return false;
        }
        if (this.itemCount != shelfLifeSummary.itemCount) {
            return false;
        }
        return this.nearestExpireDate == shelfLifeSummary.nearestExpireDate;
    }

    @Override
    public final int hashCode() {
        // batchCount's hash times 31 is folded with itemCount, and the long hash of
        // nearestExpireDate is added last.
        return Long.hashCode(this.nearestExpireDate) + WorkerUtils.combineHash(this.itemCount, Integer.hashCode(this.batchCount) * 31, 31);
    }

    @Override
    public final String toString() {
        // The first helper writes the class label and both counts with their labels, ending on the
        // nearestExpireDate label. The second helper appends the long value and the closing
        // parenthesis, then returns the finished string.
        StringBuilder sbBuildTwoIntText = CameraOrientationFormatter.buildTwoIntText(this.batchCount, this.itemCount, "ShelfLifeSummary(batchCount=", ", itemCount=", ", nearestExpireDate=");
        return TextUtils2.appendLongAndFinish(this.nearestExpireDate, ")", sbBuildTwoIntText);
    }
}
