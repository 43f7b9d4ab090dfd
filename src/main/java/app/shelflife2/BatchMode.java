/*
 * Chooses how stock records are laid out as rows: one row per item, or one group per expiry day.
 * The default is DAY.
 */
package app.shelflife2;

import app.database.migration.AppUtils;

public enum BatchMode {
    ITEM,
    DAY;

    public static final AppUtils companion;
    public static final BatchMode DEFAULT;

    static {
        BatchMode batchMode;
        companion = new AppUtils();
        batchMode = DAY;
        DEFAULT = batchMode;
    }

    BatchMode() {
    }
}
