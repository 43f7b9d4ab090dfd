/*
 * Checks the shelf-life dialog's inputs in a fixed order and stops at the first failure with a
 * toast. In production-date mode the expiry is the picked production date plus the entered value
 * in the selected unit. Otherwise the picked expiry date is used and the production date is null.
 * Only after every check passes does it set the "shelf_record_saved" tutorial flag, dismiss the
 * dialog and hand all values to the save callback.
 */
package app.shelflife2;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.IosSwitchView;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;

import java.time.format.DateTimeFormatter;

import functions.SaveCallback;
import app.inventory.DateFormats;
import app.inventory.ShelfLifeUnit;
import app.media.AnimatedDialog;
import app.media.DateUtils;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import search.NumberParser;
import app.shared.FocusHolder;
import app.shared.FullScreenAdCallback;
import app.hilt.util.UiUtils;

public final class SaveClickListener implements View.OnClickListener {
    public final FullScreenAdCallback $batch;
    public final SaveCallback $callback;
    public final Context $context;
    public final AnimatedDialog $dialog;
    public final BooleanRef $enabledFlag;
    public final ObjectRef $expireDate;
    public final boolean $manualDays;
    public final ObjectRef $productionDate;
    public final boolean $storeBool;
    public final FocusHolder $storeInt;

    public SaveClickListener(FullScreenAdCallback batch, BooleanRef enabledFlag, boolean storeBool, Context context, ObjectRef productionDate, ObjectRef expireDate, FocusHolder storeInt, boolean manualDays, AnimatedDialog dialog, SaveCallback callback) {
        this.$batch = batch;
        this.$enabledFlag = enabledFlag;
        this.$storeBool = storeBool;
        this.$context = context;
        this.$productionDate = productionDate;
        this.$expireDate = expireDate;
        this.$storeInt = storeInt;
        this.$manualDays = manualDays;
        this.$dialog = dialog;
        this.$callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Long productionDate;
        long expireDate;
        int count;
        FocusHolder focusHolder = this.$storeInt;
        // The entered shelf-life value, as read by UiUtils from the value input.
        Integer shelfLifeValue = Integer.valueOf(UiUtils.readQuantityInput(focusHolder));
        ShelfLifeUnit shelfLifeUnit = this.$batch.selectedUnit();
        Context context = this.$context;
        // A positive value is required only in production-date mode or when `$storeBool` is set.
        // In expiry mode with `$storeBool` false, a value of zero passes on to the callback.
        if (shelfLifeValue.intValue() <= 0 && (this.$enabledFlag.element || this.$storeBool)) {
            String string = context.getString(R.string.shelf_life_days_invalid);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UiUtils.showToast(context, string);
            return;
        }
        // In production-date mode the expiry date is computed. In the other mode it is taken as
        // picked.
        if (this.$enabledFlag.element) {
            Long pickedProduction = (Long) this.$productionDate.element;
            if (pickedProduction == null) {
                String string2 = context.getString(R.string.shelf_life_need_production);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                UiUtils.showToast(context, string2);
                return;
            }
            // A production date later than the start of today is rejected.
            if (pickedProduction.longValue() > DateUtils.startOfToday()) {
                String string3 = context.getString(R.string.shelf_life_production_after_today);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                UiUtils.showToast(context, string3);
                return;
            } else {
                // The entered value is added, in the selected unit, to the production date. For
                // example, a value of 30 adds 30 of that unit.
                expireDate = DateUtils.addUnits(pickedProduction.longValue(), shelfLifeValue.intValue(), shelfLifeUnit);
                productionDate = pickedProduction;
            }
        } else {
            Long pickedExpire = (Long) this.$expireDate.element;
            if (pickedExpire == null) {
                String string4 = context.getString(R.string.shelf_life_need_expire);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                UiUtils.showToast(context, string4);
                return;
            } else {
                // In expiry mode no production date is passed on.
                productionDate = null;
                expireDate = pickedExpire.longValue();
            }
        }
        // Only dates before the start of today fail, so an expiry date of today is accepted.
        if (expireDate < DateUtils.startOfToday()) {
            String string5 = context.getString(R.string.shelf_life_expire_invalid);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            UiUtils.showToast(context, string5);
            return;
        }
        // This order check can fail only in production-date mode, because the production date is
        // null otherwise.
        if (productionDate != null && expireDate < productionDate.longValue()) {
            String string6 = context.getString(R.string.shelf_life_expire_before_production);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            UiUtils.showToast(context, string6);
            return;
        }
        // With the batch switch on, the count comes from the batch-count field; empty or
        // unparsable text gives 0, which the next check rejects. With the switch off, the count is
        // 1.
        if (((IosSwitchView) focusHolder.switchBatch).getChecked()) {
            Editable text = ((EditText) focusHolder.etBatchCount).getText();
            Integer parsed;
            count = (text == null || (parsed = NumberParser.parseIntOrNull(text.toString())) == null) ? 0 : parsed.intValue();
        } else {
            count = 1;
        }
        if (count <= 0) {
            String string7 = context.getString(R.string.shelf_life_count_invalid);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            UiUtils.showToast(context, string7);
            return;
        }
        DateTimeFormatter formatter = DateFormats.FORMATTER;
        Editable text2 = ((EditText) focusHolder.etBatchNo).getText();
        // The raw text is normalised first; an empty field is normalised from "". All the checks
        // below apply to the normalised string.
        String batchNo = DateFormats.normalizeBatchNo(text2 != null ? text2.toString() : "");
        // The format rules apply only when `$manualDays` is set. Otherwise any normalised batch
        // number, even an empty one, is accepted.
        if (this.$manualDays) {
            int length = batchNo.length();
            int index = 0;
            boolean validLength = false;
            // The allowed length is 1 to 32 characters.
            if (1 <= length && length < 33) {
                validLength = true;
            }
            if (!validLength) {
                String string8 = context.getString(R.string.shelf_life_batch_no_invalid);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                UiUtils.showToast(context, string8);
                return;
            }
            while (true) {
                if (index >= batchNo.length()) {
                    break;
                }
                char charAt = batchNo.charAt(index);
                // Each character must be an uppercase letter, a digit or '-'. For example, "AB-12"
                // passes while "ab-12" fails on its first character.
                if (!Character.isUpperCase(charAt) && !Character.isDigit(charAt) && charAt != '-') {
                    String string9 = context.getString(R.string.shelf_life_batch_no_invalid);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    UiUtils.showToast(context, string9);
                    return;
                }
                index++;
            }
        }
        // Side effects start only here, after every check has passed.
        TutorialManager.setFlag("shelf_record_saved", true);
        this.$dialog.dismiss();
        // The production date is null in expiry mode. The count is 1 when the batch switch is off.
        this.$callback.onSave(productionDate, Long.valueOf(expireDate), shelfLifeValue, shelfLifeUnit, Integer.valueOf(count), batchNo);
    }
}
