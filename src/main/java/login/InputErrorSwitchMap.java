/*
 * Maps InputError ordinals 0 and 1 to case numbers 1 and 2. Ordinal 2 stays 0, so it matches no
 * case.
 */
package login;

public abstract class InputErrorSwitchMap {
    public static final int[] $SwitchMap$login$InputError;

    static {
        int[] is = new int[InputError.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$login$InputError = is;
    }
}
