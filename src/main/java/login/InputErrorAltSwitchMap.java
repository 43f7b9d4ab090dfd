/*
 * Builds a table from InputError ordinal to switch case number. Ordinal 0 maps to 1 and ordinal 2
 * to 2. Ordinal 1 stays 0 and so matches no case.
 */
package login;

public abstract class InputErrorAltSwitchMap {
    public static final int[] $SwitchMap$login$InputError;

    static {
        int[] is = new int[InputError.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$login$InputError = is;
    }
}
