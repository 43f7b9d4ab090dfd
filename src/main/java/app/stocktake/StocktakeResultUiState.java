/*
 * Holds the stocktake result state: a mode and a submit type, the lists of scanned, unscanned and
 * unregistered rows, the onlyDiff and viewFull switches, a StocktakeConfirmPlan and two scanned
 * totals. equals, hashCode and toString each go field by field, so two states with the same
 * contents compare equal.
 */
package app.stocktake;

import java.util.ArrayList;
import java.util.List;

import app.di.WorkerUtils;
import app.inventory.LedgerScope;
import S1.HashSupport;
import app.stocktake2.StocktakeConfirmPlan;

public final class StocktakeResultUiState {

    public final LedgerScope mode;
    public final LedgerScope submitType;
    public final boolean viewFull;
    public final ArrayList scannedRows;
    public final List unscannedRows;
    public final boolean onlyDiff;
    /**
     * Compared with its own equals and included in hashCode, so StocktakeConfirmPlan's own
     * equality decides whether two states match.
     */
    public final StocktakeConfirmPlan plan;
    public final int scannedTotalCount;
    public final int scannedDiffTotal;
    public final ArrayList unregisteredRows;

    /**
     * Nothing is checked here, yet equals calls methods on scannedRows, unscannedRows, plan and
     * unregisteredRows, and hashCode calls them on mode, submitType, scannedRows, plan and
     * unregisteredRows, so those fields must be non-null or a NullPointerException follows.
     */
    public StocktakeResultUiState(LedgerScope mode, LedgerScope submitType,
                                  boolean viewFull, ArrayList scannedRows,
                                  List unscannedRows, boolean onlyDiff,
                                  StocktakeConfirmPlan plan, int scannedTotalCount,
                                  int scannedDiffTotal, ArrayList unregisteredRows) {
        this.mode = mode;
        this.submitType = submitType;
        this.viewFull = viewFull;
        this.scannedRows = scannedRows;
        this.unscannedRows = unscannedRows;
        this.onlyDiff = onlyDiff;
        this.plan = plan;
        // The totals are stored as given and not recomputed from scannedRows, so the caller must
        // keep them in step with the list.
        this.scannedTotalCount = scannedTotalCount;
        this.scannedDiffTotal = scannedDiffTotal;
        this.unregisteredRows = unregisteredRows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StocktakeResultUiState)) {
                return false;
            }
            StocktakeResultUiState stocktakeResultUiState = (StocktakeResultUiState) obj;
            // mode and submitType are compared by reference and the lists and plan with their own
            // equals, so two ArrayLists with the same rows in the same order match.
            if (this.mode != stocktakeResultUiState.mode) {
                return false;
            }
            if (this.submitType != stocktakeResultUiState.submitType) {
                return false;
            }
            if (this.viewFull != stocktakeResultUiState.viewFull) {
                return false;
            }
            if (!this.scannedRows.equals(stocktakeResultUiState.scannedRows)) {
                return false;
            }
            if (!this.unscannedRows.equals(stocktakeResultUiState.unscannedRows)) {
                return false;
            }
            if (this.onlyDiff != stocktakeResultUiState.onlyDiff) {
                return false;
            }
            if (!this.plan.equals(stocktakeResultUiState.plan)) {
                return false;
            }
            if (this.scannedTotalCount != stocktakeResultUiState.scannedTotalCount) {
                return false;
            }
            if (this.scannedDiffTotal != stocktakeResultUiState.scannedDiffTotal) {
                return false;
            }
            if (!this.unregisteredRows.equals(stocktakeResultUiState.unregisteredRows)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Reading from the innermost term outward, the fields enter in declaration order, from
        // mode to unregisteredRows, with 31 passed at each step, so the order of the fields
        // affects the result.
        return this.unregisteredRows.hashCode() + WorkerUtils.hashInt(this.scannedDiffTotal,
                WorkerUtils.hashInt(this.scannedTotalCount,
                        (this.plan.hashCode()
                                + WorkerUtils.hashBoolean(HashSupport.hashObject(this.unscannedRows,
                                (this.scannedRows.hashCode()
                                        + WorkerUtils.hashBoolean((this.submitType.hashCode()
                                                + (this.mode.hashCode() * 31))
                                                * 31, 31, this.viewFull))
                                        * 31, 31),
                                31, this.onlyDiff))
                                * 31, 31), 31);
    }

    public final String toString() {
        // Prints all ten fields in declaration order.
        StringBuilder sb = new StringBuilder("StocktakeResultUiState(mode=");
        sb.append(this.mode);
        sb.append(", submitType=");
        sb.append(this.submitType);
        sb.append(", viewFull=");
        sb.append(this.viewFull);
        sb.append(", scannedRows=");
        sb.append(this.scannedRows);
        sb.append(", unscannedRows=");
        sb.append(this.unscannedRows);
        sb.append(", onlyDiff=");
        sb.append(this.onlyDiff);
        sb.append(", plan=");
        sb.append(this.plan);
        sb.append(", scannedTotalCount=");
        sb.append(this.scannedTotalCount);
        sb.append(", scannedDiffTotal=");
        sb.append(this.scannedDiffTotal);
        sb.append(", unregisteredRows=");
        sb.append(this.unregisteredRows);
        sb.append(")");
        return sb.toString();
    }
}
