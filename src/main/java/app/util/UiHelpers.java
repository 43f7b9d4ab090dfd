package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import app.inventory.DatePreset;
import app.inventory.StockLedgerRange;
import app.media.ShelfLifeQueryAction;
import com.cyrorio.cyravia.R;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A shrinker-merged class: AndroidX ViewBindings.findChildViewById (arguments id, root) under two names. The app's own
 * members merged into it (showRangePicker, showCustomRangePicker, showRangeSheet) are the app's range pickers, below.
 */
public final class UiHelpers {
    private UiHelpers() {}

    public static <T extends View> T findChildViewById(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    public static <T extends View> T findChild(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    private static final int[] PRESET_LABELS = {R.string.stock_ledger_range_week, R.string.stock_ledger_range_month,
            R.string.stock_ledger_range_quarter, R.string.stock_ledger_range_year};

    /**
     * The range sheet of the ledger and stocktake history: the presets, then a custom range. A preset longer than a
     * positive history window is locked: picking it hands its index to onLocked; the others go to onPreset.
     */
    public static void showRangePicker(Context context, StockLedgerRange current, int windowDays, Function1 onPreset,
            Function0 onCustom, Function1 onLocked) {
        List<DatePreset> presets = DatePreset.entries;
        String[] items = new String[presets.size() + 1];
        int checked = presets.size();
        for (int i = 0; i < presets.size(); i++) {
            DatePreset preset = presets.get(i);
            boolean locked = windowDays > 0 && preset.days > windowDays;
            items[i] = context.getString(PRESET_LABELS[preset.ordinal()]) + (locked ? context.getString(R.string.range_locked_suffix) : "");
            if (preset == current.preset) {
                checked = i;
            }
        }
        items[presets.size()] = context.getString(R.string.p9_custom);
        new AlertDialog.Builder(context).setTitle(R.string.range_picker_title).setSingleChoiceItems(items, checked, (dialog, which) -> {
            dialog.dismiss();
            if (which == presets.size()) {
                onCustom.invoke();
            } else if (windowDays > 0 && presets.get(which).days > windowDays) {
                onLocked.invoke(which);
            } else {
                onPreset.invoke(presets.get(which));
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    public static void showRangeSheet(Context context, StockLedgerRange current, int windowDays, Function1 onPreset,
            Function0 onCustom, Function1 onLocked) {
        showRangePicker(context, current, windowDays, onPreset, onCustom, onLocked);
    }

    /**
     * Picks a start day, then an end day (ShelfLifeQueryAction opens the second wheel, from the start on), both at most
     * today, and hands both as Long millis to onPicked.
     */
    public static void showCustomRangePicker(Context context, StockLedgerRange current, Function2 onPicked) {
        long today = System.currentTimeMillis();
        ViewUtils.showDatePicker(context, current.fromMs, null, today, new ShelfLifeQueryAction(context, current, today, onPicked));
    }
}
