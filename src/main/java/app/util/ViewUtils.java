/*
 * Bundles static helpers used across the app together with an abstract base for subclass-specific
 * view geometry. Theme values are resolved through resolveThemeValue, which feeds the boolean,
 * integer and required-value readers, while getThemeInterpolator parses cubic-bezier and path
 * easing strings itself. The list and date dialogs inflate a layout, look up each required child
 * in turn and throw naming the first one missing. The date picker keeps its selection and upper
 * bound in ObjectRef holders that the wheel handlers and the confirm listener share, and it must
 * refill the month wheel before the day wheel. Prices move as integer tenths between
 * parseYuanToJiao and formatJiao, and mapper methods turn local entities into domain models. The
 * remaining statics wrap channel creation, Room transactions, the WorkManager content-uri trigger
 * limit, handler creation and flash lookup, while the instance alpha helpers share one static
 * flag.
 */
package app.util;

import app.account.AccountSecurityViewModel;
import app.animation.InterpolatorFactory;
import app.binding.ChipGroupBinding;
import app.camera.CameraInfoHolder;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import kotlinx.coroutines.channels.BufferOverflow;
import app.channels.BufferedChannel;
import app.channels.ChannelDefaults;
import app.channels.ConflatedBufferedChannel;
import app.cyravia.support.StockHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import app.coroutines.CancellableContinuationImpl;
import app.coroutines.CoroutineBuilders;
import app.databinding.WheelDateBinding;
import app.flexlayout.FlexItemLayoutParams;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.inventory.DateFormats;
import F0.z_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.core.graphics.ColorUtils;
import app.graphics.PathDataNode;
import app.hilt.util.StockDialogs;
import app.hilt.util.UiUtils;
import okhttp3.Protocol;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import app.inventory.StockInItem;
import app.inventory.StockLifeRecord;
import app.inventory.ui.ChipClickListener;
import kotlin.Pair;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.kotlin.reflect.Reflection;
import app.logging.Logger;
import app.media.AnimatedDialog;
import app.media.ColorPalette;
import app.media.DateUtils;
import app.media.DefaultCallback;
import app.media.ActionClickListener2;
import app.media.DialogDismissClickListener;
import app.media.DialogPosition;
import app.media.SelectionClickListener;
import app.media.SelectionMode;
import app.media.WheelDate;
import app.media.WheelValueHandler;
import app.media.YearSelectedHandler;
import app.membership.BatchLimitDialogContinuation;
import app.membership.HistoryUnlockContinuation;
import app.os.HandlerApi28;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.TransactionBlock;
import androidx.room.TransactionElement;
import app.room.TransactionRunnable;
import app.sqlite.DatabaseRefHolder;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import app.stocktake2.HistoryWindowUseCase;
import app.stocktake2.RewardedShelfRepository;
import app.support.DbUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.model.WorkSpecDao;
import app.transition.ViewAlphaApi29;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.work.Configuration;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import binding2.TextHolder;
import compat.receiver.ColorCompat;
import flow.CollectionUtils;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import flow.IterableUtils;
import kotlin.collections.CollectionsKt;
import text.search.FloatPattern;
import text.search.StringUtils;
import kotlin.text.StringsKt;

import android.animation.TimeInterpolator;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.local.StockInItemEntity;
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;
import com.cyrorio.cyravia.ui.common.WheelColumnView;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

/**
 * Shared view, theme, dialog and data helpers.
 */
public abstract class ViewUtils {
    /**
     * Application context.
     */
    public static volatile Context appContext;
    /**
     * Shared by setTransitionAlpha and getTransitionAlpha across every instance: the first
     * NoSuchMethodError caught in either one sets it to false, and from then on both go straight
     * to the plain View alpha for the rest of the process.
     */
    public static boolean canUseAlphaApi = true;
    /**
     * Holds the reflected mViewFlags field once setViewFlags has looked it up; it stays null when
     * the lookup failed, and setViewFlags then does nothing.
     */
    public static Field viewFlagsField;
    /**
     * Set to true after the first lookup attempt whether or not it succeeded, so a missing field
     * is never searched for again.
     */
    public static boolean viewFlagsFetched;
    public static final int ZERO = 0;

    /**
     * Matches only the exact shape tag + "(" ... ")" with no trimming; for example "path(M 0,0 L
     * 1,1)" matches tag "path", but " path(...)" with a leading space or "path (...)" with a space
     * before the parenthesis does not.
     */
    public static boolean isFunctionCall(String easingString, String tag) {
        return easingString.startsWith(tag.concat("(")) && easingString.endsWith(")");
    }

    /**
     * Parses a price text such as "¥1,234.5" into tenths (jiao); null when empty, negative or too large.
     */
    public static Integer parseYuanToJiao(String text) {
        // Starts as the empty string so that null input, which leaves candidate null, falls
        // through to the emptiness check and returns null.
        String cleaned = "";
        String trimmed;
        String candidate;
        if (text != null && (trimmed = StringsKt.trim(text).toString()) != null) {
            // Strips surrounding whitespace, one leading yuan sign and every comma, then trims
            // again; "¥1,234.5" becomes "1234.5" and " ¥ 12 " becomes "12".
            candidate = StringsKt.trim(StringUtils.replace(StringsKt.removePrefix(trimmed, "\u00a5"), ",", "")).toString();
        } else {
            candidate = null;
        }
        if (candidate != null) {
            cleaned = candidate;
        }
        // Empty text after cleaning, including a lone yuan sign or only commas, yields null.
        if (cleaned.length() != 0) {
            BigDecimal decimal;
            try {
                // Text must first match FloatPattern.REGEX; text that fails the pattern becomes
                // null without an exception, and the catch turns any BigDecimal rejection of text
                // that passed the pattern into null as well.
                if (FloatPattern.REGEX.matches(cleaned)) {
                    decimal = new BigDecimal(cleaned);
                } else {
                    decimal = null;
                }
            } catch (NumberFormatException e) {
                decimal = null;
            }
            // Negative amounts are rejected while zero passes, since signum is 0 for zero; "0"
            // therefore gives 0 tenths.
            if (decimal != null && decimal.signum() >= 0) {
                // Scales to tenths and rounds half up to a whole number: "1234.56" becomes 12345.6
                // and then 12346, and "0.05" becomes 0.5 and then 1.
                BigDecimal jiao = decimal.multiply(BigDecimal.TEN).setScale(0, RoundingMode.HALF_UP);
                // The ceiling is 99,999,999 tenths, that is 9,999,999.9 yuan; anything above
                // returns null, and anything at or below fits in an int, so intValue loses
                // nothing.
                if (jiao.compareTo(new BigDecimal(99999999)) <= 0) {
                    return jiao.intValue();
                }
            }
        }
        return null;
    }

    /**
     * The true flag makes resolveAttribute follow attribute and resource references to the final
     * value; a theme without the attribute gives null, which the boolean and integer readers turn
     * into their fallback and requireThemeValue turns into an exception.
     */
    public static TypedValue resolveThemeValue(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * Tries to get the theme boolean.
     */
    public static boolean getThemeBoolean(Context context, int attr, boolean fallbackValue) {
        TypedValue v = resolveThemeValue(context, attr);
        // A value that resolves but has another type, such as a string or a plain integer, also
        // gives the fallback, not only an attribute missing from the theme.
        return v != null && v.type == TypedValue.TYPE_INT_BOOLEAN ? v.data != 0 : fallbackValue;
    }

    /**
     * Tries to get the theme integer.
     */
    public static int getThemeInt(Context context, int attr, int fallbackValue) {
        TypedValue v = resolveThemeValue(context, attr);
        // Only decimal integers count; a value stored as TYPE_INT_HEX or as a boolean returns the
        // fallback.
        return v != null && v.type == TypedValue.TYPE_INT_DEC ? v.data : fallbackValue;
    }

    /**
     * Tries to get the theme interpolator.
     */
    public static TimeInterpolator getThemeInterpolator(Context context, int attr, TimeInterpolator fallbackValue) {
        // Resolved here rather than through resolveThemeValue because the missing case returns the
        // fallback while a wrong type throws, and the string and resourceId are both needed below.
        TypedValue easingValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, easingValue, true)) {
            return fallbackValue;
        }
        // An @interpolator reference resolves to a string value holding the resource file path,
        // with resourceId set, so both resource references and easing strings pass this check; any
        // other type, such as a dimension or color, throws.
        if (easingValue.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        String easingString = String.valueOf(easingValue.string);
        // Strings that are neither cubic-bezier(...) nor path(...) are taken as interpolator
        // resources and loaded by resourceId in the final branch.
        if (isFunctionCall(easingString, "cubic-bezier") || isFunctionCall(easingString, "path")) {
            if (isFunctionCall(easingString, "cubic-bezier")) {
                // The offset 13 is the length of "cubic-bezier(", and the final character dropped
                // is the closing parenthesis; "cubic-bezier(0.4, 0, 0.2, 1)" splits into four
                // strings, and parseEasingPoint tolerates the spaces because Float.parseFloat
                // trims whitespace.
                String[] pointString = easingString.substring(13, easingString.length() - 1).split(",");
                if (pointString.length != 4) {
                    throw new IllegalArgumentException(
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                    + pointString.length);
                }
                // All four numbers, both x and y of the two control points, must lie in 0..1 or
                // parseEasingPoint throws, so an overshooting curve such as one with a y of 1.5 is
                // rejected.
                return InterpolatorFactory.createCubic(
                        parseEasingPoint(pointString, 0),
                        parseEasingPoint(pointString, 1),
                        parseEasingPoint(pointString, 2),
                        parseEasingPoint(pointString, 3));
            } else if (isFunctionCall(easingString, "path")) {
                // The offset 5 is the length of "path("; the inner text is parsed into nodes first
                // and only the conversion into easingPath is wrapped, so a failure there is
                // rethrown with the path text while a failure inside parsePathNodes propagates
                // unwrapped.
                String pathString = easingString.substring(5, easingString.length() - 1);
                Path easingPath = new Path();
                PathDataNode[] nodes = UiUtils.parsePathNodes(pathString);
                try {
                    PathDataNode.nodesToPath(nodes, easingPath);
                } catch (RuntimeException e) {
                    throw new RuntimeException("Error in parsing " + pathString, e);
                }
                return InterpolatorFactory.createFromPath(easingPath);
            } else {
                throw new IllegalArgumentException("Invalid motion easing type: " + easingString);
            }
        } else {
            // Reached for any string that is not one of the two function forms, relying on the
            // resourceId that resolveAttribute filled in.
            return AnimationUtils.loadInterpolator(context, easingValue.resourceId);
        }
    }

    /**
     * Tries to get a theme value.
     */
    public static TypedValue requireThemeValue(Context context, int attr, String identifier) {
        // Unlike the typed readers this accepts a value of any type and only fails when the theme
        // has no value at all; the message names the caller-supplied identifier and the
        // attribute's resource name.
        TypedValue value = resolveThemeValue(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                                    + "You can either set the attribute in your theme or update "
                                    + "your theme to inherit from Theme.MaterialComponents "
                                    + "(or a descendant).",
                            identifier, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    /**
     * Init of app context.
     *
     * @param context context.
     */
    public static synchronized void initAppContext(Context context) {
        // Synchronized together with the volatile field so that the first successful assignment
        // wins and later calls leave appContext unchanged.
        if (appContext == null) {
            if (context != null) {
                // Keeps the application context of whatever was passed, not the given context
                // itself, so a short-lived context passed in is not the one retained.
                appContext = context.getApplicationContext();
                return;
            }
            // With a null context the only source is AppHolder.application; when that is null too,
            // appContext stays null, and any Throwable raised in this step is swallowed.
            if (AppHolder.application != null) {
                try {
                    Application app = (Application) (appContext = AppHolder.application);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Needs useCase and progress non-null; onDone is passed through without a check, and both time
     * and messageRes travel unchanged into HistoryUnlockContinuation, which holds the work the
     * launched coroutine does.
     */
    public static final void launchHistoryUnlock(z_2 fragment, long time, int messageRes,
            HistoryWindowUseCase useCase, MutableStateFlow progress, Function0 onDone) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(progress, "progress");
        // requireContext and the view lifecycle owner are only read once isAdded() is true;
        // otherwise the call returns silently and nothing is launched.
        if (!fragment.isAdded()) {
            return;
        }
        Context context = fragment.requireContext();
        // The scope belongs to the view lifecycle owner, so the launched work is cancelled when
        // that lifecycle is destroyed rather than surviving it.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
        CoroutineBuilders.launch(scope, null,
                new HistoryUnlockContinuation(context, messageRes, scope, progress, useCase, onDone, time, null), 3);
    }

    /**
     * Rounded chip background: filled when selected, tinted fill and stroke otherwise.
     */
    public static final GradientDrawable createChipBackground(int color, float density, boolean selected) {
        // Dimensions are given in dp and multiplied by density; at density 2.625 the corner radius
        // is 15.75 px and the stroke is (int) 2.625 = 2 px, while at density 0.75 the truncated
        // stroke is 0 px.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(6.0F * density);
        if (selected) {
            drawable.setColor(color);
            drawable.setStroke((int) (1.0F * density), color);
            return drawable;
        }
        // The unselected fill uses alpha 38 of 255, about 15 percent, and the stroke alpha 110,
        // about 43 percent, of the same color, so the selected style is an opaque fill with a
        // matching stroke.
        drawable.setColor(ColorUtils.setAlphaComponent(color, 38));
        drawable.setStroke((int) (1.0F * density), ColorUtils.setAlphaComponent(color, 110));
        return drawable;
    }

    /**
     * Fills the chip container with one chip per (id, label) pair.
     */
    public static final void bindChips(ChipGroupBinding binding, ArrayList chips, Context context, IntRef chipWidth,
            Set selectedIds, ObjectRef callbackRef, float density) {
        // All existing children are removed first, so calling this again with a new list replaces
        // the chips instead of appending to them.
        ViewGroup container = (FlexboxLayout) binding.container;
        container.removeAllViews();
        int size = chips.size();
        int i = 0;
        while (i < size) {
            Object item = chips.get(i);
            i++;
            // Each element must be a Pair whose first value is a Number id and whose second is a
            // String label; anything else fails the casts with a ClassCastException.
            Pair pair = (Pair) item;
            long id = ((Number) pair.getFirst()).longValue();
            String label = (String) pair.getSecond();
            // The id picks a color from ColorPalette, and ids without a palette entry fall back to
            // the brand color.
            Integer paletteColor = ColorPalette.colorOf(id);
            int color = paletteColor != null ? paletteColor.intValue() : ColorCompat.getColor(context, R.color.brand);
            TextView chip = new TextView(context);
            // The id is stored as the chip's tag so it can be matched back to a chip by tag after
            // the chips are built.
            chip.setTag(Long.valueOf(id));
            chip.setText(label);
            chip.setTextSize(0, context.getResources().getDimension(R.dimen.text_xs));
            chip.setMaxLines(1);
            chip.setEllipsize(TextUtils.TruncateAt.END);
            chip.setGravity(Gravity.CENTER);
            chip.setClickable(true);
            chip.setFocusable(true);
            // chipWidth is read on every iteration, so all chips in one call share its current
            // value; zero or a negative value means wrap content instead of a fixed pixel width.
            int width = chipWidth.element;
            Integer fixedWidth = width;
            if (width <= 0) {
                fixedWidth = null;
            }
            int layoutWidth = fixedWidth != null ? fixedWidth.intValue() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int minHeight = context.getResources().getDimensionPixelSize(R.dimen.touch_min);
            ViewGroup.MarginLayoutParams params = new FlexItemLayoutParams(layoutWidth, minHeight);
            // Half of space_2 on every side, so two neighbouring chips end up one full space_2
            // apart.
            int margin = context.getResources().getDimensionPixelSize(R.dimen.space_2) / 2;
            params.setMargins(margin, margin, margin, margin);
            chip.setLayoutParams(params);
            // selectedIds and callbackRef reach only ChipClickListener; every chip is drawn below
            // in its unselected style with the primary text color whatever selectedIds contains.
            chip.setOnClickListener(new ChipClickListener(selectedIds, id, callbackRef));
            chip.setBackground(createChipBackground(color, density, false));
            chip.setTextColor(ColorCompat.getColor(context, R.color.text_primary));
            container.addView(chip);
        }
    }

    /** bindChips over the FlexboxLayout that a group-picker binding holds as target. */
    public static final void populateFlexboxTags(app.barcode.SwitchDelegate binding, ArrayList chips, Context context, IntRef chipWidth,
            Set selectedIds, ObjectRef callbackRef, float density) {
        bindChips(new ChipGroupBinding((FlexboxLayout) binding.target), chips, context, chipWidth, selectedIds, callbackRef, density);
    }

    /**
     * Same guard and scope as launchHistoryUnlock, but the body is BatchLimitDialogContinuation,
     * which receives the repository, messageRes and batchId; only fragment and progress are
     * checked for null here.
     */
    public static final void launchBatchLimitUnlock(z_2 fragment, int messageRes,
            RewardedShelfRepository repository, MutableStateFlow progress, Function0 onDone, long batchId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(progress, "progress");
        if (!fragment.isAdded()) {
            return;
        }
        Context context = fragment.requireContext();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
        CoroutineBuilders.launch(scope, null,
                new BatchLimitDialogContinuation(context, messageRes, scope, progress, repository, onDone, batchId, null), 3);
    }

    /**
     * Shows a list dialog. Bits in {@code defaultsMask} select the default for optional arguments.
     */
    public static AnimatedDialog showListDialog(Context context, int titleRes, List items, SelectionMode mode,
            int selectedIndex, Set selectedIndexes, Set lockedIndexes, int negativeTextRes,
            Function1 onItemSelected, Function1 onConfirm, int defaultsMask) {
        // defaultsMask picks which optional arguments fall back: 0x10 clears the single selection
        // to -1, 0x20 empties the initial multi selection, 0x40 empties the locked set, 0x100 uses
        // R.string.cancel, and 0x200 and 0x400 replace the callbacks with DefaultCallback; for
        // example 0x110 gives no single selection and a cancel button while every other argument
        // is taken as passed.
        int selected = (defaultsMask & 0x10) != 0 ? -1 : selectedIndex;
        int useDefaultSelection = defaultsMask & 0x20;
        // locked first serves as the empty default for initialSelection and only afterwards is
        // replaced by lockedIndexes, so the order of these two assignments matters.
        Set locked = EmptySet.INSTANCE;
        Iterable initialSelection = useDefaultSelection != 0 ? locked : selectedIndexes;
        if ((defaultsMask & 0x40) == 0) {
            locked = lockedIndexes;
        }
        int negativeText = (defaultsMask & 0x100) != 0 ? R.string.cancel : negativeTextRes;
        Function1 onSelect = (defaultsMask & 0x200) != 0 ? new DefaultCallback(0) : onItemSelected;
        Function1 onConfirmSelection = (defaultsMask & 0x400) != 0 ? new DefaultCallback(1) : onConfirm;
        // When 0x40 is not set and lockedIndexes is null, this check throws before anything is
        // inflated.
        Intrinsics.checkNotNullParameter(locked, "lockedIndexes");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null, false);
        // missingId always names the view currently being looked up, so whichever lookup returns
        // null, the exception thrown at the end names that view.
        int missingId = R.id.btn_list_negative;
        TextView negativeButton = (TextView) BindingUtils.findChildViewById(R.id.btn_list_negative, view);
        if (negativeButton != null) {
            missingId = R.id.btn_list_positive;
            TextView positiveButton = (TextView) BindingUtils.findChildViewById(R.id.btn_list_positive, view);
            if (positiveButton != null) {
                missingId = R.id.layout_dialog_footer;
                View footer = (LinearLayout) BindingUtils.findChildViewById(R.id.layout_dialog_footer, view);
                if (footer != null) {
                    missingId = R.id.list_container;
                    ViewGroup listContainer = (LinearLayout) BindingUtils.findChildViewById(R.id.list_container, view);
                    if (listContainer != null) {
                        View scrollView = (ScrollView) BindingUtils.findChildViewById(R.id.scroll_list, view);
                        if (scrollView != null) {
                            TextView titleView = (TextView) BindingUtils.findChildViewById(R.id.tv_list_title, view);
                            if (titleView != null) {
                                LinearLayout root = (LinearLayout) view;
                                AnimatedDialog dialog = new AnimatedDialog(context, DialogPosition.CENTER, 28);
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                dialog.setContentView(root);
                                titleView.setText(titleRes);
                                // MULTI compares each index against the selection set; every other
                                // mode compares against the single selected index, and every mode
                                // except PLAIN shows the check drawable.
                                boolean multi = mode == SelectionMode.MULTI;
                                boolean checkable = mode != SelectionMode.PLAIN;
                                // The same selection set is handed to each item's
                                // SelectionClickListener and to the confirm button's listener, so
                                // all of them work on one set.
                                Set selection = CollectionUtils.toSet(initialSelection);
                                int brandColor = ColorCompat.getColor(context, R.color.brand);
                                int textColor = ColorCompat.getColor(context, R.color.text_primary);
                                Iterator iterator = items.iterator();
                                int index = 0;
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    int nextIndex = index + 1;
                                    // index only goes negative after wrapping past
                                    // Integer.MAX_VALUE, so this guard turns an overflowing item
                                    // count into an exception instead of wrong indexes.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    String label = (String) item;
                                    View itemView = LayoutInflater.from(context)
                                            .inflate(R.layout.item_dialog_list, listContainer, false);
                                    // The item layout's root must be the TextView itself; the
                                    // casts here assume that.
                                    if (itemView == null) {
                                        throw new NullPointerException("rootView");
                                    }
                                    TextView itemText = (TextView) itemView;
                                    TextHolder holder = new TextHolder(itemText, itemText);
                                    itemText.setText(label);
                                    // Locked state and selection are decided independently; an
                                    // item can be both, and applyItemState then shows the locked
                                    // drawable.
                                    boolean isLocked = locked.contains(index);
                                    boolean isSelected;
                                    if (multi) {
                                        isSelected = selection.contains(index);
                                    } else {
                                        isSelected = index == selected;
                                    }
                                    applyItemState(holder, brandColor, textColor, isLocked, checkable, isSelected);
                                    itemText.setOnClickListener(new SelectionClickListener(multi, selection, index, dialog,
                                            onSelect, holder, brandColor, textColor, isLocked, checkable));
                                    listContainer.addView(itemText);
                                    index = nextIndex;
                                }
                                footer.setVisibility(View.VISIBLE);
                                // Single-choice and plain lists get no visible confirm button and
                                // no listener on it, and the cancel button takes the full-width
                                // background instead.
                                positiveButton.setVisibility(!multi ? View.GONE : View.VISIBLE);
                                positiveButton.setText(R.string.confirm);
                                negativeButton.setText(negativeText);
                                negativeButton.setBackgroundResource(multi ? R.drawable.bg_dialog_footer_negative
                                        : R.drawable.bg_dialog_footer_negative_full);
                                if (multi) {
                                    positiveButton.setOnClickListener(
                                            new ActionClickListener2(dialog, onConfirmSelection, selection, 2));
                                }
                                // The negative button only dismisses; neither callback is called
                                // from it.
                                negativeButton.setOnClickListener(new DialogDismissClickListener(dialog, 3));
                                // Long lists are capped to a part of the screen height.
                                if (items.size() > 8) {
                                    // Only lists of more than 8 items are capped, at 45 percent of
                                    // the display height; a 2400 px display gives a 1080 px scroll
                                    // area, and shorter lists keep the height set in the layout.
                                    int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.45F);
                                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                                    layoutParams.height = maxHeight;
                                    scrollView.setLayoutParams(layoutParams);
                                }
                                dialog.show();
                                return dialog;
                            }
                            missingId = R.id.tv_list_title;
                        } else {
                            missingId = R.id.scroll_list;
                        }
                    }
                }
            }
        }
        // Reached only when a required child was missing, using the missingId set just before the
        // failed lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The end drawable follows a fixed precedence: locked first, then checkable, otherwise no
     * drawable; the text color switches to selectedColor only while selected is true.
     */
    public static final void applyItemState(TextHolder holder, int selectedColor, int normalColor, boolean locked,
            boolean checkable, boolean selected) {
        TextView textView = holder.text;
        textView.setSelected(selected);
        textView.setTextColor(!selected ? normalColor : selectedColor);
        if (locked) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_vip_crown, 0);
            return;
        }
        if (checkable) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.bg_checkbox_selector, 0);
            return;
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Shows the year/month/day wheel picker; the range defaults to 30 years back and 15 years ahead.
     */
    public static final void showDatePicker(Context context, Long initialMillis, Long minMillis, Long maxMillis,
            Function1 onConfirm) {
        // Each required child is looked up in turn exactly as in showListDialog, and missingId
        // names the lookup that failed for the exception at the end.
        AnimatedDialog dialog = new AnimatedDialog(context, DialogPosition.FULLSCREEN, 20);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_wheel_date, null, false);
        int missingId = R.id.btn_wheel_cancel;
        TextView cancelButton = (TextView) BindingUtils.findChildViewById(R.id.btn_wheel_cancel, view);
        if (cancelButton != null) {
            missingId = R.id.btn_wheel_confirm;
            TextView confirmButton = (TextView) BindingUtils.findChildViewById(R.id.btn_wheel_confirm, view);
            if (confirmButton != null) {
                FrameLayout root = (FrameLayout) view;
                missingId = R.id.layout_wheel_sheet;
                // layout_wheel_sheet is only checked for presence and never stored; the binding
                // receives root in both root positions.
                if ((LinearLayout) BindingUtils.findChildViewById(R.id.layout_wheel_sheet, view) != null) {
                    missingId = R.id.rv_wheel_day;
                    WheelColumnView dayWheel = (WheelColumnView) BindingUtils.findChildViewById(R.id.rv_wheel_day, view);
                    if (dayWheel != null) {
                        missingId = R.id.rv_wheel_month;
                        WheelColumnView monthWheel = (WheelColumnView) BindingUtils.findChildViewById(R.id.rv_wheel_month, view);
                        if (monthWheel != null) {
                            missingId = R.id.rv_wheel_year;
                            WheelColumnView yearWheel = (WheelColumnView) BindingUtils.findChildViewById(R.id.rv_wheel_year, view);
                            if (yearWheel != null) {
                                missingId = R.id.tv_wheel_selected;
                                TextView selectedText = (TextView) BindingUtils.findChildViewById(R.id.tv_wheel_selected, view);
                                if (selectedText != null) {
                                    WheelDateBinding binding = new WheelDateBinding(root, cancelButton, confirmButton, root,
                                            dayWheel, monthWheel, yearWheel, selectedText);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    dialog.setContentView(root);
                                    TutorialAnchors.setAnchor(confirmButton, "wheel_date_confirm");
                                    // A click on the root view dismisses the dialog without
                                    // calling onConfirm.
                                    root.setOnClickListener(new DialogDismissClickListener(dialog, 6));
                                    // Both default bounds come from the same now value: the same
                                    // calendar day 30 years earlier and 15 years later, in the
                                    // default time zone.
                                    long now = System.currentTimeMillis();
                                    Calendar minCalendar = Calendar.getInstance();
                                    minCalendar.setTimeInMillis(now);
                                    minCalendar.add(Calendar.YEAR, -30);
                                    long defaultMin = minCalendar.getTimeInMillis();
                                    Calendar maxCalendar = Calendar.getInstance();
                                    maxCalendar.setTimeInMillis(now);
                                    maxCalendar.add(Calendar.YEAR, 15);
                                    long defaultMax = maxCalendar.getTimeInMillis();
                                    // A null bound takes its default independently, so a caller
                                    // can fix only one end of the range.
                                    WheelDate minDate = toWheelDate(minMillis != null ? minMillis.longValue() : defaultMin);
                                    ObjectRef maxRef = new ObjectRef();
                                    WheelDate maxDate = toWheelDate(maxMillis != null ? maxMillis.longValue() : defaultMax);
                                    maxRef.element = maxDate;
                                    // When min lies after max, max is raised to min, leaving a
                                    // single-date range; the bound lives in an ObjectRef so the
                                    // handlers see the replacement.
                                    if (minDate.compareTo(maxDate) > 0) {
                                        maxRef.element = minDate;
                                    }
                                    ObjectRef selectedRef = new ObjectRef();
                                    // The start value, the given time or today, is clamped into
                                    // the range; clamping replaces the date, it does not fail on
                                    // out-of-range input.
                                    selectedRef.element = initialMillis != null
                                            ? StockHelpersKt.clampDate(toWheelDate(initialMillis.longValue()), minDate, (WheelDate) maxRef.element)
                                            : StockHelpersKt.clampDate(toWheelDate(now), minDate, (WheelDate) maxRef.element);
                                    WheelDate max = (WheelDate) maxRef.element;
                                    Intrinsics.checkNotNullParameter(max, "max");
                                    // One entry per year from min's year to max's year inclusive;
                                    // with the default bounds that is 46 years, and the wheel
                                    // position of a year is its index in this list.
                                    List years = CollectionUtils.toList(new IntRange(minDate.year, max.year));
                                    String[] monthNames = context.getResources().getStringArray(R.array.wheel_months);
                                    Intrinsics.checkNotNullExpressionValue(monthNames, "getStringArray(...)");
                                    ArrayList yearLabels = new ArrayList<>(IterableUtils.collectionSizeOrDefault(years));
                                    Iterator iterator = years.iterator();
                                    while (iterator.hasNext()) {
                                        yearLabels.add(((Number) iterator.next()).intValue()
                                                + context.getString(R.string.wheel_year_unit));
                                    }
                                    // Order matters: the year is shown first, then
                                    // updateMonthWheel may clamp the month and store a new
                                    // selection, which updateDayWheel then reads to compute its
                                    // day range, and the text is set last from the final
                                    // selection.
                                    yearWheel.setItems(years.indexOf(((WheelDate) selectedRef.element).year), yearLabels, false);
                                    updateMonthWheel(selectedRef, minDate, maxRef, binding, monthNames, false);
                                    updateDayWheel(selectedRef, minDate, maxRef, binding, context, false);
                                    updateSelectedText(binding, context, selectedRef);
                                    ((WheelColumnView) binding.yearWheel).setOnSelected(new YearSelectedHandler(selectedRef,
                                            years, minDate, maxRef, binding, monthNames, context));
                                    ((WheelColumnView) binding.monthWheel)
                                            .setOnSelected(new WheelValueHandler(selectedRef, minDate, maxRef, binding, context, 0));
                                    ((WheelColumnView) binding.dayWheel)
                                            .setOnSelected(new WheelValueHandler(selectedRef, minDate, maxRef, binding, context, 1));
                                    ((TextView) binding.cancelButton).setOnClickListener(new DialogDismissClickListener(dialog, 7));
                                    ((TextView) binding.confirmButton)
                                            .setOnClickListener(new ActionClickListener2(dialog, onConfirm, selectedRef, 3));
                                    dialog.show();
                                    // The tutorial overlay is attached only after show(), once the
                                    // dialog is on screen.
                                    StockDialogs.addTutorialOverlayToDialog(dialog);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Refills the day wheel for the selected month, clamping the selected day into range.
     */
    public static final void updateDayWheel(ObjectRef selectedRef, WheelDate minDate, ObjectRef maxRef,
            WheelDateBinding binding, Context context, boolean animate) {
        // Days come from StockHelpersKt.dayRange for the selected year and month within min and
        // max, so the first or last month of the range can offer a partial month.
        WheelDate selected = (WheelDate) selectedRef.element;
        IntProgression days = StockHelpersKt.dayRange(selected.year, selected.month, minDate, (WheelDate) maxRef.element);
        int first = days.getFirst();
        int last = days.getLast();
        WheelDate current = (WheelDate) selectedRef.element;
        int day = current.day;
        // Any out-of-range day, whether below first or above last, is replaced by a copy whose day
        // is last; a selected 31 moving into a 30-day month becomes 30.
        if (first > day || day > last) {
            selectedRef.element = WheelDate.copy(current, 0, 0, last, 3);
        }
        WheelColumnView dayWheel = (WheelColumnView) binding.dayWheel;
        ArrayList labels = new ArrayList<>(IterableUtils.collectionSizeOrDefault(days));
        Iterator iterator = days.iterator();
        while (iterator.hasNext()) {
            labels.add(((IntIterator) iterator).nextInt() + context.getString(R.string.wheel_day_unit));
        }
        // The wheel position is day minus first; with days 10 to 31 and day 15 the wheel opens at
        // index 5.
        dayWheel.setItems(((WheelDate) selectedRef.element).day - first, labels, animate);
    }

    /**
     * Refills the month wheel for the selected year, clamping the selected month into range.
     */
    public static final void updateMonthWheel(ObjectRef selectedRef, WheelDate minDate, ObjectRef maxRef,
            WheelDateBinding binding, String[] monthNames, boolean animate) {
        // Reads max through maxRef on every call, so it follows the raised bound when
        // showDatePicker had to replace it.
        int year = ((WheelDate) selectedRef.element).year;
        WheelDate max = (WheelDate) maxRef.element;
        Intrinsics.checkNotNullParameter(max, "max");
        int firstMonth;
        // The range is narrowed only in the boundary years: min's year starts at min's month,
        // max's year ends at max's month, and every other year gets 1 to 12.
        if (year == minDate.year) {
            firstMonth = minDate.month;
        } else {
            firstMonth = 1;
        }
        int lastMonth = year == max.year ? max.month : 12;
        IntProgression months = new IntRange(firstMonth, lastMonth);
        WheelDate current = (WheelDate) selectedRef.element;
        int month = current.month;
        int last = months.getLast();
        // An out-of-range month is replaced by a copy whose month is last; when min's month is 3
        // and the selection was in month 1, it becomes 12 in a full year.
        if (firstMonth > month || month > last) {
            selectedRef.element = WheelDate.copy(current, 0, last, 0, 5);
        }
        WheelColumnView monthWheel = (WheelColumnView) binding.monthWheel;
        ArrayList labels = new ArrayList<>(IterableUtils.collectionSizeOrDefault(months));
        Iterator iterator = months.iterator();
        while (iterator.hasNext()) {
            // Months are 1-based here and the name array is 0-based, so monthNames needs at least
            // 12 entries.
            labels.add(monthNames[((IntIterator) iterator).nextInt() - 1]);
        }
        // The wheel position is month minus firstMonth; in a year starting at month 3, month 5 is
        // index 2.
        monthWheel.setItems(((WheelDate) selectedRef.element).month - firstMonth, labels, animate);
    }

    /**
     * The format string receives year, month and day as three integers in that order.
     */
    public static final void updateSelectedText(WheelDateBinding binding, Context context, ObjectRef selectedRef) {
        ((TextView) binding.selectedText)
                .setText(context.getString(R.string.wheel_selected_fmt, Integer.valueOf(((WheelDate) selectedRef.element).year),
                Integer.valueOf(((WheelDate) selectedRef.element).month), Integer.valueOf(((WheelDate) selectedRef.element).day)));
    }

    public static final WheelDate toWheelDate(long millis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        // Calendar months start at 0, so the +1 yields 1 to 12, matching the month ranges and the
        // monthNames lookup used by the wheels.
        return new WheelDate(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A plain field copy with no validation; only the shelf-life unit text is converted, and a
     * value findUnitByValue does not know is whatever that lookup returns for it.
     */
    public static final Product toProduct(ProductEntity entity, List list) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        long id = entity.getId();
        String barcode = entity.getBarcode();
        String name = entity.getName();
        String remarkName = entity.getRemarkName();
        String memo = entity.getMemo();
        int shelfLifeValue = entity.getShelfLifeValue();
        String shelfLifeUnit = entity.getShelfLifeUnit();
        // The stored unit text is converted through ShelfLifeUnit.findUnitByValue. The list argument is
        // passed into Product unchanged.
        ShelfLifeUnit unit = ShelfLifeUnit.findUnitByValue(shelfLifeUnit);
        int stockQuantity = entity.getStockQuantity();
        String imageUrl = entity.getImageUrl();
        boolean archived = entity.getArchived();
        String spec = entity.getSpec();
        String unitName = entity.getUnit();
        String manufacturer = entity.getManufacturer();
        Integer retailPriceJiao = entity.getRetailPriceJiao();
        Integer costPriceJiao = entity.getCostPriceJiao();
        int lowStockThreshold = entity.getLowStockThreshold();
        int nearExpiryDays = entity.getNearExpiryDays();
        // Arguments follow Product's constructor order, not the order read from the entity:
        // archived comes after the two threshold values and a trailing null is always passed.
        return new Product(id, barcode, name, remarkName, memo, shelfLifeValue, unit, list, stockQuantity, imageUrl, spec,
                unitName, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, null);
    }

    public static final StockInItem toStockInItem(StockInItemEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        long id = entity.getId();
        long recordId = entity.getRecordId();
        String barcode = entity.getBarcode();
        int quantity = entity.getQuantity();
        // The constructor takes quantity first and a fixed 0 second, ahead of the ids and barcode,
        // so changing the order means following StockInItem's signature.
        return new StockInItem(quantity, 0, id, recordId, barcode);
    }

    /**
     * Creates a channel for the given capacity; bits in {@code defaultsMask} select default arguments.
     */
    public static kotlinx.coroutines.channels.Channel createChannel(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        // Bit 1 of defaultsMask forces capacity 0 and bit 2 forces SUSPEND; with mask 3 the call
        // always yields BufferedChannel(0).
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        int useDefaultOverflow = defaultsMask & 2;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if (useDefaultOverflow != 0) {
            onBufferOverflow = suspend;
        }
        // The special capacities match the kotlinx Channel constants: -2 is BUFFERED, -1 is
        // CONFLATED, 0 is RENDEZVOUS and Integer.MAX_VALUE is UNLIMITED; any other value is a
        // plain buffer size.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    // A plain size with SUSPEND gives a BufferedChannel of that size, and with any
                    // other policy a ConflatedBufferedChannel, so capacity 5 with DROP_LATEST
                    // becomes ConflatedBufferedChannel(5, DROP_LATEST).
                    if (capacity != Integer.MAX_VALUE) {
                        if (onBufferOverflow == suspend) {
                            return new BufferedChannel(capacity);
                        }
                        return new ConflatedBufferedChannel(capacity, onBufferOverflow);
                    }
                    // An unlimited buffer never overflows, so the overflow policy is ignored here.
                    return new BufferedChannel(Integer.MAX_VALUE);
                }
                if (onBufferOverflow == suspend) {
                    return new BufferedChannel(0);
                }
                return new ConflatedBufferedChannel(1, onBufferOverflow);
            }
            // CONFLATED accepts only SUSPEND and always yields a size-1 channel that drops the
            // oldest element.
            if (onBufferOverflow != suspend) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
            return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST);
        }
        // BUFFERED with SUSPEND takes ChannelDefaults.DEFAULT_CAPACITY; any other policy gets a
        // size-1 channel with that policy, as rendezvous does.
        if (onBufferOverflow == suspend) {
            return new BufferedChannel(ChannelDefaults.DEFAULT_CAPACITY);
        }
        return new ConflatedBufferedChannel(1, onBufferOverflow);
    }

    /**
     * Like toProduct, a field-by-field copy; the nullable production date, record id and handled
     * fields pass through as they are, and only the shelf-life unit text is converted.
     */
    public static final StockLifeRecord toStockLifeRecord(StockLifeRecordEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        long id = entity.getId();
        long productId = entity.getProductId();
        String barcode = entity.getBarcode();
        Long productionDate = entity.getProductionDate();
        long expireDate = entity.getExpireDate();
        int shelfLifeValue = entity.getShelfLifeValue();
        String shelfLifeUnit = entity.getShelfLifeUnit();
        ShelfLifeUnit unit = ShelfLifeUnit.findUnitByValue(shelfLifeUnit);
        String source = entity.getSource();
        int quantity = entity.getQuantity();
        String batchNo = entity.getBatchNo();
        long createTime = entity.getCreateTime();
        Long recordId = entity.getRecordId();
        Long handledAt = entity.getHandledAt();
        String handledReason = entity.getHandledReason();
        String handledNote = entity.getHandledNote();
        return new StockLifeRecord(id, productId, barcode, productionDate, expireDate, shelfLifeValue, unit, source, quantity,
                batchNo, createTime, recordId, handledAt, handledReason, handledNote);
    }

    /**
     * Runs {@code block} in a database transaction, reusing the current transaction dispatcher when present.
     */
    public static final Object withTransaction(RoomDatabase database, Function1 block, Continuation continuation) {
        // The transaction body is wrapped once and used by both paths below, so the block runs the
        // same way whichever dispatcher is chosen.
        TransactionBlock transactionBlock = new TransactionBlock(database, block, null);
        TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.Key);
        ContinuationInterceptor dispatcher;
        if (element != null) {
            dispatcher = element.getTransactionDispatcher$room_ktx_release();
        } else {
            dispatcher = null;
        }
        // Inside an ongoing transaction the block runs on that transaction's dispatcher through
        // withContext, so a nested call joins the existing transaction instead of waiting for a
        // new thread.
        if (dispatcher != null) {
            return CoroutineBuilders.withContext(dispatcher, transactionBlock, continuation);
        }
        CoroutineContext context = continuation.getContext();
        // Otherwise the caller is suspended on a cancellable continuation that TransactionRunnable
        // receives together with the caller's context, the database and the block.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
        cancellable.initCancellability();
        try {
            java.util.concurrent.Executor executor = database.getTransactionExecutor();
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new TransactionRunnable(context, cancellable, database, transactionBlock));
        } catch (RejectedExecutionException e) {
            // When the executor refuses the task, the continuation is cancelled with an
            // IllegalStateException so the caller receives that error instead of waiting forever.
            cancellable.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        // Returns either the result, if the continuation was already completed or cancelled, or
        // the coroutine suspension marker.
        return cancellable.getResult();
    }

    /**
     * Throws when enqueuing would exceed the configured limit of workers with content uri triggers.
     */
    public static final void checkContentUriTriggerLimit(WorkDatabase workDatabase, Configuration configuration,
            WorkContinuationImpl continuation) {
        // Only the arguments are checked; nothing here writes to the database, and the method
        // either returns normally or throws.
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The walk starts from the continuation being enqueued; the loop pushes the parents of
        // each continuation, so the chain up to its roots is visited.
        ArrayList pending = CollectionsKt.arrayListOf(new WorkContinuationImpl[]{continuation});
        int enqueuedCount = 0;
        int triggerCount = 0;
        // pending is used as a stack, taking items from the end. Parents of each continuation are
        // pushed onto it, so the whole chain is counted.
        while (!pending.isEmpty()) {
            if (pending.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            WorkContinuationImpl current = (WorkContinuationImpl) pending.remove(CollectionsKt.getLastIndex(pending));
            List work = current.getWork();
            Intrinsics.checkNotNullExpressionValue(work, "current.work");
            int count;
            if (work.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = work.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    // A request counts once if its constraints hold at least one content uri
                    // trigger; the counter check only fires when the count wraps past
                    // Integer.MAX_VALUE.
                    if (!((WorkRequest) iterator.next()).getWorkSpec().constraints.getContentUriTriggers().isEmpty() && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            triggerCount += count;
            List parents = current.getParents();
            // A continuation without parents adds nothing, which is how the walk ends at the
            // roots.
            if (parents != null) {
                pending.addAll(parents);
            }
        }
        // When nothing in the chain uses content uri triggers, the database is not queried and the
        // method returns.
        if (triggerCount != 0) {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            // Counts the work specs already stored with a non-empty trigger list and a state other
            // than the listed values.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)", 0);
            RoomDatabase database = workDatabase;
            // Throws if called inside a suspending Room transaction, since the query below is
            // blocking.
            database.assertNotSuspendingTransaction();
            Cursor cursor = DbUtils.query(database, query, false);
            try {
                // An empty cursor leaves enqueuedCount at 0.
                if (cursor.moveToFirst()) {
                    enqueuedCount = cursor.getInt(0);
                }
            } finally {
                // The finally block closes the cursor and releases the pooled query even when
                // reading fails.
                cursor.close();
                query.release();
            }
            int limit = configuration.getContentUriTriggerWorkersLimit();
            // The new total must not exceed the limit; with a limit of 10, 9 already enqueued plus
            // 2 new gives 11 and throws, while 8 plus 2 gives exactly 10 and passes.
            if (enqueuedCount + triggerCount > limit) {
                throw new IllegalArgumentException(
                        "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + limit
                                + ";\nalready enqueued count: " + enqueuedCount
                                + ";\ncurrent enqueue operation count: " + triggerCount
                                + ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.");
            }
        }
    }

    /**
     * Binomial coefficient n over k, computed without overflowing intermediate factorials.
     */
    public static int combinations(int n, int k) {
        // The larger of k and n-k decides where the product stops and the smaller is divided out
        // as it goes, so only min(k, n-k) factors are multiplied.
        int minDenominator = n - k;
        int maxDenominator = k;
        if (minDenominator > maxDenominator) {
            int swap = minDenominator;
            minDenominator = maxDenominator;
            maxDenominator = swap;
        }
        int numerator = 1;
        int denominator = 1;
        // Each step multiplies the next factor and then divides by the next counter; a product of
        // t consecutive integers is divisible by t!, so each division is exact. For C(5,2): 5/1 =
        // 5, then 20/2 = 10, stopping at n = 3.
        for (; n > maxDenominator; n--) {
            numerator *= n;
            if (denominator <= minDenominator) {
                numerator /= denominator;
                denominator++;
            }
        }
        // Divides out any counter values the first loop did not reach; with k = 0 neither loop
        // runs and the result is 1.
        for (; denominator <= minDenominator; denominator++) {
            numerator /= denominator;
        }
        return numerator;
    }

    /**
     * Converts to a long array, or null if {@code intOrLongArray} is neither an int nor a long array.
     */
    public static long[] toLongArray(Serializable intOrLongArray) {
        // An int array is widened element by element into a new long array.
        if (intOrLongArray instanceof int[]) {
            int[] ints = (int[]) intOrLongArray;
            long[] longArray = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longArray[i] = ints[i];
            }
            return longArray;
        } else if (intOrLongArray instanceof long[]) {
            // A long array is returned as the same array object, so writes to the result change
            // the caller's array.
            return (long[]) intOrLongArray;
        }
        // Null and any other Serializable, including an Integer or a String, give null.
        return null;
    }

    /**
     * Handler create.
     *
     * @param looper looper.
     * @return Handler.
     */
    @SuppressWarnings("deprecation")
    public static Handler createHandler(Looper looper) {
        // API 28 and later get an asynchronous handler, whose messages are not held back by
        // synchronization barriers; older releases try the same through the hidden three-argument
        // constructor with async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        } else {
            try {
                Class handlerClass = Handler.class;
                // The constructor is looked up by reflection because it is not part of the public
                // API on these releases.
                return (Handler) handlerClass.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, true});
            } catch (IllegalAccessException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            } catch (InstantiationException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            } catch (NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            } catch (InvocationTargetException e) {
                // An exception thrown by the constructor itself is unwrapped: runtime exceptions
                // and errors are rethrown as they are, and checked causes are wrapped in a
                // RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }

                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
            // Reached only after a reflection failure was logged; the handler returned here is the
            // ordinary synchronous one.
            return new Handler(looper);
        }

    }

    public static String formatLastSync(long millis) {
        // Zero and negative values both mean no sync has happened and return a fixed text without
        // formatting a date.
        if (millis <= 0L) {
            return "\u5c1a\u672a\u540c\u6b65";
        }
        // Any positive value is formatted with DateFormats.SYNC_TIME after a fixed prefix and a
        // space.
        return "\u4e0a\u6b21\u540c\u6b65 " + DateFormats.SYNC_TIME.format(new Date(millis));
    }

    /**
     * Formats a price in tenths (jiao) as yuan text.
     */
    public static String formatJiao(Integer jiao) {
        // null prints as empty text, which parseYuanToJiao in turn reads back as null, so a
        // missing price survives a round trip.
        if (jiao == null) {
            return "";
        }
        // Inverse of parseYuanToJiao for non-negative values: 12345 gives "1234.5" and 120 gives
        // "12", with no trailing ".0".
        int whole = jiao.intValue() / 10;
        int tenths = jiao.intValue() % 10;
        if (tenths == 0) {
            return String.valueOf(whole);
        }
        return whole + "." + tenths;
    }

    /**
     * Matching is exact and case-sensitive; "HTTP/1.1" or a value with surrounding spaces is not
     * recognized.
     */
    public static Protocol parseProtocol(String protocol) throws IOException {
        if (protocol.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        }
        if (protocol.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        }
        if (protocol.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        if (protocol.equals("h2")) {
            return Protocol.HTTP_2;
        }
        if (protocol.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        }
        // Every string not matched above, other than "quic", raises IOException with the
        // unexpected text in the message.
        if (!protocol.equals("quic")) {
            throw new IOException("Unexpected protocol: ".concat(protocol));
        }
        return Protocol.QUIC;
    }

    /**
     * Get app context.
     *
     * @return Context appContext.
     */
    public static Context getAppContext() {
        // The lazy path calls initAppContext with null, so it can only pick up
        // AppHolder.application and may still return null.
        if (appContext == null) {
            initAppContext(null);
        }
        return appContext;
    }

    /**
     * Reads the platform emoji consistency set; empty when unavailable or when it holds anything but int arrays.
     */
    public static Set getEmojiConsistencySet() {
        try {
            // Looked up by reflection because the platform class may not exist on the running platform. Any
            // failure yields an empty set.
            Object result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
            // A null result from the platform method also gives the shared empty set.
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            // The platform's own set object is returned when it passes the check, not a copy of
            // it.
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                // One element that is not an int array discards the whole set, so a partly valid
                // set never reaches the caller.
                if (!(iterator.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable e) {
            // Catching Throwable also covers a missing class or method and exceptions thrown
            // inside the invoked method.
            return Collections.EMPTY_SET;
        }
    }

    public static AccountSecurityViewModel getAccountSecurityViewModel(ViewModelStore store) {
        // No creation extras are supplied, and NewInstanceFactory builds the view model through
        // its no-argument constructor.
        CreationExtras extras = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        // The view model is kept in the given store, so repeated calls with the same store return
        // the same instance.
        ViewModelProvider provider = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory(), extras);
        KClass kClass = Reflection.getOrCreateKotlinClass(AccountSecurityViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key uses the same DefaultKey prefix plus the qualified class name as the provider's
        // class-only get, so both ways of asking reach the same stored instance.
        return (AccountSecurityViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AccountSecurityViewModel.class);
    }

    /**
     * Parses an easing point float value.
     *
     * @param values the array of values to parse a float.
     * @param index  the index in the array of values that contains the float value to parse.
     * @return the easing point value.
     * @throws IllegalArgumentException if the value parsed is not a valid control point.
     */
    public static float parseEasingPoint(String[] values, int index) {
        // Float.parseFloat throws NumberFormatException for text that is not a number; that
        // exception is not caught here.
        float value = Float.parseFloat(values[index]);
        if (value < 0.0F || value > 1.0F) {
            throw new IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: " + value);
        }
        return value;
    }

    /**
     * Validate mix arrangement.
     *
     * @param arr       arr.
     * @param size      size.
     * @param lastEmpty lastEmpty.
     * @return arrangement num.
     */
    public static int countValidArrangements(int[] arr, int size, boolean lastEmpty) {
        // sum starts as the total of all entries and shrinks by each position's consumed amount as
        // the outer loop moves right.
        int sum = 0;
        for (int num : arr) {
            sum += num;
        }
        // Arrays with zero or one entry return 0 at once, since the outer loop stops before the
        // last position.
        int objSize = arr.length;
        int i = 0;
        int result = 0;
        int check = 0;
        while (true) {
            int lastIndex = objSize - 1;
            if (i >= lastIndex) {
                return result;
            }
            // check gets this position's bit on entry and loses it after the first inner pass, so
            // the lastEmpty correction applies only from the second j on, and only when every
            // earlier position cleared its own bit by running its inner loop at least once.
            int mask = 1 << i;
            check |= mask;
            int j = 1;
            while (j < arr[i]) {
                // For each smaller value j at position i, the combinations count the ways to
                // spread the remaining total over the later slots; arr [2,1] with a large size and
                // lastEmpty false adds one term C(1,0) = 1 and returns 1.
                int remaining = sum - j;
                int slots = objSize - i;
                int index = slots - 2;
                int combination = combinations(remaining - 1, index);
                if (lastEmpty && check == 0) {
                    int value = slots - 1;
                    if (remaining - value >= value) {
                        combination -= combinations(remaining - slots, index);
                    }
                }
                // With more than one slot left, counts where a later slot would exceed size are
                // subtracted, weighted by the number of later positions; with one slot left a
                // single count is removed when the remainder alone exceeds size.
                if (slots - 1 > 1) {
                    int sumTemp = 0;
                    for (int val = remaining - index; val > size; val--) {
                        sumTemp += combinations(remaining - val - 1, slots - 3);
                    }
                    combination -= (lastIndex - i) * sumTemp;
                } else if (remaining > size) {
                    combination--;
                }
                result += combination;
                j++;
                check &= ~mask;
            }
            // j ends at arr[i] when that entry is at least 1 and at 1 otherwise, so an entry of 0
            // or less still reduces sum by 1.
            sum -= j;
            i++;
        }
    }

    public static FrameworkSQLiteDatabase getWrappedDatabase(DatabaseRefHolder refHolder, SQLiteDatabase database) {
        // The holder caches the wrapper across calls, and the cache is keyed on the underlying
        // SQLiteDatabase.
        Intrinsics.checkNotNullParameter(refHolder, "refHolder");
        FrameworkSQLiteDatabase current = refHolder.database;
        // Reused only when the cached wrapper delegates to this same SQLiteDatabase object; a
        // reopened database gets a new wrapper, which also replaces the cached one.
        if (current != null && current.isDelegate(database)) {
            return current;
        }
        return refHolder.database = new FrameworkSQLiteDatabase(database);
    }

    /**
     * Never throws for a missing or unreadable key; both cases report no flash.
     */
    public static boolean isFlashAvailable(CameraInfoHolder cameraInfo) {
        Boolean available;
        try {
            CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
            available = (Boolean) ((CameraCharacteristicsCompat) cameraInfo.characteristics).get(key);
        } catch (BufferUnderflowException e) {
            // A buffer underflow is logged at info level on devices listed in DeviceQuirks and as
            // a warning with the exception elsewhere; either way flash counts as unavailable.
            if (DeviceQuirks.get(FlashAvailabilityBufferUnderflowQuirk.class) != null) {
                Logger.info("FlashAvailability",
                        String.format("Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER, Build.MODEL, Integer.valueOf(Build.VERSION.SDK_INT)));
            } else {
                Logger.warnWithCause("FlashAvailability",
                        String.format("Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                        Build.MANUFACTURER, Build.MODEL, Integer.valueOf(Build.VERSION.SDK_INT)), e);
            }
            available = Boolean.FALSE;
        }
        // A missing key is only logged; the return below maps null to false.
        if (available == null) {
            Logger.warn("FlashAvailability",
                    "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.");
        }
        return available != null ? available.booleanValue() : false;
    }

    /**
     * The abstract members from here down have no body in this class; a subclass must implement
     * each of them before it can be instantiated.
     */
    public abstract boolean checkReleasedView(View view);

    public abstract boolean checkVelocity(float first, float second);

    /**
     * Sets the transition alpha, falling back to the plain alpha once the API call is unavailable.
     */
    public void setTransitionAlpha(View view, float alpha) {
        // The newer call is tried until it first fails; after that the flag is false and every
        // later call goes straight to setAlpha.
        if (canUseAlphaApi) {
            try {
                ViewAlphaApi29.setTransitionAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                // Clearing the static flag also makes getTransitionAlpha skip the newer call from
                // now on.
                canUseAlphaApi = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * Writes the visibility bits of the view's private flags through reflection.
     */
    public void setViewFlags(View view, int visibility) {
        // The reflective lookup of mViewFlags runs at most once, and a missing field is logged and
        // leaves viewFlagsField null.
        if (!viewFlagsFetched) {
            try {
                (viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // Clears only the bits with values 4 and 8, where View.INVISIBLE and View.GONE
                // sit, and ORs in visibility; flags 0x1008 with visibility 4 become 0x1004, and
                // any bit of visibility outside that mask is ORed in as well.
                viewFlagsField.setInt(view, visibility | flags & ~0xc);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public abstract boolean checkViewOffset(View view, float value);

    public abstract int getSiblingMargin(ViewGroup.MarginLayoutParams params);

    public abstract void updateSiblingMargins(ViewGroup.MarginLayoutParams params, int first, int second);

    public abstract float calculateOffset(int position);

    public abstract int getMinPosition();

    public abstract int getMaxPosition();

    public abstract int getHiddenPosition();

    public abstract int getExpandedPosition();

    public abstract int getViewEdge(View view);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getEdgeOffset();

    /**
     * Reads the transition alpha, falling back to the plain alpha once the API call is unavailable.
     */
    public float getTransitionAlpha(View view) {
        // Shares canUseAlphaApi with setTransitionAlpha, so a failure in either method turns both
        // to the plain alpha.
        if (canUseAlphaApi) {
            try {
                return ViewAlphaApi29.getTransitionAlpha(view);
            } catch (NoSuchMethodError e) {
                canUseAlphaApi = false;
            }
        }
        return view.getAlpha();
    }

    public abstract boolean isOutward(float value);

    /** The history-window unlock in the form its callers use: days goes into the dialog's message. */
    public static final void runBatchWithProgress(z_2 fragment, int days, HistoryWindowUseCase useCase,
            MutableStateFlow progress, Function0 onDone) {
        // The time passed on is taken at the moment of this call, and days goes into the
        // messageRes parameter.
        launchHistoryUnlock(fragment, System.currentTimeMillis(), days, useCase, progress, onDone);
    }

    /** The batch-limit unlock in the form its callers use: one more batch for id, remaining ad unlocks in the message. */
    public static final void runUseCaseWithProgress(z_2 fragment, long id, int remaining,
            RewardedShelfRepository repository, MutableStateFlow progress, Function0 onDone) {
        // Reorders the arguments: remaining goes into messageRes and id becomes the trailing
        // batchId.
        launchBatchLimitUnlock(fragment, remaining, repository, progress, onDone, id);
    }

    /** toProduct under the name the product list collectors call: the entity joined with its group ids. */
    public static final Product toProductModel(ProductEntity entity, List groupIds) {
        // The group ids go into the list argument that toProduct passes into Product unchanged.
        return toProduct(entity, groupIds);
    }

    /** showListDialog under the name the product editor's option pickers call. */
    public static AnimatedDialog showOptionsDialog(Context context, int titleRes, List items, SelectionMode mode,
            int selectedIndex, Set selectedIndexes, Set lockedIndexes, int negativeTextRes,
            Function1 onItemSelected, Function1 onConfirm, int defaultsMask) {
        // Passes every argument through unchanged, so defaultsMask follows the same bit rules as
        // in showListDialog.
        return showListDialog(context, titleRes, items, mode, selectedIndex, selectedIndexes, lockedIndexes,
                negativeTextRes, onItemSelected, onConfirm, defaultsMask);
    }
}
