/*
 * Value holder for one comparison-table cell: a string resource id plus up to two optional string
 * arguments, with equality, hashing and text built from all three fields.
 */
package app.membership;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilderHelper;

/** 对比表中的单元格：文案资源及可选的参数。 */
public final class Cell {
    public final int textRes;
    public final String arg;
    public final String secondArg;

    /**
     * Bit 2 of mask drops arg, so mask 2 or 3 gives a null arg and mask 0 or 1 keeps it. secondArg
     * is always null through this constructor.
     */
    public Cell(int textRes, int mask, String arg) {
        this(textRes, (mask & 2) != 0 ? null : arg, null);
    }

    public Cell(int textRes, String arg, String secondArg) {
        this.textRes = textRes;
        this.arg = arg;
        this.secondArg = secondArg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Both string fields use null-safe comparison, so two cells with the same textRes and null
        // arguments are equal.
        if (!(other instanceof Cell cell)) {
            return false;
        }
        if (this.textRes != cell.textRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arg, cell.arg)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondArg, cell.secondArg);
    }

    @Override
    public final int hashCode() {
        // Worked example: textRes 1 with both strings null gives 1*31 = 31, then (31+0)*31 = 961,
        // then 961+0 = 961.
        int result = Integer.hashCode(this.textRes) * 31;
        String arg = this.arg;
        int hashCode = (result + (arg == null ? 0 : arg.hashCode())) * 31;
        String secondArg = this.secondArg;
        return hashCode + (secondArg != null ? secondArg.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Cell(textRes=");
        sb.append(this.textRes);
        sb.append(", arg=");
        sb.append(this.arg);
        sb.append(", secondArg=");
        return StringBuilderHelper.appendClose(sb, this.secondArg, ")");
    }
}
