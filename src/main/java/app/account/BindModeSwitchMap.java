/*
 * Builds once, when the class loads, an array indexed by LoginType ordinal in which ordinal 0 maps
 * to 1 and ordinal 1 maps to 2. The array is published as $SwitchMap$login$LoginMethod. Slots for
 * any further ordinals stay 0.
 */
package app.account;

import app.account2.AuthResult;
import login.LoginType;

public abstract class BindModeSwitchMap {
    public static final int[] $SwitchMap$login$LoginMethod;

    // Ordinal lookup tables used by switches over these enums.
    static {
        int[] methods = new int[LoginType.values().length];
        try {
            methods[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methods[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$login$LoginMethod = methods;
        // The AuthResult table numbers ordinals 0 to 5 as 1 to 6 in the same manner, with each
        // store guarded by its own catch.
        int[] results = new int[AuthResult.values().length];
        try {
            results[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            results[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            results[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            results[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            results[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            results[5] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
