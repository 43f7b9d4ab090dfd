/*
 * Builds, once at class load, ordinal-to-case tables for switch statements over Kind and Category.
 */
package app.media;

import types.Category;
import types.Kind;

/** Ordinal lookup table for switch statements over {@link Kind}. */
public abstract class EnumSwitchMap {

    public static final int[] $SwitchMap$types$Kind;

    static {
        // Kind ordinals 1 to 4 map to cases 1 to 4; ordinal 0 and any later ordinal stay 0, which
        // matches no case label.
        int[] kindOrdinals = new int[Kind.values().length];
        try {
            kindOrdinals[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindOrdinals[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindOrdinals[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindOrdinals[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$types$Kind = kindOrdinals;
        // For Category, ordinal 0 maps to case 4, and ordinals 1 to 3 map to cases 1 to 3.
        int[] categoryOrdinals = new int[Category.values().length];
        try {
            categoryOrdinals[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            categoryOrdinals[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            categoryOrdinals[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            categoryOrdinals[0] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
