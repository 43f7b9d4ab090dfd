/*
 * Builds a table that maps InputError ordinals 0, 1 and 2 to case numbers 1, 2 and 3, and
 * publishes it in the static field. A slot left at 0 would match no case.
 */
package login;

public abstract class InputErrorAndModeSwitchMap {
    public static final int[] $SwitchMap$login$InputError;

    static {
        int[] is = new int[InputError.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$login$InputError = is;
        // Sized by LoginType.values(), so it has one slot per login mode; ordinals 0 and 1 get
        // cases 1 and 2.
        int[] is1 = new int[LoginType.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
