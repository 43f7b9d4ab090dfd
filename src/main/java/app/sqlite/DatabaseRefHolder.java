package app.sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** Holds the wrapper of an open SQLite database so app.util.ViewUtils.getWrappedDatabase can reuse it. */
public final class DatabaseRefHolder {
    public FrameworkSQLiteDatabase database;

    public DatabaseRefHolder(FrameworkSQLiteDatabase database) {
        this.database = database;
    }
}
