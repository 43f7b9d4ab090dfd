/*
 * Maps QueryRange ordinals to switch case numbers: ordinal 6 maps to case 1, and every other
 * ordinal maps to 0.
 */
package shelflife;

import app.inventory.QueryRange;

public abstract class ShelfLifePresetMap {
  public static final int[] $SwitchMap$inventory$ShelfLifePreset;

  static {
    int[] map = new int[QueryRange.values().length];
    try {
      map[6] = 1;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$inventory$ShelfLifePreset = map;
  }
}
