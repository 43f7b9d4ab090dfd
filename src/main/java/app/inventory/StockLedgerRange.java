/*
 * Immutable ledger span from fromMs to toMs with an optional DatePreset.
 * StockRangeUtils.rangeFromPreset fills in the preset, while dayRange passes null for custom day
 * ranges.
 */
package app.inventory;

import app.di.WorkerUtils;

import app.text.TextBuilders;

public final class StockLedgerRange {
    public final long fromMs;
    public final DatePreset preset;
    public final long toMs;

    /**
     * preset may be null. hashCode maps null to 0, and toString prints it as "null".
     */
    public StockLedgerRange(long fromMs, long toMs, DatePreset preset) {
        this.fromMs = fromMs;
        this.toMs = toMs;
        this.preset = preset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StockLedgerRange)) {
            return false;
        }
        StockLedgerRange stockLedgerRange = (StockLedgerRange) obj;
        // preset is compared with ==, so two ranges with the same bounds and a null preset are
        // equal.
        return this.fromMs == stockLedgerRange.fromMs && this.toMs == stockLedgerRange.toMs && this.preset == stockLedgerRange.preset;
    }

    @Override
    public final int hashCode() {
        int iCombineHashLong = WorkerUtils.combineHashLong(Long.hashCode(this.fromMs) * 31, 31, this.toMs);
        DatePreset datePreset = this.preset;
        return iCombineHashLong + (datePreset == null ? 0 : datePreset.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = TextBuilders.buildPrefix("StockLedgerRange(fromMs=", this.fromMs, ", toMs=");
        sb.append(this.toMs);
        sb.append(", preset=");
        sb.append(this.preset);
        sb.append(")");
        return sb.toString();
    }
}
