package app.media;

import app.inventory.InventoryMode;
import app.inventory.InventoryOption;

/**
 * Maps the ordinals to case numbers, and unlisted ordinals stay 0. Each write sits in its own
 * try, so a NoSuchFieldError skips only that entry.
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$inventory$InventoryOption;

    static {
        // Needs at least five InventoryOption constants. An index past the array throws
        // ArrayIndexOutOfBoundsException, which is not caught.
        int[] optionMapping = new int[InventoryOption.values().length];
        try {
            optionMapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            optionMapping[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            optionMapping[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            optionMapping[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$inventory$InventoryOption = optionMapping;
        int[] modeMapping = new int[InventoryMode.values().length];
        try {
            modeMapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            modeMapping[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            modeMapping[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            modeMapping[0] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
