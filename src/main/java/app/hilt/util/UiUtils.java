/*
 * Holds static helpers for the inventory screens, from date parsing, rounding, clamping and icon
 * tinting to intent and view-model factory builders. The largest piece is the shelf-life record
 * dialog: showShelfLifeDialog binds the layout, seeds mode, value, unit and dates, and wires
 * listeners that share that state through Ref holders, while updateModeToggle and
 * updateExpireDisplay repaint the dialog from it. computeDiscountAdvice turns remaining shelf
 * life, price, cost and quantity into a discount tier and a rounded suggested price.
 * parsePathNodes splits path-data text into command nodes. dispatchKeyEvent and
 * dispatchUnhandledKeyEvent handle key routing before API 28, caching reflective lookups in the
 * static fields.
 */
package app.hilt.util;

import androidx.viewbinding.ViewBindings;
import app.context.AppHelpers;
import app.context.CameraResultCallback;
import app.context.TextUtils2;

import app.media.AnimatedDialog;
import app.media.DateUtils;
import app.media.DialogDismissClickListener;
import app.media.DialogPosition;
import app.media.UnitPicker;
import app.media.UnitStyle;
import app.media.ActionClickableSpan;

import F0.z_2;

import app.sequence.SequenceOps;

import app.inventory.ui.ProductClickListener2;

import navigation.Node;
import navigation.NodeFilters;
import navigation.NodeSequence;

import app.inventory.Product;
import app.inventory.DiscountAdvice;
import app.inventory.PriceBasis;
import app.inventory.DiscountInput;
import app.inventory.DiscountState;
import app.inventory.DiscountTier;
import app.inventory.DateFormats;
import app.inventory.ShelfLifeDefaults;
import app.inventory.ShelfLifeUnit;
import app.inventory.StockLifeRecord;

import okhttp3.TlsVersion;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.IosSwitchView;
import com.cyrorio.cyravia.ui.inventory.ProductEditActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultActivity;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;
import com.cyrorio.cyravia.ui.tutorial.TutorialOverlay;
import com.cyrorio.cyravia.ui.tutorial.TutorialRect;

import app.common.AppUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;

import flow.ArraysKt;
import flow.EmptyCertificates;

import app.sync.SyncPuller;

import binding2.ShelfLifeUnitBinding;


import viewcompat.KeyDispatcher;
import viewcompat.KeyEventHelper;
import viewcompat.UnhandledKeyState;

import app.shared.CalendarBinding;
import app.shared.FocusHolder;
import app.shared.FullScreenAdCallback;
import app.shared.TaggedHolder;

import app.shelflife2.ShelfDateCallback;
import app.shelflife2.SaveOrPickClickListener;
import app.shelflife2.ResetClickListener;
import app.shelflife2.SaveClickListener;
import app.shelflife2.ShelfValueWatcher;
import app.shelflife2.ShelfLifeDialogInit;
import app.shelflife2.ShelfLifeBatchInit;

import app.pricing.PriceInputDraft;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.membership.ActivityStarter;

import app.di.AppComponent;
import app.di.SubComponentImpl;
import app.di.WorkerUtils;

import viewmodel.ComponentProvider;
import viewmodel.SubComponentProvider;
import viewmodel.RepositoryFactory;

import java.util.Map;

import androidx.activity.ComponentActivity;

import pathdata.PathDataNode;

import androidx.core.graphics.drawable.DrawableCompat;

import compat.receiver.ColorCompat;

import coil.size.Scale;

import errors.IllegalPresetException;

import pending.PendingState;


import ranges.DateResult;
import ranges.IntRangeSpec;

import text.search.StringUtils;
import text.search.TextNumbers;

import app.stocktake2.ErrorEvent;
import app.stocktake2.LoadingEvent;
import app.stocktake2.CloudFailureEvent;

import app.kotlin.collections.Pair;

import kotlin.jvm.functions.Function0;
import callbacks.SaveCallback;

public abstract class UiUtils {

    public static volatile boolean sIsFocusable;

    /** A one-shot request for the stock tab to open on stock in (StockInFragment reads and clears it). */
    public static boolean pendingStockIn;
    /**
     * Set after the first attempt to look up the action bar's onMenuKeyEvent method, whether it
     * was found or not, so dispatchKeyEvent reuses the cached result in menuKeyMethod instead of
     * repeating the reflection; a failed lookup leaves menuKeyMethod null.
     */
    public static boolean menuKeyMethodChecked;
    public static Method menuKeyMethod;
    /**
     * Same caching pattern for the Dialog listener field: once the lookup has been tried,
     * keyListenerField holds the accessible field or null, and dispatchKeyEvent never searches for
     * it again.
     */
    public static boolean keyListenerFieldChecked;
    public static Field keyListenerField;

    /**
     * Parses an ISO-8601 year-month-day string and returns the epoch millis of local midnight in
     * the device's default zone, so one string maps to different millis on devices in different
     * zones. Malformed input throws from LocalDate.parse and is not caught here.
     */
    public static long parseDateToEpochMillis(String str) {
        return LocalDate.parse(str).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Reads the text with SyncPuller.timestampFormat and treats the resulting local date-time as
     * UTC, not device time. A null string, a parse failure or any other exception returns null
     * instead of throwing, so callers must handle a missing timestamp.
     */
    public static Long parseDateTimeToEpochMillis(String str) {
        if (str == null) {
            return null;
        }
        try {
            return Long.valueOf(LocalDateTime.parse(str, SyncPuller.timestampFormat).toInstant(ZoneOffset.UTC).toEpochMilli());
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Resolves a stateful colour list against the combined state of the layout and the icon button
     * and applies the single colour found; with no drawable, a null list or a non-stateful list it
     * does nothing at all, unlike applyIconTintWithMode.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] buttonState = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            // The layout's states come first and the button's are appended after them, so one
            // colour list can react to both, for example the layout being focused while the button
            // is checked.
            int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
            int colorForState = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
            // mutate() gives this button's drawable its own state, so the tint does not spread to
            // other drawables loaded from the same resource.
            Drawable drawableMutate = drawable.mutate();
            DrawableCompat.setTintList(drawableMutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(drawableMutate);
        }
    }

    /**
     * Rounds to the nearest int and saturates instead of wrapping: 3.0E9 gives Integer.MAX_VALUE,
     * -3.0E9 gives Integer.MIN_VALUE, 2.5 gives 3 and -2.5 gives -2, because Math.round rounds
     * halves up. NaN throws, since no int stands for it.
     */
    public static int roundDoubleToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // The clamps make the later cast of Math.round's long result to int lossless; without
        // them, large values would wrap to the wrong sign.
        if (value > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        }
        if (value < -2.147483648E9d) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    /**
     * Math.round(float) already saturates at the int limits, so only NaN needs a check; 2.5f gives
     * 3 and -2.5f gives -2.
     */
    public static int roundFloatToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Derives the icon's interactivity from its listeners: it is focusable when it has a click or
     * a long-click listener, but clickable and pressable only with a click listener and
     * long-clickable only with a long-click listener.
     */
    public static void updateIconClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        boolean focusable = hasOnClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        // 2 hides a listener-free icon from accessibility services and 1 exposes an interactive
        // one, so screen readers skip decorative icons.
        checkableImageButton.setImportantForAccessibility(!focusable ? 2 : 1);
    }

    /**
     * Shows the confirm dialog whose positive button is labelled quota_limit_go_member and runs an
     * ActivityStarter built with code 3; messageArgs fill the message's format placeholders and
     * must not be null.
     */
    public static final void showQuotaLimitDialog(Context context, int titleRes, int messageRes, List messageArgs) {
        Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
        AppUtils.showConfirmDialog(context, titleRes, messageRes, new ActivityStarter(context, 3), R.string.quota_limit_go_member, R.string.cancel, 0, null, false, messageArgs, 192);
    }

    /**
     * Reads the dialog's shelf-life value field as an int. An empty field or text that
     * parseIntOrNull rejects yields 0, and the dialog treats 0 as "no value": updateExpireDisplay
     * computes no expiry and updateModeToggle dims the production picker.
     */
    public static final int readQuantityInput(FocusHolder focusHolder) {
        Editable text = ((EditText) focusHolder.etShelfLifeValue).getText();
        if (text != null) {
            String string = text.toString();
            if (string != null) {
                Integer parsed = TextNumbers.parseIntOrNull(string);
                if (parsed != null) {
                    return parsed;
                }
            }
        }
        return 0;
    }

    /**
     * Builds, fills and shows the dialog for adding or editing a shelf-life record of a product. A
     * null record means adding; a record means editing. Listeners share the chosen mode, the
     * production date and the expire date through Ref holders, and the confirm listener gets
     * everything it needs to save and call saveCallback.
     */
    public static void showShelfLifeDialog(Context context, Product product, StockLifeRecord record, String barcode, Integer batchNoDefault, String batchHintRes, int hintMessageRes, List batchHintArgs, SaveCallback saveCallback, int defaultFlags) {
        // Each set bit in defaultFlags discards the matching argument and uses its default
        // instead: 4 drops the record, 8 the title, 16 the barcode, 32 the batch count, 256 the
        // batch number, 512 the hint resource and 1024 the hint arguments. Bits 64 and 128 carry
        // no argument; they alone set showBatchSwitch and batchNoEditable, which are false when
        // the bits are clear.
        StockLifeRecord stockLifeRecord = (defaultFlags & 4) != 0 ? null : record;
        int titleRes = (defaultFlags & 8) != 0 ? 0 : R.string.shelf_life_edit_group_title;
        String barcodeText = (defaultFlags & 16) != 0 ? null : barcode;
        Integer batchCount = (defaultFlags & 32) != 0 ? null : batchNoDefault;
        boolean showBatchSwitch = (defaultFlags & 64) != 0;
        boolean batchNoEditable = (defaultFlags & 128) != 0;
        String batchNo = (defaultFlags & 256) == 0 ? batchHintRes : null;
        int hintRes = (defaultFlags & 512) != 0 ? 0 : hintMessageRes;
        Collection hintArgs = (defaultFlags & 1024) != 0 ? EmptyCertificates.EMPTY : batchHintArgs;
        Intrinsics.checkNotNullParameter(product, "product");
        int productShelfLife = product.shelfLifeValue;
        String productBarcode = product.barcode;
        AnimatedDialog animatedDialog = new AnimatedDialog(context, DialogPosition.CENTER, 24);
        View viewInflate = animatedDialog.getLayoutInflater().inflate(R.layout.dialog_shelf_life_record, null, false);
        // missingId always names the view being looked up next, so when one findChildViewById
        // returns null the code skips to the throw at the end with that view's ID, and the error
        // names the first missing view in layout order.
        int missingId = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_confirm);
            if (btnConfirm != null) {
                missingId = R.id.btn_mode_expire;
                TextView btnModeExpire = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_mode_expire);
                if (btnModeExpire != null) {
                    missingId = R.id.btn_mode_shelf_life;
                    TextView btnModeShelfLife = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_mode_shelf_life);
                    if (btnModeShelfLife != null) {
                        missingId = R.id.et_batch_count;
                        EditText etBatchCount = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.et_batch_count);
                        if (etBatchCount != null) {
                            missingId = R.id.et_batch_no;
                            EditText etBatchNo = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.et_batch_no);
                            if (etBatchNo != null) {
                                missingId = R.id.et_shelf_life_value;
                                EditText etShelfLifeValue = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.et_shelf_life_value);
                                if (etShelfLifeValue != null) {
                                    missingId = R.id.iv_product_thumb;
                                    ImageView ivProductThumb = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_product_thumb);
                                    if (ivProductThumb != null) {
                                        missingId = R.id.layout_batch_count;
                                        LinearLayout layoutBatchCount = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_batch_count);
                                        if (layoutBatchCount != null) {
                                            missingId = R.id.layout_batch_no;
                                            LinearLayout layoutBatchNo = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_batch_no);
                                            if (layoutBatchNo != null) {
                                                missingId = R.id.layout_batch_switch;
                                                LinearLayout layoutBatchSwitch = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_batch_switch);
                                                if (layoutBatchSwitch != null) {
                                                    missingId = R.id.layout_dialog_footer;
                                                    LinearLayout layoutDialogFooter = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_dialog_footer);
                                                    if (layoutDialogFooter != null) {
                                                        missingId = R.id.layout_mode_toggle;
                                                        LinearLayout layoutModeToggle = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_mode_toggle);
                                                        if (layoutModeToggle != null) {
                                                            missingId = R.id.layout_product_info;
                                                            LinearLayout layoutProductInfo = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_product_info);
                                                            if (layoutProductInfo != null) {
                                                                missingId = R.id.layout_shelf_life_unit;
                                                                View unitView = ViewBindings.findChildViewById(viewInflate, R.id.layout_shelf_life_unit);
                                                                if (unitView != null) {
                                                                    ShelfLifeUnitBinding unitBinding = ShelfLifeUnitBinding.bind(unitView);
                                                                    missingId = R.id.row_production;
                                                                    LinearLayout rowProduction = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.row_production);
                                                                    if (rowProduction != null) {
                                                                        missingId = R.id.row_shelf_life;
                                                                        LinearLayout rowShelfLife = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.row_shelf_life);
                                                                        if (rowShelfLife != null) {
                                                                            missingId = R.id.switch_batch;
                                                                            IosSwitchView switchBatch = (IosSwitchView) ViewBindings.findChildViewById(viewInflate, R.id.switch_batch);
                                                                            if (switchBatch != null) {
                                                                                missingId = R.id.tv_batch_hint;
                                                                                TextView tvBatchHint = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_batch_hint);
                                                                                if (tvBatchHint != null) {
                                                                                    missingId = R.id.tv_dialog_barcode;
                                                                                    TextView tvDialogBarcode = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_dialog_barcode);
                                                                                    if (tvDialogBarcode != null) {
                                                                                        missingId = R.id.tv_dialog_title;
                                                                                        TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_dialog_title);
                                                                                        if (tvDialogTitle != null) {
                                                                                            missingId = R.id.tv_pick_expire;
                                                                                            TextView tvPickExpire = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_pick_expire);
                                                                                            if (tvPickExpire != null) {
                                                                                                missingId = R.id.tv_pick_production;
                                                                                                TextView tvPickProduction = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_pick_production);
                                                                                                if (tvPickProduction != null) {
                                                                                                    missingId = R.id.tv_product_name;
                                                                                                    TextView tvProductName = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_product_name);
                                                                                                    if (tvProductName != null) {
                                                                                                        LinearLayout root = (LinearLayout) viewInflate;
                                                                                                        // FocusHolder bundles the bound views. The listeners
                                                                                                        // and updateModeToggle reach the views only through
                                                                                                        // it, so it must be built before any listener is
                                                                                                        // created.
                                                                                                        FocusHolder focusHolder = new FocusHolder(root, btnCancel, btnConfirm, btnModeExpire, btnModeShelfLife, etBatchCount, etBatchNo, etShelfLifeValue, ivProductThumb, layoutBatchCount, layoutBatchSwitch, unitBinding, rowProduction, rowShelfLife, switchBatch, tvBatchHint, tvDialogBarcode, tvDialogTitle, tvPickExpire, tvPickProduction, tvProductName);
                                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                        animatedDialog.setContentView(root);
                                                                                                        // Registers the production date picker and the
                                                                                                        // confirm button with TutorialAnchors under fixed
                                                                                                        // keys, before the tutorial overlay is added after
                                                                                                        // show().
                                                                                                        TutorialAnchors.registerAnchor(tvPickProduction, "shelf_production_date");
                                                                                                        TutorialAnchors.registerAnchor(btnConfirm, "shelf_record_confirm");
                                                                                                        int color = ColorCompat.getColor(context, R.color.text_primary);
                                                                                                        int color2 = ColorCompat.getColor(context, R.color.text_secondary);
                                                                                                        Integer titleOverride = titleRes == 0 ? null : titleRes;
                                                                                                        // Title priority: an explicit title resource, then
                                                                                                        // the edit title when a record is given, otherwise
                                                                                                        // the add title.
                                                                                                        tvDialogTitle.setText(context.getString(titleOverride != null ? titleOverride.intValue() : stockLifeRecord != null ? R.string.shelf_life_edit_title : R.string.shelf_life_add_title));
                                                                                                        // Without an explicit barcode text, the product's
                                                                                                        // barcode is formatted with DateUtils.formatBarcode.
                                                                                                        if (barcodeText == null) {
                                                                                                            barcodeText = DateUtils.formatBarcode(productBarcode);
                                                                                                        }
                                                                                                        tvDialogBarcode.setText(barcodeText);
                                                                                                        AppHelpers.loadBarcodeThumbnail(ivProductThumb, product.imageUrl, product.barcode, product.name, product.remarkName, true);
                                                                                                        String remarkName = product.remarkName;
                                                                                                        String name = product.name;
                                                                                                        String displayName;
                                                                                                        // When both name and remark name are blank, the
                                                                                                        // display name is empty and the name view is hidden
                                                                                                        // (8 is GONE). Otherwise DateUtils.displayName
                                                                                                        // combines name, remark name and barcode.
                                                                                                        if (StringUtils.isNullOrBlank(name) && StringUtils.isNullOrBlank(remarkName)) {
                                                                                                            displayName = "";
                                                                                                        } else {
                                                                                                            displayName = DateUtils.displayName(name, remarkName, productBarcode);
                                                                                                        }
                                                                                                        tvProductName.setVisibility(displayName.length() <= 0 ? 8 : 0);
                                                                                                        tvProductName.setText(displayName);
                                                                                                        // The hint line is visible only with a non-zero hint
                                                                                                        // resource, and hintArgs fill its format
                                                                                                        // placeholders; an empty args collection suits a
                                                                                                        // hint without placeholders.
                                                                                                        tvBatchHint.setVisibility(hintRes != 0 ? 0 : 8);
                                                                                                        if (hintRes != 0) {
                                                                                                            tvBatchHint.setText(context.getString(hintRes, hintArgs.toArray(new Object[0])));
                                                                                                        }
                                                                                                        // Batch number order: the batch number argument
                                                                                                        // (batchHintRes) when given, then the record's own
                                                                                                        // batch number if it is not blank, and finally the
                                                                                                        // value of DateFormats.formatShelfLife(3, 0L).
                                                                                                        if (batchNo == null) {
                                                                                                            String recordBatchNo;
                                                                                                            batchNo = (stockLifeRecord == null || (recordBatchNo = stockLifeRecord.batchNo) == null || StringUtils.isNullOrBlank(recordBatchNo)) ? null : recordBatchNo;
                                                                                                            if (batchNo == null) {
                                                                                                                batchNo = DateFormats.formatShelfLife(3, 0L);
                                                                                                            }
                                                                                                        }
                                                                                                        etBatchNo.setText(batchNo);
                                                                                                        // With batchNoEditable false, the field is disabled
                                                                                                        // and faded to 0.6 alpha but still shows the batch
                                                                                                        // number chosen above.
                                                                                                        etBatchNo.setEnabled(batchNoEditable);
                                                                                                        etBatchNo.setAlpha(batchNoEditable ? 1.0f : 0.6f);
                                                                                                        // The batch switch row appears only when a new
                                                                                                        // record is added and bit 64 asked for it. An edited
                                                                                                        // record always hides it, matching the single-count
                                                                                                        // batch init further down.
                                                                                                        layoutBatchSwitch.setVisibility((stockLifeRecord != null || !showBatchSwitch) ? 8 : 0);
                                                                                                        ShelfLifeUnit unit = product.shelfLifeUnit;
                                                                                                        // Shelf-life value order: the record's value if
                                                                                                        // positive, then the product's if positive, then 12
                                                                                                        // in shelf-life mode or 0 in expire mode. For
                                                                                                        // example, a new record for a product with no shelf
                                                                                                        // life starts at 12 in
                                                                                                        // ShelfLifeDefaults.defaultUnit.
                                                                                                        int shelfLifeValue = stockLifeRecord != null ? stockLifeRecord.shelfLifeValue : 0;
                                                                                                        boolean hasRecordShelfLife = shelfLifeValue > 0;
                                                                                                        Integer productShelfLifeValue = productShelfLife <= 0 ? null : Integer.valueOf(productShelfLife);
                                                                                                        // Shelf-life mode (production date plus duration) is
                                                                                                        // the start mode for a new record. An existing
                                                                                                        // record opens in that mode only when it has a
                                                                                                        // production date; otherwise it opens in expire-date
                                                                                                        // mode.
                                                                                                        boolean shelfLifeMode = stockLifeRecord != null ? stockLifeRecord.productionDate != null : true;
                                                                                                        if (!hasRecordShelfLife) {
                                                                                                            shelfLifeValue = productShelfLifeValue != null ? productShelfLifeValue.intValue() : shelfLifeMode ? 12 : 0;
                                                                                                        }
                                                                                                        // The record's own unit wins when it stores a shelf life; otherwise fall back to the default unit.
                                                                                                        if (stockLifeRecord != null && stockLifeRecord.shelfLifeValue > 0) {
                                                                                                            unit = stockLifeRecord.shelfLifeUnit;
                                                                                                        } else if (productShelfLifeValue == null && shelfLifeMode) {
                                                                                                            unit = ShelfLifeDefaults.defaultUnit;
                                                                                                        }
                                                                                                        Long productionDate = stockLifeRecord != null ? stockLifeRecord.productionDate : null;
                                                                                                        Long expireDate = stockLifeRecord != null ? stockLifeRecord.expireDate : null;
                                                                                                        // This initial snapshot of mode, value, unit and
                                                                                                        // dates goes only to the expire-mode listener
                                                                                                        // (ResetClickListener), together with the record.
                                                                                                        ShelfLifeDialogInit shelfDialogInit = new ShelfLifeDialogInit(shelfLifeMode, shelfLifeValue, unit, productionDate, expireDate);
                                                                                                        // A zero value leaves the field empty, so
                                                                                                        // readQuantityInput reads 0 and no expiry is
                                                                                                        // computed until the user types a value.
                                                                                                        if (shelfLifeValue > 0) {
                                                                                                            etShelfLifeValue.setText(String.valueOf(shelfLifeValue));
                                                                                                        }
                                                                                                        boolean hasProductShelfLife = productShelfLife > 0;
                                                                                                        // The Ref holders are the shared mutable state of
                                                                                                        // the dialog: booleanHolder is true in shelf-life
                                                                                                        // mode, cancelRef holds the production date millis
                                                                                                        // and cancelRef2 the expire date millis. Every
                                                                                                        // listener receives the same holder instances, so a
                                                                                                        // change made by one is seen by the others.
                                                                                                        BooleanRef booleanHolder = new BooleanRef();
                                                                                                        booleanHolder.element = shelfLifeMode;
                                                                                                        ObjectRef cancelRef = new ObjectRef();
                                                                                                        cancelRef.element = productionDate;
                                                                                                        ObjectRef cancelRef2 = new ObjectRef();
                                                                                                        cancelRef2.element = expireDate;
                                                                                                        // booleanHolder2 starts false and is passed to the
                                                                                                        // unit picker callback and the text watcher; it only
                                                                                                        // becomes true just before show(), after every
                                                                                                        // initial value and listener is in place.
                                                                                                        BooleanRef booleanHolder2 = new BooleanRef();
                                                                                                        List list = UnitPicker.backgroundIds;
                                                                                                        // The unit picker works on the three option views of
                                                                                                        // the unit row, starts at the unit chosen above in
                                                                                                        // the green/gray style, and its getUnit() later
                                                                                                        // supplies the unit for expire calculations.
                                                                                                        FullScreenAdCallback unitPicker = UnitPicker.buildUnitPicker(unitBinding.option1, unitBinding.option2, unitBinding.option3, unit, UnitStyle.GREEN_GRAY, new ShelfDateCallback(booleanHolder2, booleanHolder, cancelRef, cancelRef2, focusHolder, context, color2, color));
                                                                                                        btnModeShelfLife.setOnClickListener(new SaveOrPickClickListener(booleanHolder, cancelRef2, context, focusHolder, unitPicker, cancelRef, color2, color));
                                                                                                        btnModeExpire.setOnClickListener(new ResetClickListener(booleanHolder, cancelRef, cancelRef2, stockLifeRecord, focusHolder, shelfDialogInit, unitPicker, context, color2, color));
                                                                                                        tvPickProduction.setOnClickListener(new SaveOrPickClickListener(booleanHolder, context, focusHolder, cancelRef, unitPicker, color, cancelRef2, color2));
                                                                                                        tvPickExpire.setOnClickListener(new ProductClickListener2(cancelRef2, focusHolder, color, context));
                                                                                                        ((EditText) focusHolder.etShelfLifeValue).addTextChangedListener(new ShelfValueWatcher(booleanHolder2, unitPicker, booleanHolder, cancelRef, cancelRef2, focusHolder, context, color2, color));
                                                                                                        // An edited record with a production date shows that
                                                                                                        // date at once in the value colour; otherwise the
                                                                                                        // production picker keeps its layout text.
                                                                                                        if (stockLifeRecord != null) {
                                                                                                            Number recordProductionDate = stockLifeRecord.productionDate;
                                                                                                            if (recordProductionDate != null) {
                                                                                                                long productionMillis = recordProductionDate.longValue();
                                                                                                                TextView productionView = (TextView) focusHolder.tvPickProduction;
                                                                                                                productionView.setText(DateUtils.formatDate(productionMillis));
                                                                                                                productionView.setTextColor(color);
                                                                                                            }
                                                                                                        }
                                                                                                        // The batch switch listener gets FocusHolder, so it
                                                                                                        // can reach the batch count row and field.
                                                                                                        switchBatch.setOnCheckedChangeListener(new CameraResultCallback(15, focusHolder));
                                                                                                        ShelfLifeBatchInit shelfLifeBatchInit;
                                                                                                        // An edited record always gets count 1 with batching
                                                                                                        // off. A new record uses the batch count argument or
                                                                                                        // 1, and batching is on only for more than one: a
                                                                                                        // count of 3 checks the switch, shows the count row
                                                                                                        // and puts "3" in the field.
                                                                                                        if (stockLifeRecord != null) {
                                                                                                            shelfLifeBatchInit = new ShelfLifeBatchInit(1, false);
                                                                                                        } else {
                                                                                                            int initialCount = batchCount != null ? batchCount : 1;
                                                                                                            shelfLifeBatchInit = new ShelfLifeBatchInit(initialCount, initialCount > 1);
                                                                                                        }
                                                                                                        if (shelfLifeBatchInit.enabled) {
                                                                                                            switchBatch.setChecked(true);
                                                                                                            ((LinearLayout) focusHolder.layoutBatchCount).setVisibility(0);
                                                                                                            ((EditText) focusHolder.etBatchCount).setText(String.valueOf(shelfLifeBatchInit.count));
                                                                                                        }
                                                                                                        ((TextView) focusHolder.btnCancel).setOnClickListener(new DialogDismissClickListener(animatedDialog, 23));
                                                                                                        ((TextView) focusHolder.btnConfirm).setOnClickListener(new SaveClickListener(unitPicker, booleanHolder, hasProductShelfLife, context, cancelRef, cancelRef2, focusHolder, batchNoEditable, animatedDialog, saveCallback));
                                                                                                        // Paints the initial mode once. The expire date
                                                                                                        // holder is passed in the fourth position and the
                                                                                                        // production date holder in the seventh, which is
                                                                                                        // the order updateModeToggle expects.
                                                                                                        updateModeToggle(booleanHolder, context, focusHolder, cancelRef2, unitPicker, color2, cancelRef, color);
                                                                                                        booleanHolder2.element = true;
                                                                                                        animatedDialog.show();
                                                                                                        // The tutorial overlay is attached after show(),
                                                                                                        // once the dialog's window exists.
                                                                                                        StockDialogs.addTutorialOverlayToDialog(animatedDialog);
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns missingId into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Recomputes the expire date in shelf-life mode as production date plus the typed value in the
     * given unit, stores it in cancelRef2 and shows it. cancelRef must hold the production date
     * and cancelRef2 the expire date. In expire mode it returns at once and keeps the user's
     * picked date.
     */
    public static final void updateExpireDisplay(BooleanRef booleanHolder, ObjectRef cancelRef, ObjectRef cancelRef2, FocusHolder focusHolder, Context context, int hintColor, int valueColor, ShelfLifeUnit unit) {
        if (!booleanHolder.element) {
            return;
        }
        // A value of 0 or a missing production date leaves expireDate null. For example, a
        // production date with value 12 and a month unit gives DateUtils.addUnits(production, 12,
        // unit).
        int shelfLife = readQuantityInput(focusHolder);
        TextView textView = (TextView) focusHolder.tvPickExpire;
        Long expireDate = null;
        if (shelfLife > 0) {
            Number productionDate = (Long) cancelRef.element;
            if (productionDate != null) {
                expireDate = DateUtils.addUnits(productionDate.longValue(), shelfLife, unit);
            }
        }
        // The holder is overwritten even with null, so clearing the value or the production date
        // also clears a previously computed expiry instead of leaving a stale date for the confirm
        // listener.
        cancelRef2.element = expireDate;
        if (expireDate != null) {
            textView.setText(DateUtils.formatDate(expireDate.longValue()));
            textView.setTextColor(valueColor);
            return;
        }
        // Without a computed date, the picker shows the auto-expire hint in the hint colour
        // instead of a date.
        textView.setText(context.getString(R.string.shelf_life_expire_auto));
        textView.setTextColor(hintColor);
    }

    /**
     * Repaints the dialog for the mode in booleanHolder. Here cancelRef carries the expire date
     * and cancelRef2 the production date, the reverse of updateExpireDisplay, which is why the
     * call below swaps them back.
     */
    public static final void updateModeToggle(BooleanRef booleanHolder, Context context, FocusHolder focusHolder, ObjectRef cancelRef, FullScreenAdCallback fullScreenAdCallback, int hintColor, ObjectRef cancelRef2, int valueColor) {
        int color = ColorCompat.getColor(context, R.color.toggle_green_selected);
        int color2 = ColorCompat.getColor(context, R.color.toggle_green_unselected);
        int color3 = ColorCompat.getColor(context, R.color.toggle_orange_selected);
        int color4 = ColorCompat.getColor(context, R.color.toggle_orange_unselected);
        TextView shelfLifeModeButton = (TextView) focusHolder.btnModeShelfLife;
        View shelfLifeInput = (EditText) focusHolder.etShelfLifeValue;
        TextView expireModeButton = (TextView) focusHolder.btnModeExpire;
        TextView expireView = (TextView) focusHolder.tvPickExpire;
        // The active mode button gets its selected tint, white text (-1) and bold style (1); the
        // inactive one gets its unselected tint and its selected colour as text.
        shelfLifeModeButton.setBackgroundTintList(ColorStateList.valueOf(booleanHolder.element ? color : color2));
        shelfLifeModeButton.setTextColor(booleanHolder.element ? -1 : color);
        shelfLifeModeButton.setTypeface(null, booleanHolder.element ? 1 : 0);
        expireModeButton.setBackgroundTintList(ColorStateList.valueOf(booleanHolder.element ? color4 : color3));
        expireModeButton.setTextColor(booleanHolder.element ? color3 : -1);
        expireModeButton.setTypeface(null, booleanHolder.element ? 0 : 1);
        ((LinearLayout) focusHolder.rowProduction).setVisibility(booleanHolder.element ? 0 : 8);
        ((LinearLayout) focusHolder.rowShelfLife).setVisibility(booleanHolder.element ? 0 : 8);
        shelfLifeInput.setEnabled(booleanHolder.element);
        shelfLifeInput.setAlpha(booleanHolder.element ? 1.0f : 0.6f);
        TextView[] unitOptions = new TextView[3];
        ShelfLifeUnitBinding unitBinding = (ShelfLifeUnitBinding) focusHolder.layoutShelfLifeUnit;
        unitOptions[0] = unitBinding.option1;
        unitOptions[1] = unitBinding.option2;
        unitOptions[2] = unitBinding.option3;
        for (TextView option : (List<TextView>) ArraysKt.asList(unitOptions)) {
            option.setEnabled(booleanHolder.element);
            option.setAlpha(booleanHolder.element ? 1.0f : 0.6f);
        }
        // The expire picker is the inverse: enabled only in expire mode, since in shelf-life mode
        // its date is computed.
        boolean expireMode = !booleanHolder.element;
        expireView.setEnabled(expireMode);
        expireView.setAlpha(expireMode ? 1.0f : 0.6f);
        ((TextView) focusHolder.tvPickProduction).setAlpha(readQuantityInput(focusHolder) > 0 ? 1.0f : 0.6f);
        // In shelf-life mode the expiry is recomputed from the production date with the unit the
        // picker currently shows. In expire mode the stored expire date is shown as is, or the
        // pick hint when none was chosen.
        if (booleanHolder.element) {
            updateExpireDisplay(booleanHolder, cancelRef2, cancelRef, focusHolder, context, hintColor, valueColor, fullScreenAdCallback.getUnit());
            return;
        }
        Long expireDate = (Long) cancelRef.element;
        if (expireDate != null) {
            expireView.setText(DateUtils.formatDate(expireDate.longValue()));
            expireView.setTextColor(valueColor);
        } else {
            expireView.setText(context.getString(R.string.shelf_life_pick_hint));
            expireView.setTextColor(hintColor);
        }
    }

    /**
     * Turns a range into one with the given positive step, keeping its direction: a range whose
     * step is not positive (counting down) gets the step negated, so a descending range with step
     * 2 becomes a range with step -2. first and last are copied unchanged, and a step of 0 or less
     * throws.
     */
    public static DateResult into(IntRangeSpec intRangeSpec, int step) {
        Intrinsics.checkNotNullParameter(intRangeSpec, "<this>");
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + Integer.valueOf(step) + '.');
        }
        int first = intRangeSpec.getFirst();
        int last = intRangeSpec.getLast();
        if (intRangeSpec.getStep() <= 0) {
            step = -step;
        }
        return new DateResult(first, last, step);
    }

    /**
     * 0 is Toast.LENGTH_SHORT.
     */
    public static final void showToast(Context context, String str) {
        Toast.makeText(context, str, 0).show();
    }

    /**
     * Builds the half-open range start until endExclusive with step 1: until(0, 5) gives 0..4. An
     * endExclusive of Integer.MIN_VALUE or less returns IntRangeSpec.EMPTY, because endExclusive -
     * 1 would wrap to Integer.MAX_VALUE.
     */
    public static IntRangeSpec until(int start, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            IntRangeSpec empty = IntRangeSpec.EMPTY;
            return IntRangeSpec.EMPTY;
        }
        return new IntRangeSpec(start, endExclusive - 1, 1);
    }

    /**
     * Computes a markdown suggestion for a product batch from its remaining and total shelf-life
     * days, unit price, cost and quantity. It returns null for expired stock (negative remaining
     * days), a MISSING_SHELF_LIFE advice when the total shelf life is unknown, and otherwise a
     * tiered advice with a suggested price, loss and margin.
     */
    public static DiscountAdvice computeDiscountAdvice(DiscountInput input) {
        long remainingDays = input.remainingDays;
        Integer minPrice = null;
        if (remainingDays >= 0L) {
            int rawQuantity = input.quantity;
            // A negative quantity counts as 0, and non-positive price, cost or shelf life count as
            // missing, so later products and ratios never use a negative or zero figure.
            long quantity = rawQuantity < 0 ? 0 : rawQuantity;
            Integer price = input.price;
            if (price == null || price.intValue() <= 0) {
                price = null;
            }
            Integer cost = input.cost;
            if (cost == null || cost.intValue() <= 0) {
                cost = null;
            }
            Long shelfLifeDays = input.shelfLifeDays;
            if (shelfLifeDays == null || shelfLifeDays.longValue() <= 0L) {
                shelfLifeDays = null;
            }
            Long stockValue;
            // Stock value is price times quantity in long arithmetic: price 500 with quantity 4
            // gives 2000. Without a price it stays null, even in the MISSING_SHELF_LIFE advice.
            if (price != null) {
                stockValue = price.intValue() * quantity;
            } else {
                stockValue = null;
            }
            if (shelfLifeDays == null) {
                long days = input.remainingDays;
                boolean hasPrice = price != null;
                DiscountState state = DiscountState.MISSING_SHELF_LIFE;
                return new DiscountAdvice(state, null, days, null, null, null, null, null, false, 0L, 0L, stockValue, hasPrice, null);
            }
            long totalDays = shelfLifeDays;
            long zero = 0L;
            DiscountTier observe = DiscountTier.OBSERVE;
            DiscountTier clearance = DiscountTier.CLEARANCE;
            DiscountTier tier;
            // Tier by the remaining share of the shelf life, in percent.
            if (totalDays > 0L && remainingDays >= 0L) {
                // Comparing 100 × remaining with percent × total avoids integer-division rounding.
                // With total 30 and remaining 10: 1000 is not above 2100, 1500 or still 900 only
                // in the third test, so the tier is LIGHT. Each boundary is strict, so exactly 70
                // percent falls to SLIGHT.
                long scaledRemaining = 100L * remainingDays;
                if (scaledRemaining > 70L * totalDays) {
                    tier = observe;
                } else if (scaledRemaining > 50L * totalDays) {
                    tier = DiscountTier.SLIGHT;
                } else if (scaledRemaining > 30L * totalDays) {
                    tier = DiscountTier.LIGHT;
                } else if (scaledRemaining > 15L * totalDays) {
                    tier = DiscountTier.PROMO;
                } else if (scaledRemaining > totalDays * 5L) {
                    tier = DiscountTier.DEEP;
                } else {
                    tier = clearance;
                }
            } else {
                tier = null;
            }
            if (tier != null) {
                long total = shelfLifeDays;
                // Remaining share in hundredths of a percent, clamped to 0..10000: 10 of 30 days
                // gives 3333, and remaining days beyond the total clamp to 10000.
                int remainingRatio = total <= 0L ? 0 : coerceIn((int) (remainingDays * 10000L / total), 0, 10000);
                Integer suggestedPrice;
                boolean raisedToMin;
                // OBSERVE suggests no price, so the loss below is 0 and no margin is computed.
                if (tier == observe) {
                    suggestedPrice = null;
                    raisedToMin = false;
                } else if (tier == clearance) {
                    if (cost != null) {
                        // Minimum clearance price: cost 200 gives (21000 + 99) / 100 = 210.
                        // Without a cost there is no minimum, and the clearance tier then suggests
                        // no price at all, even when a price is known.
                        int costValue = cost.intValue();
                        long hundred = 100;
                        // Cost plus 5 percent, rounded up.
                        minPrice = (int) (((long) costValue * 105 + hundred - 1L) / hundred);
                    } else {
                        minPrice = null;
                    }
                    if (price != null && minPrice != null) {
                        long priceValue = price.intValue();
                        long hundred = 100;
                        // Clearance price is 30 percent of the price rounded half up: price 500
                        // gives (50 + 15000) / 100 = 150, which is below a minimum of 210, so 210
                        // is suggested and raisedToMin is true.
                        int clearancePrice = (int) ((hundred / 2L + priceValue * 30) / hundred);
                        if (clearancePrice < minPrice.intValue()) {
                            clearancePrice = minPrice;
                            raisedToMin = true;
                        } else {
                            raisedToMin = false;
                        }
                        suggestedPrice = clearancePrice;
                    } else {
                        suggestedPrice = null;
                        raisedToMin = false;
                    }
                } else {
                    // Other tiers scale the price by the tier's numerator/denominator, rounded
                    // half up by adding half the denominator first: with a fraction of 8/10, price
                    // 499 gives (5 + 3992) / 10 = 399. minPrice stays null outside clearance.
                    if (price == null) {
                        suggestedPrice = null;
                    } else {
                        int priceValue = price;
                        int numerator = tier.numerator;
                        long denominator = tier.denominator;
                        suggestedPrice = (int) ((denominator / 2L + (long) priceValue * numerator) / denominator);
                    }
                    minPrice = null;
                    raisedToMin = false;
                }
                // The state distinguishes only OBSERVE, CLEARANCE and a plain suggestion; the
                // exact tier travels separately in the advice.
                DiscountState state = tier == observe ? DiscountState.OBSERVE : tier == clearance ? DiscountState.CLEARANCE : DiscountState.SUGGESTED;
                // Loss is the per-unit markdown times quantity: 500 marked down to 210 on 4 units
                // gives 1160. It is 0 when either price is missing.
                long discountLoss = price != null && suggestedPrice != null ? (price.intValue() - suggestedPrice.intValue()) * quantity : zero;
                // Margin over cost in hundredths of a percent: suggested 210 against cost 200
                // gives 10 × 10000 / 200 = 500, so 5 percent. A suggestion below cost gives a
                // negative value.
                Integer marginRatio = suggestedPrice != null && cost != null
                        ? Integer.valueOf((int) ((suggestedPrice.intValue() - cost.intValue()) * 10000L / cost.intValue())) : null;
                long days = input.remainingDays;
                Integer ratio = remainingRatio;
                PriceBasis basis = input.basis;
                // Value at the suggested price; without a suggestion it is 0 rather than null,
                // unlike stockValue.
                long suggestedValue = (suggestedPrice != null ? suggestedPrice.intValue() : 0) * quantity;
                return new DiscountAdvice(state, tier, days, shelfLifeDays, ratio, basis, suggestedPrice, minPrice, raisedToMin, discountLoss, suggestedValue, stockValue, price != null, marginRatio);
            }
        }
        // Reached only when remainingDays is negative.
        return null;
    }

    /**
     * Sets a string resource on the view and turns each listed phrase into a coloured, clickable
     * run that calls its Function0. Each pair is (phrase, action).
     */
    public static final void setClickableSpans(TextView textView, int textRes, int colorRes, List pairs) {
        String string = textView.getContext().getString(textRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SpannableString spannableString = new SpannableString(string);
        int color = ColorCompat.getColor(textView.getContext(), colorRes);
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            Pair pair = Pair.from(it.next());
            String str = (String) pair.first;
            Function0 action = (Function0) pair.second;
            // Only the first occurrence of each phrase is styled, compared case-sensitively from
            // index 0; a phrase missing from the text is skipped without error.
            int start = StringUtils.indexOf$default(string, str, 0, false, 6);
            if (start >= 0) {
                int end = str.length() + start;
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly the phrase.
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, 33);
                spannableString.setSpan(new ActionClickableSpan(action), start, end, 33);
            }
        }
        textView.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the actions
        // never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour removes the default tap highlight on the pressed phrase.
        textView.setHighlightColor(0);
    }

    /**
     * Applies a tint list and an optional tint mode to the icon's mutated drawable. Unlike
     * applyIconTint, a non-stateful or null list is applied directly, and a null list clears the
     * tint; a stateful list is resolved against layout plus button state to one colour.
     */
    public static void applyIconTintWithMode(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawableMutate = checkableImageButton.getDrawable();
        if (drawableMutate != null) {
            drawableMutate = drawableMutate.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableCompat.setTintList(drawableMutate, colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
                DrawableCompat.setTintList(drawableMutate, ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())));
            }
            // A null mode keeps the drawable's current tint mode.
            if (mode != null) {
                DrawableCompat.setTintMode(drawableMutate, mode);
            }
        }
        // The drawable is set back only when mutate() returned a different instance, avoiding a
        // needless re-set when it returned the same object or when there is no drawable.
        if (checkableImageButton.getDrawable() != drawableMutate) {
            checkableImageButton.setImageDrawable(drawableMutate);
        }
    }

    /**
     * Shows the lookup status icon: a spinning ring while loading, a red static ring when the
     * cloud lookup failed and no local product name exists, and no icon otherwise.
     */
    public static void updateLookupStatusIcon(ImageView iconView, ErrorEvent status, Product localMatch) {
        // A local product with neither a name nor a remark name counts the same as no local
        // product, so the failure ring still appears.
        boolean noLocalName = localMatch == null || (StringUtils.isNullOrBlank(localMatch.name) && StringUtils.isNullOrBlank(localMatch.remarkName));
        if (Intrinsics.areEqual(status, LoadingEvent.INSTANCE)) {
            iconView.setVisibility(0);
            iconView.setImageResource(R.drawable.ic_lookup_ring);
            iconView.clearColorFilter();
            // The rotation starts only if none is running, so repeated loading updates do not
            // restart the spin.
            if (iconView.getAnimation() == null) {
                iconView.startAnimation(AnimationUtils.loadAnimation(iconView.getContext(), R.anim.rotate_lookup));
            }
        } else if (Intrinsics.areEqual(status, CloudFailureEvent.INSTANCE) && noLocalName) {
            iconView.clearAnimation();
            iconView.setVisibility(0);
            iconView.setImageResource(R.drawable.ic_lookup_ring);
            iconView.setColorFilter(ColorCompat.getColor(iconView.getContext(), R.color.expire_red));
        } else {
            iconView.clearAnimation();
            iconView.setVisibility(8);
        }
        // Whatever the state, the icon is never interactive and is hidden from accessibility
        // services (2).
        iconView.setClickable(false);
        iconView.setFocusable(false);
        iconView.setImportantForAccessibility(2);
    }

    /**
     * Rejects a null value returned by a provider method that may not return null, with the
     * message that names that rule.
     */
    public static void checkProvidesNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void completePending(PendingState pendingState) {
        pendingState.complete(null, false);
    }

    /**
     * Clamps value into min..max: coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0. An
     * empty range (min above max) throws instead of picking a bound. A NaN float passes both
     * comparisons and is returned unchanged.
     */
    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Int form of the clamp above, used for example to keep the remaining ratio in
     * computeDiscountAdvice within 0..10000.
     */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Long form of the same clamp, reached through coerceLong as well.
     */
    public static long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException(new StringBuilder("Cannot coerce value to an empty range: maximum ").append(max)
                    .append(" is less than minimum ").append(min).append('.').toString());
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Returns the factor that scales the source size onto the destination. Source 200×100 into
     * 100×100 gives width 0.5 and height 1.0: the first Scale constant takes the larger, 1.0, so
     * the source covers the destination, and the second takes the smaller, 0.5, so it fits inside.
     * A zero source side yields an infinite ratio.
     */
    public static final double computeFitScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale mode) {
        double widthScale = (double) dstWidth / srcWidth;
        double heightScale = (double) dstHeight / srcHeight;
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            return Math.max(widthScale, heightScale);
        }
        if (ordinal == 1) {
            return Math.min(widthScale, heightScale);
        }
        // Any other constant of the Scale enum throws.
        throw new IllegalPresetException();
    }

    /**
     * Edges count as inside, so a point on the border hits; a null rectangle never contains a
     * point.
     */
    public static boolean containsPoint(TutorialRect rect, float x, float y) {
        return rect != null && x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    /**
     * Maps a stored index to a scale type: 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5
     * CENTER_CROP, 6 CENTER_INSIDE. Index 4 and any other value give CENTER.
     */
    public static ImageView.ScaleType scaleTypeFromIndex(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 5) {
                            if (index != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * Returns a new array of newLength: copyOfFloats(2, {1, 2, 3}) gives {1, 2} and
     * copyOfFloats(4, {1, 2}) gives {1, 2, 0, 0}. A negative length throws; parsePathNodes uses it
     * to trim its oversized buffer.
     */
    public static float[] copyOfFloats(int newLength, float[] source) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int copyLength = Math.min(newLength, length);
        float[] result = new float[newLength];
        System.arraycopy(source, 0, result, 0, copyLength);
        return result;
    }

    /**
     * Splits vector path data into one node per command letter with its numbers. "M10-5.5.5" gives
     * one M node with 10, -5.5 and 0.5; "z" or "Z" nodes carry no numbers; an empty string gives
     * an empty array.
     */
    public static PathDataNode[] parsePathNodes(String pathData) {
        ArrayList list = new ArrayList<>();
        int start = 0;
        int end;
        // The outer loop starts at 1, because character 0 is always taken as the first command;
        // start marks where the current segment began.
        for (end = 1; end < pathData.length(); end++) {
            // Advance to the next command letter; 'e'/'E' belong to exponents.
            for (; end < pathData.length(); end++) {
                char ch = pathData.charAt(end);
                // The two products are at most 0 only for 'A'..'Z' and 'a'..'z', so any letter
                // except the exponent marks e and E starts a new command.
                if (((ch - 90) * (ch - 65) <= 0 || (ch - 122) * (ch - 97) <= 0) && ch != 'e'
                        && ch != 'E') {
                    break;
                }
            }
            // A segment runs from one command letter up to the next; trimming drops the spaces
            // around it, and a blank segment adds nothing.
            String segment = pathData.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] values;
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // A segment of n characters can hold at most n numbers, so the buffer
                        // never overflows; copyOfFloats trims it to count afterwards.
                        float[] parsed = new float[segment.length()];
                        int length = segment.length();
                        int count = 0;
                        // position starts at 1 to skip the command letter at index 0 of the
                        // segment.
                        int position = 1;
                        while (position < length) {
                            int afterExponent = 0;
                            int seenDot = 0;
                            int numberEnded = 0;
                            int nextStartsHere = 0;
                            int cursor;
                            for (cursor = position; cursor < segment.length(); cursor++) {
                                char ch = segment.charAt(cursor);
                                // A space ends the current number; the cursor stops on it and the
                                // next scan starts after it. Repeated spaces give empty slices,
                                // which the position < cursor test skips.
                                if (ch != ' ') {
                                    if (ch != 'E' && ch != 'e') {
                                        switch (ch) {
                                            case ',':
                                                afterExponent = 0;
                                                numberEnded = 1;
                                                break;
                                            case '-':
                                                // A minus that is not the first character of the
                                                // number and does not follow an exponent marker
                                                // starts a new number, so "10-5" splits into 10 and
                                                // -5, while in "1e-3" it stays part of the exponent.
                                                if (cursor != position && afterExponent == 0) {
                                                    afterExponent = 0;
                                                    numberEnded = 1;
                                                    nextStartsHere = 1;
                                                    break;
                                                }
                                                afterExponent = 0;
                                                break;
                                            case '.':
                                                // A second dot in one number starts a new number at
                                                // that dot, so "5.5.5" reads as 5.5 and .5.
                                                if (seenDot == 0) {
                                                    afterExponent = 0;
                                                    seenDot = 1;
                                                    break;
                                                }
                                                afterExponent = 0;
                                                numberEnded = 1;
                                                nextStartsHere = 1;
                                                break;
                                            default:
                                                afterExponent = 0;
                                                break;
                                        }
                                    } else {
                                        // Remembers that an exponent marker was just seen, so a
                                        // minus right after it is kept as the exponent's sign; any
                                        // other character resets this.
                                        afterExponent = 1;
                                    }
                                } else {
                                    afterExponent = 0;
                                    numberEnded = 1;
                                }
                                if (numberEnded != 0) {
                                    break;
                                }
                            }
                            // Parses the slice between position and cursor; separator-only slices
                            // are skipped, so "1,,2" yields just 1 and 2.
                            if (position < cursor) {
                                parsed[count] = Float.parseFloat(segment.substring(position, cursor));
                                count++;
                            }
                            // When the stop character begins the next number (a minus or a second
                            // dot), scanning resumes on it; after a space or comma it resumes one
                            // past.
                            if (nextStartsHere != 0) {
                                position = cursor;
                            } else {
                                position = cursor + 1;
                            }
                        }
                        values = copyOfFloats(count, parsed);
                    } catch (NumberFormatException e) {
                        // A malformed number is rethrown with the segment text in the message, so
                        // the error shows which command failed.
                        throw new RuntimeException(TextUtils2.concat("error in parsing \"", segment, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                char command = segment.charAt(0);
                list.add(new PathDataNode(command, values));
            }
            start = end;
        }
        // Covers a single command letter left at the very end, such as the final z in "M0 0z", or
        // a one-character string such as "z", which the loop exits before adding; the letter
        // becomes a node with no numbers.
        if (end - start == 1 && start < pathData.length()) {
            char command = pathData.charAt(start);
            float[] values = new float[0];
            list.add(new PathDataNode(command, values));
        }
        return (PathDataNode[]) list.toArray(new PathDataNode[0]);
    }

    /**
     * Returns a new array holding a new node, made with PathDataNode's copy constructor, for every
     * element of the source; the source array itself is not changed.
     */
    public static PathDataNode[] deepCopyNodes(PathDataNode[] nodes) {
        PathDataNode[] copy = new PathDataNode[nodes.length];
        for (int index = 0; index < nodes.length; index++) {
            copy[index] = new PathDataNode(nodes[index]);
        }
        return copy;
    }

    /**
     * Before API 28, routes a key event to the view that captured its key code earlier and returns
     * true when such a capture exists. From API 28 on, and for an event already seen, it returns
     * false.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList trackedViews = UnhandledKeyState.trackedViews;
            // The per-view state lives in a view tag and is created on first use, so it is tied to
            // the view's lifetime.
            UnhandledKeyState state = (UnhandledKeyState) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            if (state == null) {
                state = new UnhandledKeyState();
                state.viewsWithListeners = null;
                state.capturedKeys = null;
                state.lastEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, state);
            }
            Reference lastEvent = state.lastEvent;
            // The same event arriving again is recognised by weak-reference identity. It is
            // not reprocessed, and this returns false.
            if (lastEvent == null || lastEvent.get() != event) {
                state.lastEvent = new WeakReference<>(event);
                if (state.capturedKeys == null) {
                    state.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = state.capturedKeys;
                // On key up (action 1), the captured entry for that key is taken and removed, so
                // the capture ends with the key release; other actions only look the entry up.
                if (event.getAction() == 1) {
                    int indexOfKey = capturedKeys.indexOfKey(event.getKeyCode());
                    if (indexOfKey >= 0) {
                        reference = (WeakReference) capturedKeys.valueAt(indexOfKey);
                        capturedKeys.removeAt(indexOfKey);
                    }
                }
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                listeners.get(last).getClass();
                                throw new ClassCastException();
                            }
                        }
                    }
                    // True is returned whenever a captured reference was found, even if its target
                    // view has been collected or detached.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dispatches a key event for a window callback. From API 28 on it simply calls the
     * dispatcher's superDispatchKeyEvent. Before that it rebuilds the platform order itself for
     * activities and dialogs, and for any other callback tries the view's unhandled-key hook
     * before the dispatcher. A null dispatcher returns false.
     */
    public static boolean dispatchKeyEvent(KeyDispatcher dispatcher, View view, Window.Callback callback, KeyEvent event) {
        boolean handled = false;
        if (dispatcher != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return dispatcher.superDispatchKeyEvent(event);
            }
            boolean isActivity = callback instanceof Activity;
            KeyEvent.DispatcherState state = null;
            boolean result = true;
            if (isActivity) {
                Activity activity = (Activity) callback;
                // Activities first get onUserInteraction, as for any key the platform dispatches
                // to them.
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // With the action bar window feature (8) and the menu key (82), the action bar
                // gets the first chance through its onMenuKeyEvent method, found by reflection
                // once and cached in the static fields; a lookup or call failure counts as not
                // handled.
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (event.getKeyCode() == 82 && actionBar != null) {
                        if (!menuKeyMethodChecked) {
                            try {
                                menuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException e) {}
                            menuKeyMethodChecked = true;
                        }
                        Method method = menuKeyMethod;
                        if (method != null) {
                            try {
                                Object value = method.invoke(actionBar, event);
                                if (value != null) {
                                    handled = (Boolean) value;
                                }
                            } catch (IllegalAccessException | InvocationTargetException e) {}
                        }
                        // A menu key handled by the action bar ends dispatch with true, and the
                        // window never sees it.
                        if (handled) {
                            return result;
                        }
                    }
                }
                // Only an event the window hierarchy did not consume reaches the unhandled-key
                // hook and then the activity's own callbacks; result stays true when an earlier
                // stage consumed it.
                if (!window.superDispatchKeyEvent(event)) {
                    View decorView = window.getDecorView();
                    if (!KeyEventHelper.dispatchUnhandledBefore(decorView, event)) {
                        // The decor view's dispatcher state is passed so long presses and key
                        // tracking work across down and up events; a null decor view passes null.
                        result = event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : state,
                                activity);
                    }
                }
                return result;
            }
            // Dialogs' private key listener is read once by reflection and cached. If the field is
            // missing or unreadable, dispatch proceeds as if no listener were set.
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                if (!keyListenerFieldChecked) {
                    try {
                        (UiUtils.keyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                    } catch (NoSuchFieldException e) {}
                    keyListenerFieldChecked = true;
                }
                Field field = UiUtils.keyListenerField;
                DialogInterface.OnKeyListener listener;
                if (field != null) {
                    try {
                        listener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        listener = null;
                    }
                } else {
                    listener = null;
                }
                // The dialog's key listener gets the first chance; only when it is absent or
                // returns false does the event go to the window and then to the dialog's
                // callbacks.
                if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(event)) {
                        View decorView = window.getDecorView();
                        if (!KeyEventHelper.dispatchUnhandledBefore(decorView, event)) {
                            result = event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : state,
                                    dialog);
                        }
                    }
                }
                return result;
            }
            // Other callbacks: the view's unhandled-key hook runs first when a view is given, then
            // the dispatcher's superDispatchKeyEvent.
            if (view != null && KeyEventHelper.dispatchUnhandledBefore(view, event) || dispatcher.superDispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts at the node found for the graph's start ID and follows NodeFilters.nextNode step by
     * step, returning the last node reached. The sequence is consumed to its end, so it must
     * terminate; an empty sequence throws.
     */
    public static Node findStartNode(NodeSequence graph) {
        Intrinsics.checkNotNullParameter(graph, "<this>");
        Iterator iterator = SequenceOps.generate(graph.findNode(graph.startId, true), NodeFilters.nextNode).iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return (Node) last;
    }

    /**
     * Maps a JSSE protocol name such as "TLSv1.2" to its TlsVersion. The switch on the string's
     * hash code narrows the candidates and equals() confirms the match, so an unrelated string
     * with the same hash falls through to the exception. Any unknown name throws.
     */
    public static TlsVersion tlsVersionForJavaName(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        int hashCode = javaName.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (javaName.equals("TLSv1.1")) {
                            return TlsVersion.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (javaName.equals("TLSv1.2")) {
                            return TlsVersion.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (javaName.equals("TLSv1.3")) {
                            return TlsVersion.TLS_1_3;
                        }
                        break;
                    default:
                        break;
                }
            } else if (javaName.equals("TLSv1")) {
                return TlsVersion.TLS_1_0;
            }
        } else if (javaName.equals("SSLv3")) {
            return TlsVersion.SSL_3_0;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    /**
     * Builds the activity-scoped view-model factory from the activity's component: its providers
     * holder supplies the map and the calendar binding, and requireNonNull makes a null delegate
     * factory fail here rather than later.
     */
    public static RepositoryFactory activityFactory(ComponentActivity activity, Factory delegateFactory) {
        TaggedHolder holder = ((AppComponent) (ComponentProvider) AppUtils.castComponent(ComponentProvider.class, activity)).providers();
        return new RepositoryFactory((Map) holder.primary, Objects.requireNonNull(delegateFactory), (CalendarBinding) holder.secondary);
    }

    /**
     * Forwards to createSecondaryRepository with the same arguments.
     */
    public static RepositoryFactory fragmentFactory(z_2 fragment, Factory delegateFactory) {
        return createSecondaryRepository(fragment, delegateFactory);
    }

    /** MathUtils.clamp as the coverage ring calls it. */
    public static int clamp(int value, int min, int max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }

    /** activityFactory as the screens' activities call it. */
    public static RepositoryFactory createPrimaryRepository(ComponentActivity activity, Factory delegateFactory) {
        return activityFactory(activity, delegateFactory);
    }

    /** The name the generated Hilt activities call activityFactory by. */
    public static RepositoryFactory activityViewModelFactory(ComponentActivity activity, Factory delegateFactory) {
        return activityFactory(activity, delegateFactory);
    }

    /** The fragments' view-model factory (fragmentFactory), for any fragment base: Z5.d_2.u and the generated Hilt fragments call it. */
    public static RepositoryFactory createSecondaryRepository(androidx.fragment.app.Fragment fragment, Factory delegateFactory) {
        // Fragments read the providers of their sub-component's parent component, so the factory
        // gets the same kinds of inputs as the activity factory, built from the holder's primary
        // and secondary values.
        TaggedHolder holder = ((SubComponentImpl) (SubComponentProvider) AppUtils.castComponent(SubComponentProvider.class, fragment)).parentComponent.providers();
        return new RepositoryFactory((Map) holder.primary, Objects.requireNonNull(delegateFactory), (CalendarBinding) holder.secondary);
    }

    /** The name the generated Hilt fragments call fragmentFactory by. */
    public static RepositoryFactory fragmentViewModelFactory(z_2 fragment, Factory delegateFactory) {
        return fragmentFactory(fragment, delegateFactory);
    }

    /**
     * Builds an Intent for ProductEditActivity carrying the product ID as a long extra; the
     * not-null check throws if the helper returns null.
     */
    public static Intent productEditIntent(Context context, long productId) {
        Intent intent = WorkerUtils.intentWithLongExtra(context, ProductEditActivity.class, "extra_product_id", productId);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        return intent;
    }

    /**
     * Builds an Intent for StocktakeResultActivity carrying the draft ID as a long extra, checked
     * for null like productEditIntent.
     */
    public static Intent stocktakeResultIntent(Context context, long draftId) {
        Intent intent = WorkerUtils.intentWithLongExtra(context, StocktakeResultActivity.class, "draftId", draftId);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        return intent;
    }

    /**
     * Formats two tenths-based values as decimal text for the price inputs: 125 gives "12.5", 120
     * gives "12" and 7 gives "0.7". A null, zero or negative value gives "", and each value is
     * formatted on its own.
     */
    public static PriceInputDraft formatTenthsRange(Integer first, Integer second) {
        String secondText = null;
        String firstText;
        // Values are stored in tenths; a zero tenth is dropped.
        if (first != null) {
            if (first.intValue() <= 0) {
                first = null;
            }
            if (first != null) {
                int value = first.intValue();
                // Integer division and remainder split the value into whole units and one tenth
                // digit; only positive values get here, so neither part is negative.
                int whole = value / 10;
                int tenth = value % 10;
                if (tenth == 0) {
                    firstText = String.valueOf(whole);
                } else {
                    firstText = whole + "." + tenth;
                }
            } else {
                firstText = null;
            }
        } else {
            firstText = null;
        }
        String empty = "";
        if (firstText == null) {
            firstText = "";
        }
        if (second != null) {
            if (second.intValue() <= 0) {
                second = null;
            }
            if (second != null) {
                int value = second.intValue();
                int whole = value / 10;
                int tenth = value % 10;
                secondText = tenth == 0 ? String.valueOf(whole) : whole + "." + tenth;
            }
        }
        String secondResult = secondText != null ? secondText : empty;
        return new PriceInputDraft(firstText, secondResult);
    }

    public abstract void onStatusChanged(int status);

    public abstract void applyTypefaceStyle(Typeface typeface, boolean resolved);

    /** until(start, endExclusive) as a DateResult: start..endExclusive-1 with step 1 (the month grid's cell indexes). */
    public static DateResult downToRange(int start, int endExclusive) {
        // Reuses until, so downToRange(0, 42) gives first 0, last 41 and step 1, and an
        // endExclusive of Integer.MIN_VALUE or less gives the bounds of IntRangeSpec.EMPTY.
        IntRangeSpec range = until(start, endExclusive);
        return new DateResult(range.getFirst(), range.getLast(), range.getStep());
    }

    /** coerceIn for a long value whose upper bound is an int (a quota's usage against its daily cap). */
    public static long coerceLong(long value, long min, int max) {
        // Widens the int bound and clamps: coerceLong(120, 0, 100) gives 100, and a max below min
        // throws as in coerceIn.
        return coerceIn(value, min, (long) max);
    }
}
