/*
 * Holds the options that shape the stocktake result, and ResultFlagsLambda builds it from four
 * values. equals, hashCode and toString cover exactly the four constructor values. selectedKeys is
 * left out, because it always refers to the same set as unscannedKeys.
 */
package app.stocktake;

import java.util.Set;

import app.inventory.LedgerScope;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Flags that shape the result view. Both overrides may be null, and equals and hashCode accept
 * that. unscannedKeys is passed by name to Intrinsics.checkNotNullParameter before it is stored.
 */
public final class ResultFlags {

    public final Set unscannedKeys;
    public final boolean onlyDiff;
    public final LedgerScope submitTypeOverride;
    public final Boolean viewFullOverride;

    public ResultFlags(Set unscannedKeys, boolean onlyDiff,
                       LedgerScope submitTypeOverride, Boolean viewFullOverride) {
        Intrinsics.checkNotNullParameter(unscannedKeys, "unscannedKeys");
        this.unscannedKeys = unscannedKeys;
        // Both names point to one set object, so a change made to the set through either name is
        // seen through the other.
        this.selectedKeys = unscannedKeys;
        this.onlyDiff = onlyDiff;
        this.submitTypeOverride = submitTypeOverride;
        this.viewFullOverride = viewFullOverride;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResultFlags)) {
                return false;
            }
            ResultFlags resultFlags = (ResultFlags) obj;
            if (!Intrinsics.areEqual(this.unscannedKeys, resultFlags.unscannedKeys)) {
                return false;
            }
            if (this.onlyDiff != resultFlags.onlyDiff) {
                return false;
            }
            // Compared by reference with !=, so two distinct LedgerScope objects never count as
            // equal here.
            if (this.submitTypeOverride != resultFlags.submitTypeOverride) {
                return false;
            }
            if (!Intrinsics.areEqual(this.viewFullOverride, resultFlags.viewFullOverride)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in constructor order with 31 as the multiplier; a null override adds 0,
        // so a null and an override whose hashCode is 0 hash alike.
        int hash = WorkerUtils.hashBoolean(this.unscannedKeys.hashCode() * 31, 31, this.onlyDiff);
        LedgerScope ledgerScope = this.submitTypeOverride;
        int hashCode = (hash + (ledgerScope == null ? 0 : ledgerScope.hashCode())) * 31;
        Boolean bool = this.viewFullOverride;
        return hashCode + (bool != null ? bool.hashCode() : 0);
    }

    public final String toString() {
        return "ResultFlags(unscannedKeys=" + this.unscannedKeys + ", onlyDiff=" + this.onlyDiff + ", submitTypeOverride=" + this.submitTypeOverride + ", viewFullOverride=" + this.viewFullOverride + ")";
    }

    /** unscannedKeys under the name the stocktake row builder (DispatchLambda kind 6) reads: the unscanned rows kept selected. */
    public final Set selectedKeys;
}
