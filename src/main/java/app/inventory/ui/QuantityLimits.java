/*
 * Holds the quantity rules for stock adjustment: the preset step sizes, the clamp on an entered
 * quantity, the signed stock change a mode and quantity give, and the quick chips per mode. Every
 * member is static, and the only data held is the fixed step list.
 */
package app.inventory.ui;

import app.errors.IllegalPresetException;
import flow.CalendarRange;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class QuantityLimits {

    /**
     * Fixed to 5, 10 and 50; IN and OUT build their chips from it.
     */
    public static final List presetSteps;

    static {
        presetSteps = CollectionsKt.listOf(new Integer[]{5, 10, 50});
    }

    /** presetSteps under the name the stock adjust dialog reads. */
    public static final List steps = presetSteps;

    // never below zero; when taking stock out, also not above the current stock
    public static int clampQuantity(int currentStock, Mode mode, int targetQuantity) {
        Intrinsics.checkNotNullParameter(mode, "mode");

        int newStockQuantity = targetQuantity;

        boolean isNegative = newStockQuantity < 0;
        if (isNegative) {
            newStockQuantity = 0;
        }

        // For example, OUT with stock 8 and target 12 gives 8, and a target of -3 was already
        // raised to 0.
        if (mode == Mode.OUT) {
            // A negative current stock allows nothing out, so the result is 0.
            boolean isStockNegative = currentStock < 0;
            int maxAllowed = isStockNegative ? 0 : currentStock;
            boolean exceedStock = newStockQuantity > maxAllowed;

            if (exceedStock) {
                newStockQuantity = maxAllowed;
            }
        }

        return newStockQuantity;
    }

    /**
     * Turns the entered number into the signed change to stock: IN adds the clamped amount, OUT
     * subtracts it, and RECOUNT treats it as the new total. With stock 20 and target 7, IN gives
     * 7, OUT gives -7 and RECOUNT gives -13.
     */
    public static int quantityDelta(int currentStock, Mode mode, int targetQuantity) {
        Intrinsics.checkNotNullParameter(mode, "mode");

        int delta;

        int index = mode.ordinal();
        switch (index) {
            case 0:
                delta = clampQuantity(currentStock, mode, targetQuantity);
                break;
            case 1:
                delta = -clampQuantity(currentStock, mode, targetQuantity);
                break;
            case 2:
                int adjustedStock = clampQuantity(currentStock, mode, targetQuantity);
                // RECOUNT clamps only at zero, so a count above the stock is kept, and a negative
                // target gives -currentStock, e.g. -20 for stock 20.
                delta = adjustedStock - currentStock;
                break;
            default:
                // The three Mode values use ordinals 0 to 2, so this is reached by none of them;
                // the default also gives delta a definite value.
                throw new IllegalPresetException();
        }

        return delta;
    }

    /**
     * IN gets +5, +10, +50 and OUT gets -5, -10, -50 from presetSteps, while RECOUNT gets a fixed
     * +5, +10, -5, -10 in that order.
     */
    public static List quickChips(Mode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");

        List stepList = presetSteps;
        List chipList;

        int index = mode.ordinal();
        switch (index) {
            case 0:
                chipList = new ArrayList(CalendarRange.sizeOrDefault(stepList));
                for (Object o : stepList) {
                    int step = ((Number) o).intValue();
                    QuickChip chip = new QuickChip(step, Sign.PLUS);
                    chipList.add(chip);
                }
                break;
            case 1:
                chipList = new ArrayList(CalendarRange.sizeOrDefault(stepList));
                for (Object o : stepList) {
                    int step = ((Number) o).intValue();
                    QuickChip chip = new QuickChip(step, Sign.MINUS);
                    chipList.add(chip);
                }
                break;
            case 2:
                // Built by hand apart from presetSteps, so changing the steps leaves the RECOUNT
                // chips as they are.
                chipList = CollectionsKt.listOf(new QuickChip[]{
                        new QuickChip(5, Sign.PLUS),
                        new QuickChip(10, Sign.PLUS),
                        new QuickChip(5, Sign.MINUS),
                        new QuickChip(10, Sign.MINUS)
                });
                break;
            default:
                throw new IllegalPresetException();
        }

        return chipList;
    }
}
