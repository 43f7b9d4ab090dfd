/*
 * Writes one CSV per ExportType on Dispatchers.IO. exportCsv picks a header and a raw SQL query
 * for the type and runs the query on the product DAO's database. Each cell is turned into text by
 * cell and quoted by escapeCsv, and the text is built in memory. It is then written to a
 * timestamped file in the cache's exports folder, which exportCsv returns.
 */
package app.stock.export

import android.content.Context
import android.database.Cursor
import app.database.migration.ProductDao
import app.database.migration.StockInItemDao
import app.database.migration.StockLifeDaoImpl
import app.database.migration.StockOutDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the local data of one [ExportType] to a UTF-8 CSV file in the cache folder (shared
 * through the app's FileProvider).
 */
class CsvExporter(
    private val context: Context,
    private val productDao: ProductDao,
    @Suppress("unused") private val stockInItemDao: StockInItemDao?,
    @Suppress("unused") private val stockOutDao: StockOutDao?,
    @Suppress("unused") private val stockLifeDao: StockLifeDaoImpl?,
) {
    suspend fun exportCsv(type: ExportType): File = withContext(Dispatchers.IO) {
        // Cells are written by column index, so each SELECT's column order must match its header.
        // cell chooses a format from column names, so the alias t and the names ending in Jiao or
        // Date matter.
        val (header, sql) = when (type) {
            ExportType.INVENTORY -> "条码,名称,备注名,规格,单位,库存,零售价(元),进价(元),低库存阈值" to
                "SELECT barcode, name, remarkName, spec, unit, stockQuantity, retailPriceJiao, costPriceJiao, " +
                "lowStockThreshold FROM product WHERE archived = 0 ORDER BY createTime"
            // The final ORDER BY sorts the whole UNION ALL by alias t, so in and out rows are
            // interleaved newest first. When no product matches a barcode, the name is null and
            // becomes an empty cell.
            ExportType.MOVES -> "类型,时间,条码,名称,数量" to
                "SELECT '入库' AS kind, i.createTime AS t, i.barcode, p.name, i.quantity FROM stock_in_item i " +
                "LEFT JOIN product p ON p.barcode = i.barcode UNION ALL " +
                "SELECT '出库', o.createTime, o.barcode, p.name, o.quantity FROM stock_out_item o " +
                "LEFT JOIN product p ON p.barcode = o.barcode ORDER BY t DESC"
            ExportType.SHELF_LIFE -> "条码,名称,生产日期,到期日期,数量,批号,处理时间,处理原因" to
                "SELECT r.barcode, p.name, r.productionDate, r.expireDate, r.quantity, r.batchNo, r.handledAt, " +
                "r.handledReason FROM stock_life_record r LEFT JOIN product p ON p.id = r.productId ORDER BY r.expireDate"
        }
        val out = StringBuilder("\uFEFF").append(header).append('\n')
        productDao.database.query(sql, null).use { c ->
            while (c.moveToNext()) {
                (0 until c.columnCount).joinTo(out, ",") { escapeCsv(cell(type, c, it)) }
                out.append('\n')
            }
        }
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        // The stamp has one-second resolution, so two exports of the same type within one second
        // get the same name and the later write replaces the earlier file.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        File(dir, "cyravia_${type.name.lowercase()}_$stamp.csv").apply { writeText(out.toString()) }
    }

    /** A cell as text: prices in jiao as yuan, epoch-millisecond columns as dates. */
    private fun cell(type: ExportType, c: Cursor, i: Int): String {
        // Null cells become empty text before any formatting, so getLong never reads a null price
        // or date.
        if (c.isNull(i)) return ""
        val col = c.getColumnName(i)
        return when {
            // Prices are stored in tenths of a yuan, so 125 is written as 12.5. Locale.US keeps
            // the decimal point from turning into a comma that would split the field.
            col.endsWith("Jiao") -> "%.1f".format(Locale.US, c.getLong(i) / 10.0)
            // Move times keep hours and minutes, while every other date column is written as a day
            // only.
            col == "t" || col.endsWith("Date") || col == "handledAt" ->
                SimpleDateFormat(if (type == ExportType.MOVES) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd", Locale.CHINA)
                    .format(Date(c.getLong(i)))
            else -> c.getString(i)
        }
    }

    companion object {
        /** Quotes a field that holds a comma, quote or line break, doubling its quotes. */
        @JvmStatic
        fun escapeCsv(value: String): String =
            if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + value.replace("\"", "\"\"") + "\""
            else value
    }
}
