/*
 * buildRows makes eight rows through row(), which applies one cell builder to both the free and
 * pro limits; limits become counts or unlimited through limitCell, and the ad flag becomes yes or
 * no through yesNo.
 */
package app.benefit

import app.membership.Cell
import app.membership.Group
import app.membership.Row
import app.policy.PlanConfig
import app.policy.PlanLimits
import com.cyrorio.cyravia.R

/** Builds the free-versus-member benefit table from the plan config. */
object ContextUtils {
    /** A limit of 0 or less means no limit. */
    private fun limitCell(value: Int, textRes: Int): Cell =
        if (value <= 0) Cell(R.string.vip_cell_unlimited, null, null) else Cell(textRes, value.toString(), null)

    /**
     * Yes/no cells carry only their string resource and leave both other fields null.
     */
    private fun yesNo(yes: Boolean): Cell = Cell(if (yes) R.string.vip_cell_yes else R.string.vip_cell_no, null, null)

    /**
     * key must match the server's comingSoon entries; a coming-soon key replaces only the member
     * cell, while the free cell is still built from config.free.
     */
    private fun row(config: PlanConfig, key: String, group: Group, labelRes: Int, cell: (PlanLimits) -> Cell): Row {
        // Features the server marks as coming soon show that note in the member column.
        val pro = if (config.comingSoon.contains(key)) Cell(R.string.vip_cell_coming_soon, null, null) else cell(config.pro)
        return Row(key, group, labelRes, cell(config.free), pro)
    }

    /**
     * The no-ads row inverts showAds, so a plan with showAds false reads yes; a limit of 0 renders
     * as unlimited and 30 as the count text with "30".
     */
    @JvmStatic
    fun buildRows(config: PlanConfig): List<Row> = listOf(
        row(config, "scanPerDay", Group.SCAN, R.string.vip_row_scan_per_day) { limitCell(it.scanPerDay, R.string.vip_cell_times_per_day) },
        row(config, "scanDailyCap", Group.SCAN, R.string.vip_row_scan_daily_cap) { limitCell(it.scanDailyCap, R.string.vip_cell_times_per_day) },
        row(config, "storeLimit", Group.STORE, R.string.vip_row_store_limit) { limitCell(it.storeLimit, R.string.vip_cell_count) },
        row(config, "seatLimit", Group.STORE, R.string.vip_row_seat_limit) { limitCell(it.seatLimit, R.string.vip_cell_count) },
        row(config, "skuLimit", Group.DATA, R.string.vip_row_sku_limit) { limitCell(it.skuLimit, R.string.vip_cell_count) },
        row(config, "historyDays", Group.DATA, R.string.vip_row_history_days) { limitCell(it.historyDays, R.string.vip_cell_days) },
        row(config, "shelfLifeBatches", Group.DATA, R.string.vip_row_shelf_batches) { limitCell(it.shelfLifeBatches, R.string.vip_cell_count) },
        row(config, "showAds", Group.ADS, R.string.vip_row_no_ads) { yesNo(!it.showAds) },
    )
}
