/*
 * Inserts six default product groups when Room creates the database file, with sortOrder 0 to 5 in
 * listing order, storeId 0 and syncStatus PENDING. onCreate does not run on later opens, so an
 * existing database gets no rows from it.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ProductGroupSeedCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(
            "INSERT INTO `product_group` (`name`, `sortOrder`, `storeId`, `syncStatus`) VALUES " +
            "('酒水饮料', 0, 0, 'PENDING'), " +
            "('休闲零食', 1, 0, 'PENDING'), " +
            "('粮油调味', 2, 0, 'PENDING'), " +
            "('美妆个护', 3, 0, 'PENDING'), " +
            "('日用清洁', 4, 0, 'PENDING'), " +
            "('熟食餐品', 5, 0, 'PENDING')"
        );
    }
}
