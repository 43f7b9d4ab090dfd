/*
 * Immutable value holder for three discount counts, with value-based equality. equals compares
 * batches, pieces and unknownPieces in turn. hashCode and toString are built from the same three
 * fields.
 */
package app.media;

import app.camera.CameraOrientationFormatter;
import app.context.TextUtils2;
import app.di.WorkerUtils;

/** 打折汇总：批数 / 件数 / 未知件数。 */
public final class DiscountSummary {
    public final int batches;
    public final int pieces;
    public final int unknownPieces;

    public DiscountSummary(int batches, int pieces, int unknownPieces) {
        this.batches = batches;
        this.pieces = pieces;
        this.unknownPieces = unknownPieces;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscountSummary)) {
            return false;
        }
        DiscountSummary other = (DiscountSummary) o;
        if (this.batches != other.batches) {
            return false;
        }
        if (this.pieces != other.pieces) {
            return false;
        }
        return this.unknownPieces == other.unknownPieces;
    }

    @Override
    public int hashCode() {
        // Starts from batches × 31, folds in pieces through combineHash and adds unknownPieces, so
        // every field that equals compares feeds the hash.
        int result = Integer.hashCode(this.batches) * 31;
        return Integer.hashCode(this.unknownPieces) + WorkerUtils.combineHash(this.pieces, result, 31);
    }

    @Override
    public String toString() {
        // The label pieces passed here produce text that begins "DiscountSummary(batches=".
        // appendValue then adds unknownPieces and the closing ")".
        String formatCounts = CameraOrientationFormatter
                .formatCounts(this.batches, this.pieces, "DiscountSummary(batches=", ", pieces=", ", unknownPieces=");
        return TextUtils2.appendValue(formatCounts, this.unknownPieces, ")");
    }
}
