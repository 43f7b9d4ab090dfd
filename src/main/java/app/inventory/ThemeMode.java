package app.inventory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** App theme setting; stored by name in settings (theme_mode). */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    public static final Companion Companion = new Companion();
    public static final EnumEntries<ThemeMode> entries = EnumEntriesKt.enumEntries(values());

    public static final class Companion {
    }
}
