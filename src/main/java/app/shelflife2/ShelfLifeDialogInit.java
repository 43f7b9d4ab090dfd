/*
 * The dialog's immutable starting state: the mode, the shelf-life value and unit, and optional
 * production and picked-expiry dates. ResetClickListener reads the value and unit to restore the
 * inputs. Equality and hashing cover all five fields.
 */
package app.shelflife2;

import app.di.WorkerUtils;
import app.inventory.ShelfLifeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfLifeDialogInit {
    public final Long pickedExpire;
    public final Long productionDate;
    public final boolean shelfLifeMode;
    public final ShelfLifeUnit shelfLifeUnit;
    /**
     * ResetClickListener shows this as an empty input when it is zero or below.
     */
    public final int shelfLifeValue;

    public ShelfLifeDialogInit(boolean shelfLifeMode, int shelfLifeValue, ShelfLifeUnit shelfLifeUnit, Long productionDate, Long pickedExpire) {
        // A null unit is rejected here, so every later reader can use the unit without a check.
        Intrinsics.checkNotNullParameter(shelfLifeUnit, "shelfLifeUnit");
        this.shelfLifeMode = shelfLifeMode;
        this.shelfLifeValue = shelfLifeValue;
        this.shelfLifeUnit = shelfLifeUnit;
        this.productionDate = productionDate;
        this.pickedExpire = pickedExpire;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfLifeDialogInit)) {
            return false;
        }
        ShelfLifeDialogInit shelfLifeDialogInit = (ShelfLifeDialogInit) other;
        if (this.shelfLifeMode != shelfLifeDialogInit.shelfLifeMode) {
            return false;
        }
        if (this.shelfLifeValue != shelfLifeDialogInit.shelfLifeValue) {
            return false;
        }
        if (this.shelfLifeUnit != shelfLifeDialogInit.shelfLifeUnit) {
            return false;
        }
        // Both dates are compared with null-safe equality, so two missing dates count as equal.
        if (!Intrinsics.areEqual(this.productionDate, shelfLifeDialogInit.productionDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.pickedExpire, shelfLifeDialogInit.pickedExpire);
    }

    @Override
    public final int hashCode() {
        // The mode and the value are combined with WorkerUtils.combineHash, then the unit is added
        // before scaling by 31.
        int hash = (this.shelfLifeUnit.hashCode() + WorkerUtils.combineHash(this.shelfLifeValue, Boolean.hashCode(this.shelfLifeMode) * 31, 31)) * 31;
        Long productionDate = this.productionDate;
        // A null date adds 0, which keeps the hash consistent with the null-safe `equals`.
        int hash2 = (hash + (productionDate == null ? 0 : productionDate.hashCode())) * 31;
        Long pickedExpire = this.pickedExpire;
        return hash2 + (pickedExpire != null ? pickedExpire.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ShelfLifeDialogInit(shelfLifeMode=" + this.shelfLifeMode + ", shelfLifeValue=" + this.shelfLifeValue + ", shelfLifeUnit=" + this.shelfLifeUnit + ", productionDate=" + this.productionDate + ", pickedExpire=" + this.pickedExpire + ")";
    }
}
