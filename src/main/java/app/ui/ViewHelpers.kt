package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.DateUtils
import com.cyrorio.cyravia.R
import kotlin.math.roundToLong

/** View helpers of the stock-in/stock-out record lists (week pager, day total entry, record long-press options). */
object ViewHelpers {
    /** Pages of the week pager: page [CURRENT_WEEK_PAGE] is this week, each page before it one week earlier. */
    const val CURRENT_WEEK_PAGE = 1200
    private const val WEEK_MS = 604_800_000L

    /** The pager page that shows the week starting at [weekStart] (a startOfWeek value), within 0..[CURRENT_WEEK_PAGE]. */
    @JvmStatic
    fun weekPageIndex(weekStart: Long): Int {
        val current = DateUtils.startOfWeek(DateUtils.startOfToday())
        // Rounded, so a daylight-saving hour in between still counts as whole weeks.
        val weeks = ((weekStart - current).toDouble() / WEEK_MS).roundToLong()
        return (CURRENT_WEEK_PAGE + weeks).coerceIn(0L, CURRENT_WEEK_PAGE.toLong()).toInt()
    }

    /** The day's total entry opens the summary only when the day has stock: the arrow shows and the entry is clickable then. */
    @JvmStatic
    fun bindTotalEntry(arrow: ImageView, entry: ConstraintLayout, totalQuantity: Int) {
        val hasStock = totalQuantity > 0
        arrow.visibility = if (hasStock) View.VISIBLE else View.GONE
        entry.isEnabled = hasStock
        entry.isClickable = hasStock
    }

    /**
     * Long-press options of a record: [resumeLabel] runs [onResume] (left out when null), "删除"
     * runs [onDelete].
     */
    @JvmStatic
    fun showRecordOptions(context: Context, onResume: Function0<*>?, onDelete: Function0<*>, resumeLabel: String?) {
        val labels = ArrayList<String>()
        val actions = ArrayList<Function0<*>>()
        if (onResume != null) {
            labels += resumeLabel ?: context.getString(R.string.resume_scan)
            actions += onResume
        }
        labels += context.getString(R.string.team_delete_action)
        actions += onDelete
        AlertDialog.Builder(context)
            .setItems(labels.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                actions[which].invoke()
            }
            .show()
    }

    /** [showRecordOptions] with the options the caller gives; [defaultsMask] marks the ones left out (no resume option on the all-records list). */
    @JvmStatic
    fun showConfirmDialog(context: Context, onResume: Function0<*>?, onDelete: Function0<*>, defaultsMask: Int) {
        showRecordOptions(context, if (defaultsMask and 2 != 0) null else onResume, onDelete, null)
    }
}
