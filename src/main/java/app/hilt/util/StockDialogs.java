/*
 * Static helpers for an inventory screen's Android UI: two full-screen sheet dialogs, one listing
 * shelf-life monitor records for a product and one adjusting its stock, plus date-range,
 * formatting, array, intent, tutorial-overlay, avatar and font utilities. The stock adjust dialog
 * keeps its mode and selected reason text in two ObjectRef holders that every listener shares.
 * Listeners and onModeChanged change those holders, then redraw through updateModeTabs,
 * bindReasonTexts, updateReasonChipsList, updateAmountField and updateResultViews. Those helpers
 * read the holders, the binding and the stock captured when the dialog opened. Several getters
 * lazily create shared instances kept in static fields of other classes, and the abstract part
 * leaves typeface creation to subclasses while supplying temp-file loading and best-match font
 * selection.
 */
package app.hilt.util;

import androidx.viewbinding.ViewBindings;
import app.context.TextUtils2;

import app.media.ClickDispatcher;
import app.media.AnimatedDialog;
import app.media.DialogPosition;
import app.media.DialogDismissClickListener;
import app.media.DismissHandler;
import app.media.DateUtils;

import app.core.DeferrableSurface;
import app.core.LoginUiState;

import app.shelflife.ColumnWidthAnimator;

import app.inventory.ui.ProductClickListener2;
import app.inventory.ui.StockAdjustClickListener;
import app.inventory.ui.AdjustSaveClickListener;
import app.inventory.ui.ContextDatabaseFactory;
import app.inventory.ui.SelectAllOnFocusListener;
import app.inventory.ui.DialogConfirmClickListener;
import app.inventory.ui.ChipClickListener2;
import app.inventory.ui.QuantityWatcher;
import app.inventory.ui.QuickChip;
import app.inventory.ui.Sign;
import app.inventory.ui.Mode;
import app.inventory.ui.QuantityLimits;
import app.inventory.ui.Trend;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineLauncherCallback;
import app.coroutines.DispatcherHolder;
import app.coroutines.JobHolder;

import app.store.StoreLimitEvent;

import app.dispatch.DispatcherProvider;
import app.dispatch.IoDispatcher;
import app.dispatch.ContinuationUtils;

import app.coroutine.core.DispatcherRef;
import app.coroutine.intercept.InterceptUtils;
import app.coroutine.suspend.SuspendLambdaBase;

import kotlin.coroutines.Continuation;

import app.shelflife2.CameraConfigBuilder;
import app.shelflife2.ConnectTask;

import app.account2.IndexedSuspendFunction;

import app.ui.ViewCompatUtil;
import app.ui.ViewCompatHelper;
import app.ui.DialogHelper;
import app.ui.TransitionHelper;

import kotlin.jvm.functions.Function2;
import app.functions.ChoiceCallback;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.inventory.ShelfLifeRange;
import app.inventory.Product;
import app.inventory.QueryRange;

import app.cache.SharedPool;
import app.concurrent.SharedFactory;
import app.concurrent.SharedBuilder;
import app.concurrent.SessionConfig;
import app.concurrent.ResultKt;
import app.concurrent.ScopeHolder;

import app.errors.IllegalPresetException;

import app.flowbuilder.FlowBuilder;
import app.flowbuilder.FlowMerger;
import app.flowbuilder.TimeoutFlow;

import app.fontcache.FontFiles;

import coil.request.ImageRequest;

import app.di.WorkerUtils;

import app.util.Room;

import text.search.StringUtils;
import kotlin.text.StringsKt;

import app.shape.CornerRadii;

import app.lifecycle.LifecycleOwnerExt;

import app.cyravia.support.StockHelpersKt;

import app.work.FutureResult;

import app.tutorial.TutorialState;

import androidx.fragment.app.FragmentActivity;

import app.font.FontEntry;
import app.font2.FontFamilyResource;

import app.common.AppUtils;

import app.auth.ApiUrlResolver;

import kotlin.Unit;

import app.format.CameraOrientationFormatter;

import app.shared.AppBarBinding;

import imagecache.CacheHolder;
import coil.ImageLoader;

import binding2.StockAdjustBinding;

import kotlin.collections.CollectionsKt;
import flow.CollectionUtils;
import flow.ArraysKt;
import flow.CollectionRef;
import flow.SurfaceEffect;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryActivity;
import com.cyrorio.cyravia.ui.stockin.StockInResultActivity;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;
import com.cyrorio.cyravia.ui.tutorial.TutorialOverlay;
import com.cyrorio.cyravia.ui.tutorial.LifecycleStartCoroutine;
import com.cyrorio.cyravia.ui.tutorial.LayoutWaitCoroutine;
import com.cyrorio.cyravia.ui.tutorial.OverlayRefreshTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Mostly static; only the font members and the DialogHelper hooks need an instance. Subclasses
 * must implement createFromResource and createFromFonts, while loadFromCacheFile and findBestFont
 * are shared steps they can build on.
 */
public abstract class StockDialogs implements DialogHelper {

    public StockDialogs() {
        new ConcurrentHashMap<>();
    }

    /**
     * Maps a preset to a ShelfLifeRange of (flag, start millis, end millis) anchored at
     * todayStart. Presets 1 to 5 span 1, 7, 15, 30 and 60 days from todayStart. Preset 0 runs from
     * 0 up to todayStart and is the only one built with the flag true. Preset 6 uses the custom
     * bounds and returns null when they are missing, reversed or longer than 366 days, so callers
     * must handle null for that preset only.
     */
    public static ShelfLifeRange buildDateRange(QueryRange range, long todayStart, Long customStart, Long customEnd) {
        Intrinsics.checkNotNullParameter(range, "preset");
        // 86,400,000 ms is one day, so tomorrowStart is exactly one day after todayStart; with
        // todayStart 0 the one-day preset spans 0 to 86,400,000.
        long tomorrowStart = todayStart + 86400000L;
        switch (range.ordinal()) {
            case 0:
                return new ShelfLifeRange(true, 0L, todayStart);
            case 1:
                return new ShelfLifeRange(false, todayStart, tomorrowStart);
            case 2:
                // 604,800,000 ms is 7 days.
                return new ShelfLifeRange(false, todayStart, todayStart + 604800000L);
            case 3:
                // 1,296,000,000 ms is 15 days.
                return new ShelfLifeRange(false, todayStart, todayStart + 1296000000L);
            case 4:
                // 2,592,000,000 ms is 30 days.
                return new ShelfLifeRange(false, todayStart, todayStart + 2592000000L);
            case 5:
                // 5,184,000,000 ms is 60 days; the literal needs the long suffix because it
                // exceeds the int range.
                return new ShelfLifeRange(false, todayStart, todayStart + 5184000000L);
            case 6:
                // Both end days are counted. A start and end on the same day give 0 / one day + 1
                // = 1. An end 365 days after the start gives 366, the largest accepted, and 366
                // days after gives 367, which returns null. The day count is taken with integer
                // division, so a partial day left over from non-midnight bounds is dropped.
                if (customStart == null || customEnd == null || customEnd.longValue() < customStart.longValue() || ((int) ((customEnd.longValue() - customStart.longValue()) / 86400000L)) + 1 > 366) {
                    return null;
                } else {
                    // customEnd is taken as the start of an inclusive last day, so one day is
                    // added to reach its end: start D and end D give D to D + 86,400,000.
                    return new ShelfLifeRange(false, customStart.longValue(), customEnd.longValue() + 86400000L);
                }
            // Only reached for an ordinal above 6, so adding a QueryRange constant needs a new
            // case here as well.
            default:
                throw new IllegalPresetException();
        }
    }

    /**
     * Nulls elements from index i up to but not including i2. When i >= i2 nothing changes, and
     * indices outside the array throw ArrayIndexOutOfBoundsException from the array access itself.
     */
    public static final void clearRange(int i, int i2, Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        for (int i3 = i; i3 < i2; i3++) {
            objArr[i3] = null;
        }
    }

    /**
     * Builds and shows the shelf-life monitor sheet for one product. It inflates the layout,
     * checks every required child view, and fills the subtitle from the product name and barcode.
     * It then starts loading records into a RecyclerView in a scope made for this dialog and wires
     * the add button to choiceCallback. If any required view is missing, it throws instead of
     * showing.
     */
    public static final void showShelfLifeMonitorDialog(Context context, Product product, IndexedSuspendFunction indexedSuspendFunction, ChoiceCallback choiceCallback) {
        Intrinsics.checkNotNullParameter(product, "product");
        // The raw barcode serves both as the value the display name is compared against and as the
        // subtitle fallback.
        final String str = product.barcode;
        final AnimatedDialog dialog = new AnimatedDialog(context, DialogPosition.FULLSCREEN, 20);
        final View viewInflate = dialog.getLayoutInflater().inflate(R.layout.dialog_shelf_life_monitor, null, false);
        // i is set to each view's id just before that view is looked up. When a lookup returns
        // null, the throw after the nested checks names exactly the missing view.
        int i = R.id.btn_monitor_add;
        final TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_monitor_add);
        if (textView != null) {
            i = R.id.btn_monitor_close;
            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_monitor_close);
            if (imageView != null) {
                i = R.id.layout_monitor_footer;
                final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_monitor_footer);
                if (linearLayout != null) {
                    // The root is cast without a lookup; the layout's root must be a FrameLayout,
                    // or this cast throws ClassCastException.
                    final FrameLayout frameLayout = (FrameLayout) viewInflate;
                    i = R.id.layout_monitor_sheet;
                    final LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_monitor_sheet);
                    if (linearLayout2 != null) {
                        i = R.id.rv_monitor_records;
                        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_monitor_records);
                        if (recyclerView != null) {
                            i = R.id.tv_monitor_empty;
                            final TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_monitor_empty);
                            if (textView2 != null) {
                                i = R.id.tv_monitor_scope_hint;
                                // The scope hint is only checked for presence and is not used
                                // afterwards.
                                if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_monitor_scope_hint)) != null) {
                                    i = R.id.tv_monitor_subtitle;
                                    final TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_monitor_subtitle);
                                    if (textView3 != null) {
                                        // The binding is filled by hand with the root, list and
                                        // empty view; ConnectTask receives it together with the
                                        // adapter, so those fields must be set before the launch.
                                        final AppBarBinding appBarBinding = new AppBarBinding();
                                        appBarBinding.root = frameLayout;
                                        appBarBinding.contentView = frameLayout;
                                        appBarBinding.recyclerView = recyclerView;
                                        appBarBinding.emptyView = textView2;
                                        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                                        // The content view is set before the listeners and window
                                        // sizing, which operate on views that must already belong
                                        // to this dialog.
                                        dialog.setContentView(frameLayout);
                                        frameLayout.setOnClickListener(new DialogDismissClickListener(dialog, 24));
                                        imageView.setOnClickListener(new DialogDismissClickListener(dialog, 25));
                                        // The display name is dropped when blank or equal to the
                                        // barcode, so an unnamed product does not show its code
                                        // twice. The formatted barcode is dropped when blank, and
                                        // the remaining parts are joined with " · ". A named
                                        // product gives "name · formatted code". A product whose
                                        // name resolves to the barcode shows only the formatted
                                        // code.
                                        String strDisplayName = DateUtils.displayName(product.name, product.remarkName, str);
                                        String str2 = StringUtils.isBlank(strDisplayName) || strDisplayName.equals(str) ? null : strDisplayName;
                                        String strFormatBarcode = DateUtils.formatBarcode(str);
                                        String subtitle = CollectionUtils.joinToString(CollectionsKt.listOfNotNull(new String[]{str2, StringUtils.isBlank(strFormatBarcode) ? null : strFormatBarcode}), " · ", null, null, null, 62);
                                        // If both parts dropped out, the joined text is empty and
                                        // the raw barcode is shown instead.
                                        textView3.setText(!StringUtils.isBlank(subtitle) ? subtitle : str);
                                        final CameraConfigBuilder adapter = new CameraConfigBuilder(CameraConfigBuilder.DEFAULT_MODE);
                                        // Orientation 1 is LinearLayoutManager.VERTICAL, and
                                        // setItemAnimator(null) turns off item change animations
                                        // when the list contents are replaced.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                                        recyclerView.setAdapter(adapter);
                                        recyclerView.setItemAnimator(null);
                                        // A new job-backed scope on the IO dispatcher is made for
                                        // each dialog rather than borrowing an outer lifecycle
                                        // scope. The same scope object is given to the dismiss
                                        // listener below, tying dismissal to the loading work.
                                        JobHolder job = new JobHolder();
                                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                                        final IoDispatcher scopeFromContext = CoroutineLauncher.fromContext(ResultKt.createScope(job, DispatcherProvider.instance.io));
                                        // ConnectTask receives the caller's
                                        // IndexedSuspendFunction, the adapter and the binding, and
                                        // runs in the per-dialog scope.
                                        CoroutineLauncher.launch(scopeFromContext, null, new ConnectTask(indexedSuspendFunction, adapter, appBarBinding, null), 3);
                                        dialog.setOnDismissListener(new DismissHandler(1, scopeFromContext));
                                        // The add button forwards to the caller's ChoiceCallback
                                        // through ClickDispatcher; the dialog itself does not
                                        // handle the choice.
                                        textView.setOnClickListener(new ClickDispatcher(8, choiceCallback));
                                        Window window = dialog.getWindow();
                                        // Flag 2 is FLAG_DIM_BEHIND, and with a dim amount of 0.35
                                        // the content behind is darkened. The sheet height becomes
                                        // 65% of the screen height, for example 2400 px gives 1560
                                        // px. The block is skipped when the dialog has no window.
                                        if (window != null) {
                                            window.addFlags(2);
                                            window.setDimAmount(0.35f);
                                            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                                            ViewGroup.LayoutParams layoutParams = linearLayout2.getLayoutParams();
                                            layoutParams.height = (int) (displayMetrics.heightPixels * 0.65f);
                                            linearLayout2.setLayoutParams(layoutParams);
                                            linearLayout2.requestLayout();
                                        }
                                        // The footer gets an insets listener. requestApply asks
                                        // for insets to be dispatched again so the footer is
                                        // adjusted before the dialog first appears.
                                        final ContextDatabaseFactory insetsListener = new ContextDatabaseFactory(context, 1);
                                        ViewCompatHelper.setInsetsListener(linearLayout, insetsListener);
                                        ViewCompatUtil.requestApply(linearLayout);
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Builds and shows the stock adjustment sheet: mode tabs (in, out, recount), three reason
     * chips, four quick amount chips, a clear chip, plus and minus buttons, an amount field and a
     * live preview of the resulting stock. All listeners share currentStock, the binding and two
     * ObjectRef holders for mode and reason. The confirm listener passes the outcome to
     * saveCallback. Missing views throw, and the tutorial overlay is attached after the dialog
     * shows.
     */
    public static final void showStockAdjustDialog(Context context, Product product, String str, Function4 saveCallback) {
        Intrinsics.checkNotNullParameter(product, "product");
        String barcode = product.barcode;
        final AnimatedDialog animatedDialog = new AnimatedDialog(context, DialogPosition.FULLSCREEN, 20);
        // As in the monitor dialog, i tracks the id about to be looked up so that the final throw
        // names the first missing view.
        int i = R.id.btn_adjust_close;
        final View viewInflate = animatedDialog.getLayoutInflater().inflate(R.layout.dialog_stock_adjust, null, false);
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_adjust_close);
        if (imageView != null) {
            i = R.id.btn_adjust_confirm;
            final TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_adjust_confirm);
            if (textView != null) {
                i = R.id.btn_amount_minus;
                final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_amount_minus);
                if (imageView2 != null) {
                    i = R.id.btn_amount_plus;
                    final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_amount_plus);
                    if (imageView3 != null) {
                        i = R.id.btn_mode_in;
                        final TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_mode_in);
                        if (textView2 != null) {
                            i = R.id.btn_mode_out;
                            final TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_mode_out);
                            if (textView3 != null) {
                                i = R.id.btn_mode_recount;
                                final TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_mode_recount);
                                if (textView4 != null) {
                                    i = R.id.btn_quick_1;
                                    final TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_quick_1);
                                    if (textView5 != null) {
                                        i = R.id.btn_quick_2;
                                        final TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_quick_2);
                                        if (textView6 != null) {
                                            i = R.id.btn_quick_3;
                                            final TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_quick_3);
                                            if (textView7 != null) {
                                                i = R.id.btn_quick_4;
                                                final TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_quick_4);
                                                if (textView8 != null) {
                                                    i = R.id.btn_quick_clear;
                                                    final TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_quick_clear);
                                                    if (textView9 != null) {
                                                        i = R.id.btn_reason_1;
                                                        final TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_reason_1);
                                                        if (textView10 != null) {
                                                            i = R.id.btn_reason_2;
                                                            final TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_reason_2);
                                                            if (textView11 != null) {
                                                                i = R.id.btn_reason_3;
                                                                final TextView textView12 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_reason_3);
                                                                if (textView12 != null) {
                                                                    i = R.id.et_amount;
                                                                    final EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.et_amount);
                                                                    if (editText != null) {
                                                                        i = R.id.et_remark;
                                                                        final EditText editText2 = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.et_remark);
                                                                        if (editText2 != null) {
                                                                            i = R.id.iv_adjust_thumb;
                                                                            final ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_adjust_thumb);
                                                                            if (imageView4 != null) {
                                                                                i = R.id.layout_adjust_footer;
                                                                                final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_adjust_footer);
                                                                                if (linearLayout != null) {
                                                                                    final FrameLayout frameLayout = (FrameLayout) viewInflate;
                                                                                    i = R.id.layout_adjust_sheet;
                                                                                    final LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_adjust_sheet);
                                                                                    if (linearLayout2 != null) {
                                                                                        i = R.id.layout_mode_toggle;
                                                                                        final FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_mode_toggle);
                                                                                        if (frameLayout2 != null) {
                                                                                            i = R.id.layout_quick;
                                                                                            // The quick, reason and scroll containers and the
                                                                                            // note text are only checked for presence; the code
                                                                                            // below reaches their children through the binding.
                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_quick)) != null) {
                                                                                                i = R.id.layout_reason;
                                                                                                if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_reason)) != null) {
                                                                                                    i = R.id.scroll_adjust;
                                                                                                    if (((NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.scroll_adjust)) != null) {
                                                                                                        i = R.id.tv_adjust_current;
                                                                                                        final TextView textView13 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_adjust_current);
                                                                                                        if (textView13 != null) {
                                                                                                            i = R.id.tv_adjust_delta_chip;
                                                                                                            final TextView textView14 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_adjust_delta_chip);
                                                                                                            if (textView14 != null) {
                                                                                                                i = R.id.tv_adjust_name;
                                                                                                                final TextView textView15 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_adjust_name);
                                                                                                                if (textView15 != null) {
                                                                                                                    i = R.id.tv_adjust_note;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_adjust_note)) != null) {
                                                                                                                        i = R.id.tv_adjust_result;
                                                                                                                        final TextView textView16 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_adjust_result);
                                                                                                                        if (textView16 != null) {
                                                                                                                            i = R.id.tv_adjust_result_label;
                                                                                                                            final TextView textView17 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_adjust_result_label);
                                                                                                                            if (textView17 != null) {
                                                                                                                                i = R.id.tv_adjust_sub;
                                                                                                                                final TextView textView18 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_adjust_sub);
                                                                                                                                if (textView18 != null) {
                                                                                                                                    i = R.id.tv_amount_label;
                                                                                                                                    final TextView textView19 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_amount_label);
                                                                                                                                    if (textView19 != null) {
                                                                                                                                        i = R.id.view_mode_pill;
                                                                                                                                        final View viewRequireView = ViewBindings.findChildViewById(viewInflate, R.id.view_mode_pill);
                                                                                                                                        if (viewRequireView != null) {
                                                                                                                                            // Every view the listeners and update helpers touch
                                                                                                                                            // is reached through this one binding, so they all
                                                                                                                                            // work on the same view instances.
                                                                                                                                            final StockAdjustBinding stockAdjustBinding = new StockAdjustBinding(frameLayout, imageView, textView, imageView2, imageView3, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, editText, editText2, imageView4, linearLayout, frameLayout, linearLayout2, frameLayout2, textView13, textView14, textView15, textView16, textView17, textView18, textView19, viewRequireView);
                                                                                                                                            View root = frameLayout;
                                                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                                            animatedDialog.setContentView(root);
                                                                                                                                            // The plus and confirm buttons are registered under
                                                                                                                                            // fixed keys with TutorialAnchors before the overlay
                                                                                                                                            // is attached at the end of this method.
                                                                                                                                            TutorialAnchors.registerAnchor(imageView3, "adjust_plus");
                                                                                                                                            TutorialAnchors.registerAnchor(textView, "adjust_confirm");
                                                                                                                                            root.setOnClickListener(new DialogDismissClickListener(animatedDialog, 16));
                                                                                                                                            imageView.setOnClickListener(new DialogDismissClickListener(animatedDialog, 17));
                                                                                                                                            // The thumbnail helper receives URL, barcode, name
                                                                                                                                            // and remark name.
                                                                                                                                            app.context.AppHelpers.loadBarcodeThumbnail(imageView4, product.imageUrl, product.barcode, product.name, product.remarkName, true);
                                                                                                                                            String str2 = product.name;
                                                                                                                                            // The title falls back to the barcode when the
                                                                                                                                            // product name is blank.
                                                                                                                                            textView15.setText(StringUtils.isBlank(str2) ? barcode : str2);
                                                                                                                                            // The subtitle joins the barcode and the group label
                                                                                                                                            // str with " · ", dropping null or blank parts:
                                                                                                                                            // barcode 123 and label "Dairy" give "123 · Dairy",
                                                                                                                                            // and a blank label leaves just "123".
                                                                                                                                            textView18.setText(CollectionUtils.joinToString(CollectionsKt.listOfNotNull(new String[]{!StringUtils.isBlank(barcode) ? barcode : null, (str == null || StringUtils.isBlank(str)) ? null : str}), " · ", null, null, null, 62));
                                                                                                                                            textView13.setText(String.valueOf(product.stockQuantity));
                                                                                                                                            // currentStock is captured once and passed by value
                                                                                                                                            // to every listener and helper, so stock changes
                                                                                                                                            // made elsewhere while the sheet is open are not
                                                                                                                                            // reflected.
                                                                                                                                            int currentStock = product.stockQuantity;
                                                                                                                                            // objectRef holds the current Mode and objectRef2
                                                                                                                                            // the selected reason text. Both are mutable holders
                                                                                                                                            // shared by all listeners created below, so a change
                                                                                                                                            // made by one listener is seen by the others and by
                                                                                                                                            // the confirm handler.
                                                                                                                                            final ObjectRef objectRef = new ObjectRef();
                                                                                                                                            Mode initialMode = Mode.IN;
                                                                                                                                            objectRef.element = initialMode;
                                                                                                                                            final ObjectRef objectRef2 = new ObjectRef();
                                                                                                                                            objectRef2.element = "";
                                                                                                                                            // The four quick chip views are collected once and
                                                                                                                                            // handed to the mode tab listeners, because a mode
                                                                                                                                            // change must restyle or hide them.
                                                                                                                                            final List quickViews = ArraysKt.asList(new TextView[]{textView5, textView6, textView7, textView8});
                                                                                                                                            Context context2 = context;
                                                                                                                                            // Each mode tab gets the same shared state and its
                                                                                                                                            // own index: 0, 1 and 2 for in, out and recount.
                                                                                                                                            textView2.setOnClickListener(new DialogConfirmClickListener(objectRef, objectRef2, context2, currentStock, stockAdjustBinding, quickViews, 0));
                                                                                                                                            textView3.setOnClickListener(new DialogConfirmClickListener(objectRef, objectRef2, context2, currentStock, stockAdjustBinding, quickViews, 1));
                                                                                                                                            textView4.setOnClickListener(new DialogConfirmClickListener(objectRef, objectRef2, context2, currentStock, stockAdjustBinding, quickViews, 2));
                                                                                                                                            // Each reason chip receives its position, which
                                                                                                                                            // matches the order of the ids reasonLabels returns
                                                                                                                                            // for the current mode.
                                                                                                                                            Iterator it = ArraysKt.asList(new TextView[]{textView10, textView11, textView12}).iterator();
                                                                                                                                            int i2 = 0;
                                                                                                                                            while (it.hasNext()) {
                                                                                                                                                Object next = it.next();
                                                                                                                                                int i3 = i2 + 1;
                                                                                                                                                // The index can only turn negative after int
                                                                                                                                                // overflow; iteration then stops through
                                                                                                                                                // throwIndexOverflow.
                                                                                                                                                if (i2 < 0) {
                                                                                                                                                    ArraysKt.throwIndexOverflow();
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ((TextView) next).setOnClickListener(new ChipClickListener2(objectRef2, context2, objectRef, i2, stockAdjustBinding));
                                                                                                                                                i2 = i3;
                                                                                                                                            }
                                                                                                                                            // Minus and plus share ProductClickListener2 and
                                                                                                                                            // differ only in the int argument. The clear chip
                                                                                                                                            // uses the constructor form without that argument.
                                                                                                                                            stockAdjustBinding.minusButton.setOnClickListener(new ProductClickListener2(currentStock, 2, context2, stockAdjustBinding, objectRef));
                                                                                                                                            ((ImageView) stockAdjustBinding.plusButton).setOnClickListener(new ProductClickListener2(currentStock, 0, context2, stockAdjustBinding, objectRef));
                                                                                                                                            // Each quick chip gets its position; the chip's sign
                                                                                                                                            // and step come from QuantityLimits.quickChips for
                                                                                                                                            // the mode current at tap time.
                                                                                                                                            Iterator it2 = quickViews.iterator();
                                                                                                                                            int i4 = 0;
                                                                                                                                            while (it2.hasNext()) {
                                                                                                                                                Object next2 = it2.next();
                                                                                                                                                int i5 = i4 + 1;
                                                                                                                                                if (i4 < 0) {
                                                                                                                                                    ArraysKt.throwIndexOverflow();
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ((TextView) next2).setOnClickListener(new StockAdjustClickListener(i4, currentStock, context2, stockAdjustBinding, objectRef));
                                                                                                                                                i4 = i5;
                                                                                                                                            }
                                                                                                                                            stockAdjustBinding.quickClearButton.setOnClickListener(new ProductClickListener2(currentStock, context2, stockAdjustBinding, objectRef));
                                                                                                                                            // QuantityWatcher reacts to every change of the
                                                                                                                                            // amount text, including the programmatic setText in
                                                                                                                                            // updateAmountField.
                                                                                                                                            editText.addTextChangedListener(new QuantityWatcher(currentStock, context2, stockAdjustBinding, objectRef));
                                                                                                                                            // The confirm listener receives both holders and the
                                                                                                                                            // save callback, so the mode and reason it saves are
                                                                                                                                            // those current at the moment of the tap.
                                                                                                                                            stockAdjustBinding.confirmButton.setOnClickListener(new AdjustSaveClickListener(currentStock, objectRef, context2, stockAdjustBinding, animatedDialog, saveCallback, objectRef2));
                                                                                                                                            // The reason must be set before bindReasonTexts,
                                                                                                                                            // which marks a chip selected only when its text
                                                                                                                                            // equals this string; here the first IN reason
                                                                                                                                            // starts selected.
                                                                                                                                            objectRef2.element = context2.getString(((Number) CollectionUtils.first(reasonLabels(initialMode))).intValue());
                                                                                                                                            // The initial state is drawn in the same order as
                                                                                                                                            // onModeChanged, except that the pill does not
                                                                                                                                            // animate and the amount starts at 0.
                                                                                                                                            updateModeTabs(stockAdjustBinding, objectRef, false);
                                                                                                                                            bindReasonTexts(objectRef, context2, stockAdjustBinding, objectRef2);
                                                                                                                                            updateReasonChipsList(objectRef, quickViews, stockAdjustBinding, context2);
                                                                                                                                            // The watcher is already attached, so setting the
                                                                                                                                            // amount here also triggers it.
                                                                                                                                            updateAmountField(currentStock, objectRef, stockAdjustBinding, 0);
                                                                                                                                            updateResultViews(currentStock, context2, stockAdjustBinding, objectRef);
                                                                                                                                            Window window = animatedDialog.getWindow();
                                                                                                                                            // Soft input mode 16 is SOFT_INPUT_ADJUST_RESIZE, so
                                                                                                                                            // the window resizes for the keyboard instead of
                                                                                                                                            // being covered. The sheet takes 80% of the screen
                                                                                                                                            // height, for example 2000 px gives 1600 px.
                                                                                                                                            if (window != null) {
                                                                                                                                                window.addFlags(2);
                                                                                                                                                window.setDimAmount(0.35f);
                                                                                                                                                window.setSoftInputMode(16);
                                                                                                                                                int height = (int) (context2.getResources().getDisplayMetrics().heightPixels * 0.8f);
                                                                                                                                                ViewGroup.LayoutParams layoutParams = linearLayout2.getLayoutParams();
                                                                                                                                                layoutParams.height = height;
                                                                                                                                                linearLayout2.setLayoutParams(layoutParams);
                                                                                                                                                linearLayout2.requestLayout();
                                                                                                                                            }
                                                                                                                                            // The int argument to ContextDatabaseFactory differs
                                                                                                                                            // from the monitor dialog's, giving the footer its
                                                                                                                                            // own inset handling.
                                                                                                                                            final ContextDatabaseFactory insetsListener = new ContextDatabaseFactory(context2, 0);
                                                                                                                                            ViewCompatHelper.setInsetsListener(linearLayout, insetsListener);
                                                                                                                                            ViewCompatUtil.requestApply(linearLayout);
                                                                                                                                            animatedDialog.show();
                                                                                                                                            // The overlay goes on after show();
                                                                                                                                            // addTutorialOverlayToDialog returns early if this
                                                                                                                                            // window's decor view already holds one.
                                                                                                                                            addTutorialOverlayToDialog(animatedDialog);
                                                                                                                                            editText.setOnFocusChangeListener(new SelectAllOnFocusListener());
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the view whose id is held in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /** showStockAdjustDialog under the name the inventory list calls it by. */
    public static void showAdjustSheet(Context context, Product product, String groupLabel, Function4 onSaved) {
        showStockAdjustDialog(context, product, groupLabel, onSaved);
    }

    /**
     * Parses the amount field. Empty text, non-digits such as "12a" and values beyond the int
     * range give 0 instead of throwing. A leading minus, as in "-5", parses to -5. No clamping
     * happens here; callers pass the value through QuantityLimits.clampQuantity.
     */
    public static final int readAdjustAmount(StockAdjustBinding stockAdjustBinding) {
        Editable text = ((EditText) stockAdjustBinding.amountField).getText();
        String string = text != null ? text.toString() : null;
        if (string != null) {
            Integer orNull = StringsKt.toIntOrNull(string);
            if (orNull != null) {
                return orNull.intValue();
            }
        }
        return 0;
    }

    /**
     * Returns three string resource ids per mode, one for each reason chip. The first is the
     * default reason chosen when the sheet opens or the mode changes. Any other ordinal throws
     * IllegalPresetException.
     */
    public static final List reasonLabels(Mode mode) {
        switch (mode.ordinal()) {
            case 0:
                return ArraysKt.asList(new Integer[]{Integer.valueOf(R.string.stock_adjust_reason_in_arrival), Integer.valueOf(R.string.stock_adjust_reason_in_supplier), Integer.valueOf(R.string.stock_adjust_reason_in_transfer)});
            case 1:
                return ArraysKt.asList(new Integer[]{Integer.valueOf(R.string.stock_adjust_reason_out_transfer), Integer.valueOf(R.string.stock_adjust_reason_out_loss), Integer.valueOf(R.string.stock_adjust_reason_out_expired)});
            case 2:
                return ArraysKt.asList(new Integer[]{Integer.valueOf(R.string.stock_adjust_reason_recount_diff), Integer.valueOf(R.string.stock_adjust_reason_recount_fix), Integer.valueOf(R.string.stock_adjust_reason_recount_first)});
            default:
                throw new IllegalPresetException();
        }
    }

    /**
     * Clears all three tabs, then selects the one whose index equals the mode ordinal. That index
     * is also passed to ColumnWidthAnimator to place the pill inside the toggle. z is passed
     * through as the animation flag: false during setup and true on a mode change.
     */
    public static final void updateModeTabs(StockAdjustBinding stockAdjustBinding, ObjectRef objectRef, boolean z) {
        List listAsList = ArraysKt.asList(new TextView[]{stockAdjustBinding.modeInButton, stockAdjustBinding.modeOutButton, stockAdjustBinding.modeRecountButton});
        Iterator it = listAsList.iterator();
        while (it.hasNext()) {
            ((TextView) it.next()).setSelected(false);
        }
        Mode mode = (Mode) objectRef.element;
        int i3;
        switch (mode.ordinal()) {
            case 0:
                i3 = 0;
                break;
            case 1:
                i3 = 1;
                break;
            case 2:
                i3 = 2;
                break;
            default:
                throw new IllegalPresetException();
        }
        ((TextView) listAsList.get(i3)).setSelected(true);
        FrameLayout frameLayout = (FrameLayout) stockAdjustBinding.modeToggle;
        View view = stockAdjustBinding.modePill;
        TransitionHelper.animate(frameLayout, new ColumnWidthAnimator(frameLayout, frameLayout, view, i3, z, 1));
    }

    /**
     * Recomputes the preview from the clamped amount. The resulting stock is current plus delta,
     * never below 0. The trend (up, down or flat) follows the sign of the delta and selects a
     * colour and chip background that are applied to the figure, the unit and the delta chip. The
     * amount label switches to a target label in recount mode.
     */
    public static final void updateResultViews(int currentStock, Context context, StockAdjustBinding stockAdjustBinding, ObjectRef objectRef) {
        Trend trend;
        List steps = QuantityLimits.steps;
        // The typed amount is clamped for the current mode before any figure is computed, so
        // out-of-range input never reaches the display.
        int clampedAmount = QuantityLimits.clampQuantity(currentStock, (Mode) objectRef.element, readAdjustAmount(stockAdjustBinding));
        TextView deltaChipView = stockAdjustBinding.deltaChip;
        // The large figure after the result label is tv_adjust_current; tv_adjust_result is the unit
        // beside it and only takes the trend colour.
        TextView resultView = stockAdjustBinding.currentText;
        Mode mode = (Mode) objectRef.element;
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The displayed stock is floored at 0. If quantityDelta returned -30 for a current stock
        // of 20, the figure would show 0 rather than -10.
        int resultStock = QuantityLimits.quantityDelta(currentStock, mode, clampedAmount) + currentStock;
        if (resultStock < 0) {
            resultStock = 0;
        }
        // delta and trendDelta come from identical quantityDelta calls; only their sign is used to
        // pick the trend and chip text.
        int delta = QuantityLimits.quantityDelta(currentStock, (Mode) objectRef.element, clampedAmount);
        Mode mode2 = (Mode) objectRef.element;
        Intrinsics.checkNotNullParameter(mode2, "mode");
        int trendDelta = QuantityLimits.quantityDelta(currentStock, mode2, clampedAmount);
        if (trendDelta > 0) {
            trend = Trend.UP;
        } else if (trendDelta < 0) {
            trend = Trend.DOWN;
        } else {
            trend = Trend.FLAT;
        }
        int iColor = context.getColor(deltaTextColor(trend));
        int iDeltaChipBackground = deltaChipBackground(trend);
        resultView.setText(String.valueOf(resultStock));
        Resources resources = context.getResources();
        int textSizeRes = R.dimen.text_l;
        // Results of 10000 and above, five digits or more, switch to the smaller text dimension so
        // the figure fits.
        if (resultStock >= 10000) {
            textSizeRes = R.dimen.text_s;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value from
        // getDimensionPixelSize.
        resultView.setTextSize(0, resources.getDimensionPixelSize(textSizeRes));
        stockAdjustBinding.resultText.setTextColor(iColor);
        resultView.setTextColor(iColor);
        resultView.setBackgroundResource(iDeltaChipBackground);
        Mode mode3 = (Mode) objectRef.element;
        Intrinsics.checkNotNullParameter(mode3, "mode");
        // The chip shows the magnitude with a sign supplied by the string resource. A delta of -4
        // formats stock_adjust_delta_minus with 4, and a delta of 0 uses stock_adjust_delta_zero.
        int iAbs = Math.abs(QuantityLimits.quantityDelta(currentStock, mode3, clampedAmount));
        deltaChipView.setText(delta > 0 ? context.getString(R.string.stock_adjust_delta_plus, Integer.valueOf(iAbs)) : delta < 0 ? context.getString(R.string.stock_adjust_delta_minus, Integer.valueOf(iAbs)) : context.getString(R.string.stock_adjust_delta_zero));
        deltaChipView.setTextColor(iColor);
        deltaChipView.setBackgroundResource(iDeltaChipBackground);
        TextView amountLabelView = stockAdjustBinding.amountLabel;
        Mode mode4 = (Mode) objectRef.element;
        Intrinsics.checkNotNullParameter(mode4, "mode");
        // In recount mode the amount field holds the target stock rather than a change, so the
        // label switches to match.
        amountLabelView.setText(mode4 == Mode.RECOUNT ? R.string.stock_adjust_target_label : R.string.stock_adjust_amount_label);
    }

    /**
     * Despite its name, restyles the quick amount chips passed in list rather than the reason
     * chips. Each view shows the chip at its index from QuantityLimits.quickChips for the current
     * mode, with the up styling for plus chips and down styling for minus chips. It then shows the
     * clear chip in out mode only.
     */
    public static final void updateReasonChipsList(ObjectRef objectRef, List list, StockAdjustBinding stockAdjustBinding, Context context) {
        Trend trend;
        List steps = QuantityLimits.steps;
        List listQuickChips = QuantityLimits.quickChips((Mode) objectRef.element);
        Iterator it = list.iterator();
        int i2 = 0;
        while (true) {
            // trend is reset to DOWN at the top of each pass, so a plus chip's UP does not carry
            // into the next chip. After the loop it is DOWN, which is what the clear chip uses.
            trend = Trend.DOWN;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            int i3 = i2 + 1;
            if (i2 < 0) {
                ArraysKt.throwIndexOverflow();
                throw null;
            }
            TextView textView = (TextView) next;
            // getOrNull hides views beyond the mode's chip count. If quickChips returns two chips,
            // the third and fourth views become GONE (8) and their old text is left untouched.
            QuickChip quickChip = (QuickChip) CollectionUtils.getOrNull(listQuickChips, i2);
            textView.setVisibility(quickChip != null ? 0 : 8);
            if (quickChip != null) {
                Sign sign = quickChip.sign;
                if (sign == Sign.PLUS) {
                    trend = Trend.UP;
                }
                // The minus sign is the typographic minus rather than a hyphen; a plus chip with
                // step 5 reads "+5".
                textView.setText((sign == Sign.PLUS ? "+" : "−") + quickChip.step);
                textView.setBackgroundResource(deltaChipBackground(trend));
                textView.setTextColor(context.getColor(deltaTextColor(trend)));
            }
            i2 = i3;
        }
        List steps2 = QuantityLimits.steps;
        Mode mode = (Mode) objectRef.element;
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The clear chip is visible only in out mode and always uses the down styling.
        boolean z = mode == Mode.OUT;
        TextView textView2 = stockAdjustBinding.quickClearButton;
        textView2.setVisibility(!z ? 8 : 0);
        if (z) {
            textView2.setBackgroundResource(deltaChipBackground(trend));
            textView2.setTextColor(context.getColor(deltaTextColor(trend)));
        }
    }

    /**
     * Resolves the mode's reason ids to strings and writes them into the three reason chips by
     * position. A chip counts as selected when its text equals objectRef2, so selection is matched
     * by text rather than by id. Selected chips get the selected background and on_brand text
     * colour, and the others the plain chip and primary colour.
     */
    public static final void bindReasonTexts(ObjectRef objectRef, Context context, StockAdjustBinding stockAdjustBinding, ObjectRef objectRef2) {
        Iterable iterableReasonLabels = reasonLabels((Mode) objectRef.element);
        ArrayList arrayList = new ArrayList(SurfaceEffect.collectionSizeOrDefault(iterableReasonLabels));
        Iterator it = iterableReasonLabels.iterator();
        while (it.hasNext()) {
            arrayList.add(context.getString(((Number) it.next()).intValue()));
        }
        Iterator it2 = ArraysKt.asList(new TextView[]{stockAdjustBinding.reason1, stockAdjustBinding.reason2, stockAdjustBinding.reason3}).iterator();
        int i = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int i2 = i + 1;
            if (i < 0) {
                ArraysKt.throwIndexOverflow();
                throw null;
            }
            TextView textView = (TextView) next;
            // reasonLabels returns exactly three ids for every mode, so get(i) stays in range for
            // the three chips.
            textView.setText((CharSequence) arrayList.get(i));
            textView.setSelected(Intrinsics.areEqual(arrayList.get(i), objectRef2.element));
            textView.setBackgroundResource(textView.isSelected() ? R.drawable.bg_stock_chip_selected : R.drawable.bg_stock_chip);
            textView.setTextColor(context.getColor(textView.isSelected() ? R.color.on_brand : R.color.text_primary));
            i = i2;
        }
    }

    /**
     * Clamps i2 for the current mode against stock i, writes it into the amount field and moves
     * the caret to the end. Because setText notifies TextWatchers, the QuantityWatcher attached by
     * the dialog runs on every call.
     */
    public static final void updateAmountField(int i, ObjectRef objectRef, StockAdjustBinding stockAdjustBinding, int i2) {
        List steps = QuantityLimits.steps;
        int iClampQuantity = QuantityLimits.clampQuantity(i, (Mode) objectRef.element, i2);
        ((EditText) stockAdjustBinding.amountField).setText(String.valueOf(iClampQuantity));
        EditText editText = (EditText) stockAdjustBinding.amountField;
        Editable text = editText.getText();
        // The caret goes after the last character so further typing appends; a null text puts it
        // at 0.
        editText.setSelection(text != null ? text.length() : 0);
    }

    /**
     * Switches the sheet to a new mode and redraws it. The reason resets to the new mode's first
     * label, the tabs animate, and the reason and quick chips are restyled. The amount is reset
     * and the preview recomputed. The calls run in this order because each redraw reads the
     * holders just updated.
     */
    public static final void onModeChanged(ObjectRef objectRef, ObjectRef objectRef2, Context context, int i, StockAdjustBinding stockAdjustBinding, List list, Mode mode) {
        // Tapping the active tab does nothing, so the typed amount and chosen reason are kept.
        if (mode == objectRef.element) {
            return;
        }
        objectRef.element = mode;
        objectRef2.element = context.getString(((Number) CollectionUtils.first(reasonLabels(mode))).intValue());
        updateModeTabs(stockAdjustBinding, objectRef, true);
        bindReasonTexts(objectRef, context, stockAdjustBinding, objectRef2);
        updateReasonChipsList(objectRef, list, stockAdjustBinding, context);
        // Recount starts with the current stock as its target, so a stock of 12 shows 12. The
        // other modes start from 0.
        updateAmountField(i, objectRef, stockAdjustBinding, mode == Mode.RECOUNT ? i : 0);
        updateResultViews(i, context, stockAdjustBinding, objectRef);
    }

    /**
     * Starts a suspend lambda directly. It creates the lambda's continuation with the two
     * callbacks, lets the dispatcher intercept it and resumes it with Unit. The cast fails unless
     * function2 is a SuspendLambdaBase.
     */
    public static void runAndReport(Function2 function2, CoroutineLauncherCallback coroutineLauncherCallback, CoroutineLauncherCallback coroutineLauncherCallback2) {
        try {
            Continuation continuation = InterceptUtils.intercepted(((SuspendLambdaBase) function2).create(coroutineLauncherCallback, coroutineLauncherCallback2));
            ContinuationUtils.resumeCancellableWith(Unit.INSTANCE, continuation);
            return;
        } catch (Throwable th) {
            // On failure the completion callback is resumed with the failure before the throwable
            // is rethrown, so both it and the caller see the error.
            coroutineLauncherCallback2.resumeWith(ResultKt.toFailure(th));
            throw th;
        }
    }

    /**
     * Turns each DeferrableSurface's surface into a flow and merges them. The merge is bounded by
     * a 5000 ms TimeoutFlow on sessionConfig. The result is wrapped with the scope holder and the
     * original surface list into the returned future.
     */
    public static FutureResult createFetchTask(ArrayList arrayList, ScopeHolder scopeHolder, SessionConfig sessionConfig) {
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            arrayList2.add(FlowBuilder.toFlow(((DeferrableSurface) obj).getSurface()));
        }
        // The merger receives a fresh copy of the flow list and the lazily created shared factory.
        FlowMerger flowMerger = new FlowMerger(new ArrayList(arrayList2), false, getSharedFactory());
        FutureResult future = Room.toFuture(new TimeoutFlow(flowMerger, sessionConfig, 5000L));
        return Room.toFuture(new LoginUiState(future, scopeHolder, arrayList));
    }

    /**
     * Maps each of the three trend ordinals to a chip background, and any other ordinal throws.
     * deltaTextColor uses the same ordinals, and callers apply the two together.
     */
    public static final int deltaChipBackground(Trend trend) {
        switch (trend.ordinal()) {
            case 0:
                return R.drawable.bg_stock_delta_chip_up;
            case 1:
                return R.drawable.bg_stock_delta_chip_down;
            case 2:
                return R.drawable.bg_stock_delta_chip;
            default:
                throw new IllegalPresetException();
        }
    }

    /**
     * The third trend ordinal uses the secondary text colour rather than one of the delta colours.
     */
    public static final int deltaTextColor(Trend trend) {
        switch (trend.ordinal()) {
            case 0:
                return R.color.delta_up;
            case 1:
                return R.color.delta_down;
            case 2:
                return R.color.text_secondary;
            default:
                throw new IllegalPresetException();
        }
    }

    /**
     * Renders i2 elements starting at offset i as "[a, b]", the same form as a standard
     * collection's toString. An element identical to collectionRef prints as "(this Collection)",
     * so a collection that contains itself does not recurse forever. For array [a, b, c] with i 1
     * and i2 2 the result is "[b, c]", and i2 0 gives "[]".
     */
    public static final String collectionToString(Object[] objArr, int i, int i2, CollectionRef collectionRef) {
        // The capacity guesses about three characters per element plus the two brackets;
        // StringBuilder grows if the guess is short.
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i3];
            if (obj == collectionRef) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        String string = sb.append("]").toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Compares i3 bytes of bArr starting at i with bArr2 starting at i2 and returns false at the
     * first difference. A count of 0 returns true without reading, and offsets past either array
     * throw ArrayIndexOutOfBoundsException from the array access.
     */
    public static final boolean rangeEquals(int i, int i2, int i3, byte[] bArr, byte[] bArr2) {
        Intrinsics.checkNotNullParameter(bArr, "a");
        Intrinsics.checkNotNullParameter(bArr2, "b");
        int i4 = 0;
        while (i4 < i3) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
            i4++;
        }
        return true;
    }

    /**
     * Attaches one full-window tutorial overlay to the activity's decor view and starts its
     * coroutine in the activity's lifecycle scope. Tutorial preferences are initialised first,
     * even when no overlay is added.
     */
    public static void addTutorialOverlayToActivity(FragmentActivity activity) {
        TutorialManager.initPrefs(activity);
        Window window = activity.getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        // The tag check makes repeat calls do nothing, so a decor view holds at most one overlay;
        // a missing window or a decor view that is not a ViewGroup also returns early.
        if (viewGroup == null || viewGroup.findViewWithTag("tutorial_overlay") != null) {
            return;
        }
        TutorialOverlay tutorialOverlay = new TutorialOverlay(activity);
        tutorialOverlay.setTag("tutorial_overlay");
        // -1 by -1 is MATCH_PARENT in both directions, so the overlay covers the whole window
        // above the existing content.
        viewGroup.addView(tutorialOverlay, new ViewGroup.LayoutParams(-1, -1));
        // lifecycleScope is cancelled when the activity is destroyed, so the start coroutine ends
        // with the activity.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new LifecycleStartCoroutine(activity, tutorialOverlay, null), 3);
    }

    /**
     * Dialog counterpart of addTutorialOverlayToActivity, with the same tag check and full-window
     * overlay. A dialog has no lifecycle scope, so the overlay gets its own IO-dispatcher scope,
     * stored as pendingJob, plus a delayed refresh.
     */
    public static void addTutorialOverlayToDialog(AnimatedDialog animatedDialog) {
        TutorialState tutorialState = TutorialManager.state;
        Context context = animatedDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        TutorialManager.initPrefs(context);
        Window window = animatedDialog.getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (viewGroup == null || viewGroup.findViewWithTag("tutorial_overlay") != null) {
            return;
        }
        Context context2 = animatedDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        TutorialOverlay tutorialOverlay = new TutorialOverlay(context2);
        tutorialOverlay.setTag("tutorial_overlay");
        viewGroup.addView(tutorialOverlay, new ViewGroup.LayoutParams(-1, -1));
        JobHolder job = new JobHolder();
        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
        IoDispatcher scopeFromContext = CoroutineLauncher.fromContext(ResultKt.createScope(job, DispatcherProvider.instance.io));
        // The scope is stored on the overlay as pendingJob, giving the overlay a handle to the
        // work launched for it.
        tutorialOverlay.pendingJob = scopeFromContext;
        CoroutineLauncher.launch(scopeFromContext, null, new LayoutWaitCoroutine(tutorialOverlay, null), 3);
        // A refresh task is posted through the overlay view 360 ms later, separately from the
        // layout-wait coroutine.
        tutorialOverlay.postDelayed(new OverlayRefreshTask(tutorialOverlay, 1), 360L);
    }

    /**
     * Loads a rounded avatar into imageView. A resolvable, non-blank URL is enqueued on the shared
     * image loader with a corner transformation and the default avatar as placeholder and error
     * image. Otherwise the default avatar is set directly.
     */
    public static void loadAvatar(ImageView imageView, String avatarUrl, float radiusDp) {
        String resolvedUrl = ApiUrlResolver.resolveUrl(avatarUrl);
        if (resolvedUrl != null && !StringUtils.isBlank(resolvedUrl)) {
            CornerRadii[] transformations = new CornerRadii[1];
            // The radius is converted from dp to pixels: 8 dp at density 3.0 gives 24 px.
            float radius = radiusDp * imageView.getResources().getDisplayMetrics().density;
            ImageLoader imageLoaderInstance = CacheHolder.getInstance(imageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
            imageRequestBuilder.data(resolvedUrl);
            imageRequestBuilder.target(imageView);
            transformations[0] = new CornerRadii(radius);
            imageRequestBuilder.transformations(AppUtils.toUnmodifiableList(CollectionsKt.listOf(transformations)));
            imageRequestBuilder.placeholder(R.drawable.ic_avatar_default);
            imageRequestBuilder.error(R.drawable.ic_avatar_default);
            imageLoaderInstance.enqueue(imageRequestBuilder.build());
            return;
        }
        // With a null, blank or unresolvable URL the view's request manager is cleared before the
        // default avatar is set.
        LifecycleOwnerExt.requestManager(imageView).clear();
        imageView.setImageResource(R.drawable.ic_avatar_default);
    }

    /**
     * Returns storeLimitEvent when it is non-null and the same instance as storeLimitEvent2. When
     * it is null, storeLimitEvent2 is returned. A different non-null value throws
     * XmlPullParserException naming both type strings and the raw TypedValue data.
     */
    public static StoreLimitEvent checkResourceType(TypedValue typedValue, StoreLimitEvent storeLimitEvent, StoreLimitEvent storeLimitEvent2, String str, String str2) throws XmlPullParserException {
        if (storeLimitEvent == null || storeLimitEvent == storeLimitEvent2) {
            return storeLimitEvent == null ? storeLimitEvent2 : storeLimitEvent;
        }
        throw new XmlPullParserException("Type is " + str + " but found " + str2 + ": " + typedValue.data);
    }

    /**
     * Throws unless offset j2 and count j3 fit inside size j. OR-ing j2 and j3 and testing for a
     * negative result catches either being negative in one comparison. Writing j - j2 < j3 instead
     * of j2 + j3 > j avoids overflow for large values. Size 10, offset 8 and count 3 fail because
     * only 2 bytes remain.
     */
    public static final void checkBounds(long j, long j2, long j3) {
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException("size=" + j + " offset=" + j2 + " byteCount=" + j3);
        }
    }

    /**
     * Lazily creates the shared factory. The unlocked first check skips the lock once the instance
     * exists, and the second check inside the lock stops a thread that waited from replacing an
     * instance another thread just created.
     */
    public static SharedFactory getSharedFactory() {
        if (SharedFactory.instance != null) {
            return SharedFactory.instance;
        }
        synchronized (SharedFactory.class) {
            if (SharedFactory.instance == null) {
                SharedFactory.instance = new SharedFactory(0);
            }
        }
        return SharedFactory.instance;
    }

    // The amount is stored in tenths; one decimal digit is shown when it is not zero.
    public static final String formatYen(long j) {
        // The sign is handled separately so the remainder and quotient below work on a
        // non-negative value.
        boolean z = j < 0;
        if (z) {
            j = -j;
        }
        // 1234 gives remainder 4 and "¥123.4". 1230 gives remainder 0 and formatAmount(123, "¥").
        // -15 is made positive, rendered as "¥1.5" and then joined after "-".
        int i = (int) (j % 10);
        String strFormatAmount = i == 0 ? TextUtils2.formatAmount(j / 10, "¥") : "¥" + (j / 10) + "." + i;
        return z ? CameraOrientationFormatter.concatPair("-", strFormatAmount) : strFormatAmount;
    }

    /**
     * Lists the set capture bits, 4, 1 and 2 in that order, joined with "|". A value of 5 gives
     * "IMAGE_CAPTURE|PREVIEW", 0 gives an empty string, and other bits are ignored.
     */
    public static String captureFlagsToString(int i) {
        ArrayList arrayList = new ArrayList();
        if ((i & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((i & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((i & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        return String.join("|", arrayList);
    }

    // Last value reached when stepping from start towards end by the given step.
    public static final int alignStep(int i, int i2, int i3) {
        int i4;
        // For a positive step the end is moved down to the nearest value congruent with the start
        // modulo the step. Each remainder is normalised into 0 to step - 1, because Java's % keeps
        // the sign of the dividend.
        if (i3 > 0) {
            if (i < i2) {
                // Start 0, end 10, step 3: the remainders are 1 and 0, the difference is 1, so the
                // result is 9, the last of 0, 3, 6, 9. Start 1, end 10 gives difference 0 and
                // returns 10.
                int i5 = i2 % i3;
                if (i5 < 0) {
                    i5 += i3;
                }
                int i6 = i % i3;
                if (i6 < 0) {
                    i6 += i3;
                }
                int i7 = (i5 - i6) % i3;
                if (i7 < 0) {
                    i7 += i3;
                }
                return i2 - i7;
            }
        } else if (i3 < 0) {
            // For a negative step the end is moved up instead. Start 10, end 0, step -3 gives
            // remainders 1 and 0 modulo 3, so the result is 1, the last of 10, 7, 4, 1.
            if (i > i2) {
                int i8 = -i3;
                int i9 = i % i8;
                if (i9 < 0) {
                    i9 += i8;
                }
                int i10 = i2 % i8;
                if (i10 < 0) {
                    i10 += i8;
                }
                int i11 = (i9 - i10) % i8;
                if (i11 < 0) {
                    i4 = i11 + i8;
                    return i4 + i2;
                }
                return i11 + i2;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        // Reached when the range is empty for the step's direction, such as start 10, end 1, step
        // 3; the end is returned unchanged.
        return i2;
    }

    /**
     * Same lazy two-check creation as getSharedFactory, here for the shared pool built with
     * argument 2.
     */
    public static SharedPool getSharedPool() {
        if (SharedPool.instance != null) {
            return SharedPool.instance;
        }
        synchronized (SharedPool.class) {
            if (SharedPool.instance == null) {
                SharedPool.instance = new SharedPool(2);
            }
        }
        return SharedPool.instance;
    }

    /**
     * Same lazy two-check creation, for the shared builder.
     */
    public static SharedBuilder getSharedBuilder() {
        if (SharedBuilder.instance != null) {
            return SharedBuilder.instance;
        }
        synchronized (SharedBuilder.class) {
            if (SharedBuilder.instance == null) {
                SharedBuilder.instance = new SharedBuilder(0);
            }
        }
        return SharedBuilder.instance;
    }

    /**
     * Lazily creates the SessionConfig that wraps a Handler on the main looper, so work given to
     * it runs on the main thread; it is kept in ResultKt.mainDispatcher.
     */
    public static SessionConfig getMainExecutor() {
        if (ResultKt.mainDispatcher != null) {
            return ResultKt.mainDispatcher;
        }
        synchronized (ResultKt.class) {
            if (ResultKt.mainDispatcher == null) {
                ResultKt.mainDispatcher = new SessionConfig(new Handler(Looper.getMainLooper()));
            }
        }
        return ResultKt.mainDispatcher;
    }

    /**
     * Applies the system font weight adjustment, available from API 31, to typeface. Null is
     * returned when the platform is older, the adjustment is undefined (Integer.MAX_VALUE) or
     * zero, or no typeface was given, so callers must keep their original typeface in that case.
     */
    public static Typeface createWeightedTypeface(Configuration configuration, Typeface typeface) {
        int iFontWeightAdjustment;
        if (Build.VERSION.SDK_INT < 31 || (iFontWeightAdjustment = configuration.fontWeightAdjustment) == Integer.MAX_VALUE || iFontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        int weight = typeface.getWeight();
        // The adjusted weight is clamped to 1..1000, the range Typeface.create accepts. Weight 400
        // with an adjustment of 300 gives 700, and 900 with 300 is capped at 1000; italic is
        // preserved.
        return Typeface.create(typeface, Room.clamp(iFontWeightAdjustment + weight, 1, 1000), typeface.isItalic());
    }

    public static Intent membershipIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The intent carries no extras; the membership screen opens without arguments.
        return new Intent(context, (Class<?>) MembershipActivity.class);
    }

    public static Intent stockInResultIntent(Context context, long j) {
        // The record id travels as the long extra "recordId", which the result screen needs to
        // know which record to show.
        Intent intentCreateIntentWithLong = WorkerUtils.createIntentWithLong(context, StockInResultActivity.class, "recordId", j);
        Intrinsics.checkNotNullExpressionValue(intentCreateIntentWithLong, "putExtra(...)");
        return intentCreateIntentWithLong;
    }

    /**
     * The preset is passed by its enum name under "startPreset" and only when non-null, so the
     * query screen must cope with the extra being absent.
     */
    public static Intent shelfLifeQueryIntent(Context context, QueryRange queryRange) {
        Intent intent = new Intent(context, (Class<?>) ShelfLifeQueryActivity.class);
        if (queryRange != null) {
            intent.putExtra("startPreset", queryRange.name());
        }
        return intent;
    }

    /**
     * Only GET and HEAD are treated as methods without a body. The comparison is case-sensitive,
     * so "get" in lower case returns true.
     */
    public static final boolean allowsRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * DialogHelper start and end hooks; this class does no work at either point.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    /**
     * Subclasses build a typeface from a font family resource with the requested style.
     */
    public abstract Typeface createFromResource(Context context, FontFamilyResource entry, Resources resources, int style);

    /**
     * Subclasses build a typeface from an array of font entries; findBestFont is available to
     * choose among them.
     */
    public abstract Typeface createFromFonts(Context context, FontEntry[] fonts, int style);

    /**
     * Copies resource id into a temporary file and creates the typeface from that file path. A
     * missing temp file, a failed copy or a RuntimeException from Typeface.createFromFile all
     * return null.
     */
    public Typeface loadFromCacheFile(Context context, Resources resources, int id, String path, int style) {
        File file = FontFiles.createTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontFiles.copyResource(file, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temporary file is deleted on every path once it exists, including failures.
            // Files from earlier calls do not accumulate, and the typeface must not need the file
            // after creation.
            file.delete();
        }
    }

    // Picks the entry closest to the requested weight, with italic mismatch as a tie-breaker.
    public FontEntry findBestFont(FontEntry[] fonts, int style) {
        // Style bit 1 (BOLD) asks for weight 700, otherwise 400; bit 2 asks for italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontEntry font : fonts) {
            // Weight distance is doubled, so an italic mismatch adds less than any whole unit of
            // weight distance. Target 700 upright scores an upright 600 at 200 and an italic 700
            // at 1, so the italic 700 wins.
            int score = Math.abs(font.weight - targetWeight) * 2 + (font.italic == italic ? 0 : 1);
            // The strict comparison keeps the earlier entry on equal scores, and an empty array
            // returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * The int argument is not used; this constructor does no work.
     */
    public StockDialogs(int kind) {
    }
}
