/*
 * Fixed order of theme choices, system first and then light and dark, built once when the class
 * loads.
 */
package app.account;

import app.inventory.ThemeMode;

import java.util.List;

public abstract class ThemeModeOptions {
    public static final List themeModes;

    static {
        themeModes = l5.k_2.S(new ThemeMode[]{ThemeMode.SYSTEM, ThemeMode.LIGHT, ThemeMode.DARK});
    }
}
