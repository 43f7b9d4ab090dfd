/*
 * Builds an in-memory Room database with the app's migrations and seed callback, then checks it
 * through raw SQL on the open helper. One test reads the seeded product groups and a hand-inserted
 * product back through the product DAO. The other shows that the barcode constraint is scoped per
 * store. JUnit creates one instance per test method, so each test gets its own fresh database from
 * the field initializer.
 */
package com.cyrorio.cyravia.data.local

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * The product groups read in the first test come from this callback; nothing in this class
     * inserts them.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .addMigrations(*AppDatabase.MIGRATIONS)
        .addCallback(AppDatabase.SEED_CALLBACK)
        .build()

    /**
     * Only barcode and storeId are bound; every other value is fixed, so two calls with the same
     * pair insert identical rows.
     */
    private fun insertProduct(barcode: String, storeId: Long) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO product (barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, spec, unit, manufacturer," +
            " lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, storeId, syncStatus," +
            " clientOpId) VALUES (?, '牛奶', '', '', 7, 'd', '', '盒', '', 2, 3, 0, 5, 100, 200, ?, 'PENDING', 'op-1')",
        arrayOf<Any>(barcode, storeId))

    @Test
    fun newDatabaseHasThePresetGroupsAndReadsProductsBack() = runBlocking {
        // Ordering by sortOrder lets the names be compared with presetCategories in order;
        // generateSequence stops at the first null, once the cursor runs out.
        db.openHelper.readableDatabase.query("SELECT name FROM product_group ORDER BY sortOrder").use { c ->
            val names = generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            assertEquals(AppDatabase.presetCategories, names)
        }
        insertProduct("6901234567892", 0)

        // first() takes the current table contents; single() fails unless exactly one product was
        // read.
        val product = (db.productDao().observeAll().first() as List<*>).single() as ProductEntity

        // The id is copied from the row because the database assigns it; fields not named here,
        // such as remarkName, shelfLifeUnit, storeId and syncStatus, must equal ProductEntity's
        // defaults for the data-class equality to hold.
        assertEquals(ProductEntity(id = product.id, barcode = "6901234567892", name = "牛奶", shelfLifeValue = 7, unit = "盒",
            lowStockThreshold = 2, nearExpiryDays = 3, stockQuantity = 5, createTime = 100, updateTime = 200,
            clientOpId = "op-1"), product)
    }

    @Test
    fun aBarcodeIsUniqueWithinAStoreOnly() {
        insertProduct("6901234567892", 0)
        insertProduct("6901234567892", 1)
        // Stores 0 and 1 each hold the barcode above; a second copy in store 1 breaks the unique
        // constraint.
        assertThrows(SQLiteConstraintException::class.java) { insertProduct("6901234567892", 1) }
    }
}
