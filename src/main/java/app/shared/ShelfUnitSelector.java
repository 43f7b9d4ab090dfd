package app.shared;

import app.inventory.ShelfLifeUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The handle of a day/month/year shelf-life unit picker (what app.media.UnitPicker.buildUnitPicker
 * builds): current reads the selected unit, select picks one and restyles the buttons.
 */
public final class ShelfUnitSelector {
    public final Function0 current;
    public final Function1 select;

    public ShelfUnitSelector(Function0 current, Function1 select) {
        this.current = current;
        this.select = select;
    }

    public ShelfLifeUnit getShelfLifeUnit() {
        return (ShelfLifeUnit) current.invoke();
    }

    /** The same unit under the name the product edit screen reads. */
    public ShelfLifeUnit getSelectedUnit() {
        return getShelfLifeUnit();
    }

    /** Selects unit (restyling the buttons), as a filled-in archive does. */
    public void setShelfLifeUnit(ShelfLifeUnit unit) {
        select.invoke(unit);
    }
}
