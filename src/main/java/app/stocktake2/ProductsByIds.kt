package app.stocktake2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.migration.ProductQueryTask
import app.database.migration.StocktakeDraftDao
import com.cyrorio.cyravia.data.local.AppDatabase_Impl
import com.cyrorio.cyravia.data.local.ProductEntity

/** The local products whose id is in [ids] (one bound placeholder per id), for the stocktake history rows. */
suspend fun StocktakeDraftDao.selectByIds(ids: List<Long>): List<ProductEntity> {
    val db = database as AppDatabase_Impl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE id IN (" + ids.joinToString(",") { "?" } + ")", ids.size)
    ids.forEachIndexed { i, id -> query.bindLong(i + 1, id) }
    // Kind 10 maps every row to a ProductEntity and releases the query.
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.execute(db, false, CancellationSignal(), ProductQueryTask(db.productDao(), query, 10)) as List<ProductEntity>
}
