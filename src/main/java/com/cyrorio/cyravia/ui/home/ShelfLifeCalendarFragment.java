/*
 * Runs a home screen fragment with due-count tiles, a to-do card, a notice card, an expiring-items
 * list and chart period tabs, all reached through one CalendarBinding. C inflates the layout and
 * resolves every required view into that binding, throwing if any is missing. onViewCreated then
 * wires the click listeners, tints the due arrows, attaches the long-lived noticeAdapter and
 * launches a collector on the view's lifecycle scope. refreshNotices and updateSyncState read
 * binding, so they only work between C and onDestroyView. bindDueCount and bindTodoRow write to
 * views passed in by the caller. onDestroyView saves the scroll position into the view model,
 * collapses the lazily built ViewAttachController, detaches the adapter and drops the binding.
 */
package com.cyrorio.cyravia.ui.home;

import androidx.viewbinding.ViewBindings;
import app.ui.DueArrowRunnable;

import app.media.ActionClickListener2;
import app.media.ClickActionHandler;
import app.media.SelectionState;
import app.media.ViewAttachController;

import app.contribution.FragmentSupplier;
import app.contribution.FragmentViewModelStoreLambda;
import app.contribution.ViewModelSupplier;

import app.common.CoroutineDefaults;

import coroutines.BuildersKt;

import kotlin.NoWhenBranchMatchedException;


import app.shelflife.ChartPeriod;
import app.shelflife.CalendarClickListener;
import app.shelflife.DashboardViewModel;
import app.shelflife.ExpireAdapter;
import app.shelflife.HomeNoticeCard;
import app.shelflife.HomeNoticeState;
import app.shelflife.HomeNoticeType;
import app.shelflife.ShelfLifeAdProvider;
import app.shelflife.ShelfLifeCalendarStartedCollectorKt;
import app.shelflife.ShelfLifeItemClickHandler;

import kotlin.Lazy;
import app.kotlin.collections.SynchronizedLazyImpl;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.Reflection;

import ads.pangle.BannerAd;

import androidx.lifecycle.ViewModelLazy;
import app.database.migration.StockOutDao;

import app.data.SessionStore;

import app.inventory.DraftStatus;
import app.inventory.LedgerScope;
import app.inventory.QueryRange;



import compat.receiver.ColorCompat;

import flow.CollectionsKt__CollectionsKt;
import flow.CollectionsKt__IterablesKt;
import kotlin.collections.CollectionsKt;

import app.shared.ScanFeedback;

import binding2.ApiCallWrapper;
import binding2.CalendarBinding;
import binding2.StateEmptyBinding;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The view state lives in binding and a few flags, and the view model is reached only through
 * getViewModel. bindDueCount and refreshNotices are static and take the fragment as an argument,
 * so they act on whichever instance they are given and not on an implicit this.
 */
public final class ShelfLifeCalendarFragment extends Hilt_ShelfLifeCalendarFragment {
    public final ScanFeedback alertHelper;
    public BannerAd bannerAdHelper;
    /**
     * Set in C and set back to null in onDestroyView. Every read in this class goes through
     * Intrinsics.checkNotNull, so a call outside that window throws instead of touching a stale
     * view.
     */
    public CalendarBinding binding;
    /**
     * Read only by updateSyncState, where true shows layoutSyncInitial and hides the empty layout.
     * refreshNotices does not read this field; it reads the view model's own internalDataLoading.
     */
    public boolean internalDataLoading;
    public ChartPeriod internalDragHandle;
    /**
     * Starts true. In updateSyncState the empty layout is visible only while this is true and
     * internalDataLoading is false.
     */
    public boolean internalIsUpdating;
    public SessionStore internalSessionPrefs;
    /**
     * Holds a lazy value that is built from ShelfLifeAdProvider(this, 0) on first getValue;
     * onDestroyView casts that value to ViewAttachController.
     */
    public final SynchronizedLazyImpl internalViewAnchor$delegate;
    /**
     * refreshNotices renders notices from this field's list. Assigning a new state redraws nothing
     * by itself; refreshNotices has to run afterwards.
     */
    public HomeNoticeState noticeState;
    /**
     * Lives as long as the fragment, not the view. onViewCreated attaches it to each new
     * RecyclerView, and onDestroyView detaches it again.
     */
    public final ExpireAdapter noticeAdapter;
    /**
     * Resolved by getViewModel; nothing is created while the fragment is being constructed.
     */
    public final ViewModelLazy viewModel$delegate;

    public ShelfLifeCalendarFragment() {
        // The owner chain starts from this fragment. ownerLazy wraps it so that the owner is
        // worked out once, on first use, and never during construction.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(16, this);
        Lazy ownerLazy = CoroutineDefaults.unsafeLazy(new FragmentSupplier(17, fragmentSupplier));
        // The three lambdas passed here all share ownerLazy, so the store, the factory and the
        // extras read one computed owner value. ViewModelLazy only builds the DashboardViewModel
        // when getValue is first called.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new ViewModelSupplier(16, ownerLazy), new FragmentViewModelStoreLambda(this, ownerLazy, 7), new ViewModelSupplier(17, ownerLazy));
        this.alertHelper = new ScanFeedback(this);
        this.internalViewAnchor$delegate = new SynchronizedLazyImpl(new ShelfLifeAdProvider(this, 0));
        // Starts true, so the empty layout can appear as soon as internalDataLoading is false,
        // even before anything clears or sets this flag.
        this.internalIsUpdating = true;
        this.noticeState = HomeNoticeState.EMPTY;
        // The adapter gets two ShelfLifeItemClickHandler instances bound to this fragment, tagged
        // 0 and 1. Both handlers are kept for as long as the adapter lives.
        this.noticeAdapter = new ExpireAdapter(new ShelfLifeItemClickHandler(this, 0), null, null, new ShelfLifeItemClickHandler(this, 1), 6);
    }

    /**
     * Fills one due-count tile. A positive count shows the arrow and makes the tile open a list
     * for the given range. Zero hides the arrow, removes the click listener, and
     * resets the arrow offset so no shift from an earlier non-zero bind remains.
     */
    public static final void bindDueCount(ShelfLifeCalendarFragment fragment, View view, TextView textView, ImageView imageView, int count, long days, QueryRange queryRange) {
        // The count is shown as plain decimal text, so a count of 12 shows "12" and a negative
        // count shows its minus sign.
        textView.setText(String.valueOf(count));
        // Only a strictly positive count makes the tile interactive; zero and negative counts both
        // take the hidden-arrow path below.
        boolean hasDue = count > 0;
        // The text is white when the count is zero or when colorResForDays returns brand. Otherwise it
        // takes the colour colorResForDays gives for days.
        textView.setTextColor(ColorCompat.getColor(textView.getContext(), (count <= 0 || core.CoroutineDefaults.colorResForDays(days) == R.color.brand) ? android.R.color.white : core.CoroutineDefaults.colorResForDays(days)));
        // Uses GONE rather than INVISIBLE, so for a zero count the arrow takes up no space and the
        // row lays out as if it were not there.
        imageView.setVisibility(hasDue ? View.VISIBLE : View.GONE);
        // setOnClickListener(null) leaves clickability as it is, while a non-null listener makes
        // the view clickable on its own. So for a zero count this explicit setClickable(false) is
        // what stops the tile reacting to taps.
        view.setClickable(hasDue);
        view.setFocusable(hasDue);
        // For example, count 3 installs ClickActionHandler(fragment, 5, queryRange) so the tap
        // carries this tile's range; count 0 clears any listener left from an earlier bind.
        view.setOnClickListener(hasDue ? new ClickActionHandler(fragment, 5, queryRange) : null);
        if (!hasDue) {
            // A recycled tile may still hold the translation that DueArrowRunnable gave the arrow
            // on an earlier non-zero bind, so it is reset here.
            imageView.setTranslationX(0.0f);
        } else {
            // post queues the runnable on the view's UI thread, so it runs after this method
            // returns and after the layout requested by setText. It is handed both the arrow and
            // the count text.
            imageView.post(new DueArrowRunnable(fragment, imageView, textView, 4));
        }
    }

    /**
     * The first call creates the view model through the delegate; every later call returns that
     * same instance.
     */
    public final DashboardViewModel getViewModel() {
        return (DashboardViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Redraws the notice card from fragment.noticeState. It shows at most three rows unless the
     * view model's internalDataLoading flag is true, and it rebuilds the row views only when the
     * visible rows' content keys change.
     */
    public static final void refreshNotices(ShelfLifeCalendarFragment fragment) {
        List<HomeNoticeCard> subList;
        HomeNoticeState homeNoticeState = fragment.noticeState;
        // The flag's value is cast and unboxed, so a null value would throw NullPointerException
        // here.
        boolean booleanValue = ((Boolean) fragment.getViewModel().internalDataLoading.getValue()).booleanValue();
        List<HomeNoticeCard> noticeFilter = homeNoticeState.notices;
        // For example, with 5 notices and the flag false, only the first 3 are drawn. With the
        // flag true, or with 3 or fewer notices, the whole list is drawn.
        if (booleanValue || noticeFilter.size() <= 3) {
            subList = noticeFilter;
        } else {
            subList = CollectionsKt.take(noticeFilter, 3);
        }
        CalendarBinding calendarBinding = fragment.binding;
        Intrinsics.checkNotNull(calendarBinding);
        // An empty notice list hides the whole card, and the card shows as soon as there is one
        // notice.
        calendarBinding.cardNotices.setVisibility(noticeFilter.isEmpty() ? View.GONE : View.VISIBLE);
        CalendarBinding calendarBinding2 = fragment.binding;
        Intrinsics.checkNotNull(calendarBinding2);
        // The "more" row and its divider both use size > 3, so they always appear and disappear
        // together. Neither depends on the flag, so they stay visible while the list is expanded.
        calendarBinding2.layoutNoticeMore.setVisibility(noticeFilter.size() > 3 ? View.VISIBLE : View.GONE);
        CalendarBinding calendarBinding3 = fragment.binding;
        Intrinsics.checkNotNull(calendarBinding3);
        calendarBinding3.dividerNoticeMore.setVisibility(noticeFilter.size() <= 3 ? View.GONE : View.VISIBLE);
        if (noticeFilter.size() > 3) {
            CalendarBinding calendarBinding4 = fragment.binding;
            Intrinsics.checkNotNull(calendarBinding4);
            // This runs only when size > 3, so the count passed to the format string is always at
            // least 1. For example, 5 notices give 5 − 3 = 2.
            calendarBinding4.tvNoticeMore.setText(fragment.getString(R.string.home_notice_more_count_fmt, Integer.valueOf(Math.max(0, noticeFilter.size() - 3))));
        }
        CalendarBinding calendarBinding5 = fragment.binding;
        Intrinsics.checkNotNull(calendarBinding5);
        // Cancelling first stops any running rotation animation on the arrow, so it cannot
        // overwrite the rotation that is set next.
        calendarBinding5.ivNoticeMoreArrow.animate().cancel();
        CalendarBinding calendarBinding6 = fragment.binding;
        Intrinsics.checkNotNull(calendarBinding6);
        // The arrow points the other way (180°) while the flag is true and rests at 0° otherwise.
        calendarBinding6.ivNoticeMoreArrow.setRotation(booleanValue ? 180.0f : 0.0f);
        // Content keys of the visible notices; the rows are rebuilt only when these change
        ArrayList noticeKeys = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(subList));
        for (HomeNoticeCard noticeCard : subList) {
            String key;
            // The cases follow HomeNoticeType ordinals 0 to 4, and the four switches in the row
            // builder below use the same numbering. Reordering the enum constants would move every
            // branch.
            switch (noticeCard.type.ordinal()) {
                case 0:
                    // This key has no field of the card in it, so two EXPIRED cards produce equal
                    // keys. The subtitle below also formats a fixed 0.
                    key = "EXPIRED:0";
                    break;
                case 1:
                    // Each key holds the fields that its row's text or icon reads. For example,
                    // pendingCount 4 gives "SYNC_PENDING:4". A field that a row starts to show
                    // must be added here, or a change to only that field will not rebuild the
                    // rows.
                    key = "SYNC_PENDING:" + noticeCard.pendingCount;
                    break;
                case 2:
                    // Built from draftId, draftStatus and draftMode, so a status change to
                    // CONFIRMED_LOCKED or a mode change to PARTIAL alters the key and rebuilds the
                    // row with its new subtitle, icon and tint.
                    key = "STOCKTAKE_DRAFT:" + noticeCard.draftId + ":" + noticeCard.draftStatus + ":" + noticeCard.draftMode;
                    break;
                case 3:
                    key = "LOGIN:anonymous=" + noticeCard.anonymous;
                    break;
                case 4:
                    // For example, 10 days left with 3 of 20 used gives
                    // "MEMBERSHIP:days=10:quota=3/20".
                    key = "MEMBERSHIP:days=" + noticeCard.membershipDaysLeft + ":quota=" + noticeCard.membershipQuotaUsed + "/" + noticeCard.membershipQuotaCap;
                    break;
                default:
                    // Reached only when an ordinal falls outside 0 to 4, that is, when
                    // HomeNoticeType holds a constant these cases do not list.
                    throw new NoWhenBranchMatchedException();
            }
            noticeKeys.add(key);
        }
        CalendarBinding calendarBinding7 = fragment.binding;
        Intrinsics.checkNotNull(calendarBinding7);
        Object tag = calendarBinding7.containerNoticeRows.getTag();
        // The tag holds the key list from the last rebuild. A missing or non-List tag counts as no
        // match, so the first call always builds. List equality is ordered, so the same notices in
        // a new order also rebuild.
        if (!noticeKeys.equals(tag instanceof List ? (List) tag : null)) {
            CalendarBinding calendarBinding8 = fragment.binding;
            Intrinsics.checkNotNull(calendarBinding8);
            // The new keys are stored before the rows are rebuilt, so the next call compares
            // against this set.
            calendarBinding8.containerNoticeRows.setTag(noticeKeys);
            CalendarBinding calendarBinding9 = fragment.binding;
            Intrinsics.checkNotNull(calendarBinding9);
            // Removes both the old rows and the dividers between them; both are added back in the
            // loop below.
            calendarBinding9.containerNoticeRows.removeAllViews();
            int i = 0;
            for (HomeNoticeCard homeNoticeCard : subList) {
                int i2 = i + 1;
                // i can only be negative after the counter wraps past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt__CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                HomeNoticeCard homeNoticeCard2 = homeNoticeCard;
                // A divider goes before every row except the first. Three rows give five children
                // in order: row, divider, row, divider, row.
                if (i > 0) {
                    CalendarBinding calendarBinding10 = fragment.binding;
                    Intrinsics.checkNotNull(calendarBinding10);
                    ViewGroup viewGroup = calendarBinding10.containerNoticeRows;
                    View view = new View(fragment.requireContext());
                    // The width is MATCH_PARENT. The height is the display density truncated to
                    // int, but never below 1 pixel: a density of 2.75 gives 2 px, and 0.75 gives 1
                    // px.
                    view.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.max(1, (int) view.getResources().getDisplayMetrics().density)));
                    view.setBackgroundColor(ColorCompat.getColor(fragment.requireContext(), R.color.divider));
                    viewGroup.addView(view);
                }
                CalendarBinding calendarBinding11 = fragment.binding;
                Intrinsics.checkNotNull(calendarBinding11);
                ViewGroup viewGroup2 = calendarBinding11.containerNoticeRows;
                CalendarBinding calendarBinding12 = fragment.binding;
                Intrinsics.checkNotNull(calendarBinding12);
                // The container is passed only to build the row's layout params. attachToRoot is
                // false because the row is added by hand once it is filled in.
                View inflate = fragment.getLayoutInflater().inflate(R.layout.view_home_notice_card, calendarBinding12.containerNoticeRows, false);
                // i3 is set to each id before its lookup, so if a lookup fails the exception below
                // names the first id that was missing.
                int i3 = R.id.iv_notice_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_notice_icon);
                if (imageView != null) {
                    i3 = R.id.iv_notice_trailing;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_notice_trailing);
                    if (imageView2 != null) {
                        i3 = R.id.tv_notice_subtitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_notice_subtitle);
                        if (textView != null) {
                            i3 = R.id.tv_notice_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_notice_title);
                            if (textView2 != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                // Bundles the row's views so the click listener built below gets
                                // them together with the card.
                                ApiCallWrapper apiCallWrapper = new ApiCallWrapper(linearLayout, imageView, imageView2, textView, textView2);
                                HomeNoticeType homeNoticeType = homeNoticeCard2.type;
                                LedgerScope ledgerScope = homeNoticeCard2.draftMode;
                                boolean z = homeNoticeCard2.anonymous;
                                int i4 = homeNoticeCard2.membershipDaysLeft;
                                int titleRes;
                                switch (homeNoticeType.ordinal()) {
                                    case 0:
                                        titleRes = R.string.home_notice_expired_title;
                                        break;
                                    case 1:
                                        titleRes = R.string.home_notice_sync_title;
                                        break;
                                    case 2:
                                        titleRes = R.string.home_notice_draft_title;
                                        break;
                                    case 3:
                                        // Each LOGIN card picks its title from anonymous, with one
                                        // string for anonymous users and another otherwise. The
                                        // subtitle below uses the same split.
                                        titleRes = z ? R.string.home_notice_login_anon_title : R.string.home_notice_login_bind_title;
                                        break;
                                    case 4:
                                        // A membershipDaysLeft of 0 or more picks the expiry
                                        // title, so 0 days still counts as expiry. Any negative
                                        // value switches to the quota title. The subtitle below
                                        // uses the same test.
                                        titleRes = i4 >= 0 ? R.string.home_notice_membership_expire_title : R.string.home_notice_membership_quota_title;
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                textView2.setText(titleRes);
                                switch (homeNoticeType.ordinal()) {
                                    case 0:
                                        textView.setText(fragment.getString(R.string.home_notice_expired_subtitle_fmt, Integer.valueOf(0)));
                                        break;
                                    case 1:
                                        textView.setText(fragment.getString(R.string.home_notice_sync_subtitle_fmt, Integer.valueOf(homeNoticeCard2.pendingCount)));
                                        break;
                                    case 2:
                                        // The submit subtitle is used only when draftStatus is
                                        // CONFIRMED_LOCKED; every other status, including null,
                                        // gets the counting subtitle.
                                        textView.setText((homeNoticeType == HomeNoticeType.STOCKTAKE_DRAFT && homeNoticeCard2.draftStatus == DraftStatus.CONFIRMED_LOCKED) ? R.string.home_notice_draft_submit_subtitle : R.string.home_notice_draft_counting_subtitle);
                                        break;
                                    case 3:
                                        textView.setText(z ? R.string.home_notice_login_anon_subtitle : R.string.home_notice_login_bind_subtitle);
                                        break;
                                    case 4:
                                        // For example, days 5 formats the expiry text with 5. Days
                                        // −1 formats the quota text with the used count and the
                                        // cap, such as 3 and 20.
                                        textView.setText(i4 >= 0 ? fragment.getString(R.string.home_notice_membership_expire_subtitle_fmt, Integer.valueOf(i4)) : fragment.getString(R.string.home_notice_membership_quota_scanned_fmt, Integer.valueOf(homeNoticeCard2.membershipQuotaUsed), Integer.valueOf(homeNoticeCard2.membershipQuotaCap)));
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                switch (homeNoticeType.ordinal()) {
                                    case 0:
                                        imageView.setImageResource(R.drawable.ic_timer);
                                        break;
                                    case 1:
                                        imageView.setImageResource(R.drawable.ic_backup_color);
                                        break;
                                    case 2:
                                        // Only LedgerScope.PARTIAL picks the partial icon. Any
                                        // other scope, or a null draftMode, falls through to the
                                        // full icon. The tint below makes the same split.
                                        imageView.setImageResource(ledgerScope == LedgerScope.PARTIAL ? R.drawable.ic_stocktake_partial : R.drawable.ic_stocktake_full);
                                        break;
                                    case 3:
                                        imageView.setImageResource(R.drawable.ic_mine);
                                        break;
                                    case 4:
                                        imageView.setImageResource(R.drawable.ic_vip);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                Integer valueOf;
                                switch (homeNoticeType.ordinal()) {
                                    case 0:
                                        valueOf = Integer.valueOf(R.color.expire_red);
                                        break;
                                    case 1:
                                        // null stands for no tint, and it is handled by clearing
                                        // the filter below.
                                        valueOf = null;
                                        break;
                                    case 2:
                                        valueOf = Integer.valueOf(ledgerScope == LedgerScope.PARTIAL ? R.color.icon_gold : R.color.icon_orange);
                                        break;
                                    case 3:
                                    case 4:
                                        valueOf = Integer.valueOf(R.color.brand);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                if (valueOf == null) {
                                    // Clearing the filter lets the drawable show its own colours
                                    // instead of a single tint.
                                    imageView.clearColorFilter();
                                } else {
                                    imageView.setColorFilter(ColorCompat.getColor(fragment.requireContext(), valueOf.intValue()));
                                }
                                // Only SYNC_PENDING rows get the sync icon at the end; every other
                                // type shows a chevron. The filter is cleared so the icon keeps
                                // its own colours.
                                imageView2.setImageResource(homeNoticeType == HomeNoticeType.SYNC_PENDING ? R.drawable.ic_sync : R.drawable.ic_chevron);
                                imageView2.clearColorFilter();
                                // Each row's listener is given its own card and view bundle, so a
                                // tap acts on the notice it was built from.
                                linearLayout.setOnClickListener(new ActionClickListener2(fragment, homeNoticeCard2, apiCallWrapper, 6));
                                viewGroup2.addView(linearLayout);
                                i = i2;
                                // continue moves on to the next card. The throw below is reached
                                // only when one of the nested lookups returned null.
                                continue;
                            }
                        }
                    }
                }
                // getResourceName turns the id saved in i3 into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            }
        }
    }

    /**
     * Inflates fragment_shelf_life_calendar and finds every child view the binding needs. It
     * stores them in binding only after every lookup has succeeded; on any miss it throws before
     * binding is assigned.
     */
    @Override // androidx.fragment.app.Fragment
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The container is passed only to build the root's layout params. attachToRoot is false
        // because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_shelf_life_calendar, viewGroup, false);
        // i2 is set to each id just before its lookup, so the exception at the end names the first
        // id that was not found.
        int i2 = R.id.btn_chart_12;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_chart_12);
        if (textView != null) {
            i2 = R.id.btn_chart_15;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_chart_15);
            if (textView2 != null) {
                i2 = R.id.btn_chart_30;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_chart_30);
                if (textView3 != null) {
                    i2 = R.id.btn_chart_60;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_chart_60);
                    if (textView4 != null) {
                        i2 = R.id.card_notices;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.card_notices);
                        if (linearLayout != null) {
                            i2 = R.id.card_todo;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.card_todo);
                            if (linearLayout2 != null) {
                                i2 = R.id.container_home_ad;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.container_home_ad);
                                if (frameLayout != null) {
                                    i2 = R.id.container_notice_rows;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container_notice_rows);
                                    if (linearLayout3 != null) {
                                        i2 = R.id.divider_notice_more;
                                        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.divider_notice_more);
                                        if (findChildViewById != null) {
                                            i2 = R.id.divider_todo_expired;
                                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.divider_todo_expired);
                                            if (findChildViewById2 != null) {
                                                i2 = R.id.divider_todo_low_stock;
                                                View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.divider_todo_low_stock);
                                                if (findChildViewById3 != null) {
                                                    i2 = R.id.divider_todo_near;
                                                    View findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.divider_todo_near);
                                                    if (findChildViewById4 != null) {
                                                        i2 = R.id.divider_todo_today;
                                                        View findChildViewById5 = ViewBindings.findChildViewById(inflate, R.id.divider_todo_today);
                                                        if (findChildViewById5 != null) {
                                                            i2 = R.id.iv_due_today_arrow;
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_due_today_arrow);
                                                            if (imageView != null) {
                                                                i2 = R.id.iv_due_within_15_arrow;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_due_within_15_arrow);
                                                                if (imageView2 != null) {
                                                                    i2 = R.id.iv_due_within_30_arrow;
                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_due_within_30_arrow);
                                                                    if (imageView3 != null) {
                                                                        i2 = R.id.iv_due_within_60_arrow;
                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_due_within_60_arrow);
                                                                        if (imageView4 != null) {
                                                                            i2 = R.id.iv_due_within_7_arrow;
                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_due_within_7_arrow);
                                                                            if (imageView5 != null) {
                                                                                i2 = R.id.iv_notice_more_arrow;
                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_notice_more_arrow);
                                                                                if (imageView6 != null) {
                                                                                    i2 = R.id.layout_chart_toggle;
                                                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_chart_toggle);
                                                                                    if (frameLayout2 != null) {
                                                                                        i2 = R.id.layout_due_all;
                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_due_all);
                                                                                        if (linearLayout4 != null) {
                                                                                            i2 = R.id.layout_due_today;
                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_due_today);
                                                                                            if (linearLayout5 != null) {
                                                                                                i2 = R.id.layout_due_within_15;
                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_due_within_15);
                                                                                                if (linearLayout6 != null) {
                                                                                                    i2 = R.id.layout_due_within_30;
                                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_due_within_30);
                                                                                                    if (linearLayout7 != null) {
                                                                                                        i2 = R.id.layout_due_within_60;
                                                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_due_within_60);
                                                                                                        if (linearLayout8 != null) {
                                                                                                            i2 = R.id.layout_due_within_7;
                                                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_due_within_7);
                                                                                                            if (linearLayout9 != null) {
                                                                                                                i2 = R.id.layout_empty;
                                                                                                                View findChildViewById6 = ViewBindings.findChildViewById(inflate, R.id.layout_empty);
                                                                                                                if (findChildViewById6 != null) {
                                                                                                                    // The included empty-state layout is wrapped in its
                                                                                                                    // own binding, and onViewCreated sets the message on
                                                                                                                    // that binding.
                                                                                                                    StateEmptyBinding bind = StateEmptyBinding.bind(findChildViewById6);
                                                                                                                    i2 = R.id.layout_notice_more;
                                                                                                                    LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_notice_more);
                                                                                                                    if (linearLayout10 != null) {
                                                                                                                        i2 = R.id.layout_sync_initial;
                                                                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_sync_initial);
                                                                                                                        if (linearLayout11 != null) {
                                                                                                                            i2 = R.id.root_scroll;
                                                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.root_scroll);
                                                                                                                            if (nestedScrollView != null) {
                                                                                                                                i2 = R.id.row_todo_discount;
                                                                                                                                View findChildViewById7 = ViewBindings.findChildViewById(inflate, R.id.row_todo_discount);
                                                                                                                                if (findChildViewById7 != null) {
                                                                                                                                    // Each to-do row is an included layout and is
                                                                                                                                    // wrapped the same way. bindTodoRow later fills
                                                                                                                                    // these wrappers, and onViewCreated puts click
                                                                                                                                    // listeners on their roots.
                                                                                                                                    StockOutDao bind2 = StockOutDao.bind(findChildViewById7);
                                                                                                                                    i2 = R.id.row_todo_expired;
                                                                                                                                    View findChildViewById8 = ViewBindings.findChildViewById(inflate, R.id.row_todo_expired);
                                                                                                                                    if (findChildViewById8 != null) {
                                                                                                                                        StockOutDao bind3 = StockOutDao.bind(findChildViewById8);
                                                                                                                                        i2 = R.id.row_todo_low_stock;
                                                                                                                                        View findChildViewById9 = ViewBindings.findChildViewById(inflate, R.id.row_todo_low_stock);
                                                                                                                                        if (findChildViewById9 != null) {
                                                                                                                                            StockOutDao bind4 = StockOutDao.bind(findChildViewById9);
                                                                                                                                            i2 = R.id.row_todo_near;
                                                                                                                                            View findChildViewById10 = ViewBindings.findChildViewById(inflate, R.id.row_todo_near);
                                                                                                                                            if (findChildViewById10 != null) {
                                                                                                                                                StockOutDao bind5 = StockOutDao.bind(findChildViewById10);
                                                                                                                                                i2 = R.id.row_todo_today;
                                                                                                                                                View findChildViewById11 = ViewBindings.findChildViewById(inflate, R.id.row_todo_today);
                                                                                                                                                if (findChildViewById11 != null) {
                                                                                                                                                    StockOutDao bind6 = StockOutDao.bind(findChildViewById11);
                                                                                                                                                    i2 = R.id.rv_expiring;
                                                                                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_expiring);
                                                                                                                                                    if (recyclerView != null) {
                                                                                                                                                        i2 = R.id.tv_chart_caption;
                                                                                                                                                        // This view is checked for presence but not kept;
                                                                                                                                                        // the same applies to tv_future_label_marker and
                                                                                                                                                        // tv_todo_card_title.
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_chart_caption)) != null) {
                                                                                                                                                            i2 = R.id.tv_due_today;
                                                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_due_today);
                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                i2 = R.id.tv_due_within_15;
                                                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_due_within_15);
                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                    i2 = R.id.tv_due_within_30;
                                                                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_due_within_30);
                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                        i2 = R.id.tv_due_within_60;
                                                                                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_due_within_60);
                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                            i2 = R.id.tv_due_within_7;
                                                                                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_due_within_7);
                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                i2 = R.id.tv_future_label_marker;
                                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_future_label_marker)) != null) {
                                                                                                                                                                                    i2 = R.id.tv_notice_more;
                                                                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_notice_more);
                                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                                        i2 = R.id.tv_todo_card_title;
                                                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_todo_card_title)) != null) {
                                                                                                                                                                                            i2 = R.id.view_chart_pill;
                                                                                                                                                                                            View findChildViewById12 = ViewBindings.findChildViewById(inflate, R.id.view_chart_pill);
                                                                                                                                                                                            if (findChildViewById12 != null) {
                                                                                                                                                                                                i2 = R.id.view_expire_chart;
                                                                                                                                                                                                ExpiryBarChartView expiryBarChartView = (ExpiryBarChartView) ViewBindings.findChildViewById(inflate, R.id.view_expire_chart);
                                                                                                                                                                                                if (expiryBarChartView != null) {
                                                                                                                                                                                                    // The root is cast to StatusBarInsetLinearLayout, so
                                                                                                                                                                                                    // the layout's root element has to be that type or a
                                                                                                                                                                                                    // ClassCastException is thrown here.
                                                                                                                                                                                                    this.binding = new CalendarBinding((StatusBarInsetLinearLayout) inflate, textView, textView2, textView3, textView4, linearLayout, linearLayout2, frameLayout, linearLayout3, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, frameLayout2, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, bind, linearLayout10, linearLayout11, nestedScrollView, bind2, bind3, bind4, bind5, bind6, recyclerView, textView5, textView6, textView7, textView8, textView9, textView10, findChildViewById12, expiryBarChartView);
                                                                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");
                                                                                                                                                                                                    return inflate;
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
        // Reached when any lookup above fails. i2 still holds the id that was being checked at
        // that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Tears down view state in a fixed order: save the scroll position, collapse the controller,
     * detach the adapter, call the base method and then drop the binding. The scroll value has to
     * be read while binding is still set.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        SelectionState selectionState = getViewModel().events;
        CalendarBinding calendarBinding = this.binding;
        Intrinsics.checkNotNull(calendarBinding);
        // For example, a scrollY of 420 stores index = 420 and selected = false in the view
        // model's events. A scrollY of 0 leaves events exactly as it was.
        int scrollY = calendarBinding.rootScroll.getScrollY();
        if (scrollY <= 0) {
            // This only checks events for null, and throws NullPointerException if it is; nothing
            // is written on this path.
            selectionState.getClass();
        } else {
            selectionState.index = scrollY;
            selectionState.selected = false;
        }
        // Reading the lazy value here creates the controller if nothing has used it yet. The
        // detach runs only once, because collapsing clears expanded before the gateway is told.
        ViewAttachController viewAttachController = (ViewAttachController) this.internalViewAnchor$delegate.getValue();
        if (viewAttachController.expanded) {
            viewAttachController.setExpanded(false);
        }
        // Clearing the adapter unregisters it from the RecyclerView that is being destroyed, so
        // the adapter, which outlives the view, does not keep that view.
        calendarBinding.rvExpiring.setAdapter(null);
        // The base onDestroyView must run, or the framework throws after this method returns.
        super.onDestroyView();
        // binding is cleared only after the base method returns. From then on, any refreshNotices
        // or updateSyncState call throws at its null check until C runs again.
        this.binding = null;
    }

    /**
     * Runs after C has set binding. It wires the controls, prepares the expiring list and starts
     * the collector that drives the rest of the screen.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CalendarBinding calendarBinding = this.binding;
        Intrinsics.checkNotNull(calendarBinding);
        // The CalendarClickListener instances in this method get the second arguments 0 through
        // 10, and each number appears exactly once.
        calendarBinding.layoutDueAll.setOnClickListener(new CalendarClickListener(this, 4));
        CalendarBinding calendarBinding2 = this.binding;
        Intrinsics.checkNotNull(calendarBinding2);
        ((LinearLayout) calendarBinding2.rowTodoExpired.root).setOnClickListener(new CalendarClickListener(this, 6));
        CalendarBinding calendarBinding3 = this.binding;
        Intrinsics.checkNotNull(calendarBinding3);
        ((LinearLayout) calendarBinding3.rowTodoToday.root).setOnClickListener(new CalendarClickListener(this, 7));
        CalendarBinding calendarBinding4 = this.binding;
        Intrinsics.checkNotNull(calendarBinding4);
        ((LinearLayout) calendarBinding4.rowTodoNear.root).setOnClickListener(new CalendarClickListener(this, 8));
        CalendarBinding calendarBinding5 = this.binding;
        Intrinsics.checkNotNull(calendarBinding5);
        ((LinearLayout) calendarBinding5.rowTodoLowStock.root).setOnClickListener(new CalendarClickListener(this, 9));
        CalendarBinding calendarBinding6 = this.binding;
        Intrinsics.checkNotNull(calendarBinding6);
        ((LinearLayout) calendarBinding6.rowTodoDiscount.root).setOnClickListener(new CalendarClickListener(this, 10));
        // One ColorStateList is built from icon_weak and shared by all five due arrows.
        ColorStateList valueOf = ColorStateList.valueOf(ColorCompat.getColor(requireContext(), R.color.icon_weak));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        // These reads use this.binding directly; it is non-null here because the checks above have
        // already passed.
        for (ImageView imageView2 : java.util.Arrays.asList(new ImageView[]{this.binding.ivDueTodayArrow, this.binding.ivDueWithin7Arrow, this.binding.ivDueWithin15Arrow, this.binding.ivDueWithin30Arrow, this.binding.ivDueWithin60Arrow})) {
            imageView2.setImageTintList(valueOf);
        }
        CalendarBinding calendarBinding7 = this.binding;
        Intrinsics.checkNotNull(calendarBinding7);
        calendarBinding7.chartTab15.setOnClickListener(new CalendarClickListener(this, 0));
        CalendarBinding calendarBinding8 = this.binding;
        Intrinsics.checkNotNull(calendarBinding8);
        calendarBinding8.chartTab30.setOnClickListener(new CalendarClickListener(this, 1));
        CalendarBinding calendarBinding9 = this.binding;
        Intrinsics.checkNotNull(calendarBinding9);
        calendarBinding9.chartTab60.setOnClickListener(new CalendarClickListener(this, 2));
        CalendarBinding calendarBinding10 = this.binding;
        Intrinsics.checkNotNull(calendarBinding10);
        calendarBinding10.chartTab12.setOnClickListener(new CalendarClickListener(this, 3));
        CalendarBinding calendarBinding11 = this.binding;
        Intrinsics.checkNotNull(calendarBinding11);
        // The empty layout's message is set once per view. updateSyncState only switches that
        // layout's visibility.
        calendarBinding11.layoutEmpty.messageView.setText(R.string.empty_expire);
        CalendarBinding calendarBinding12 = this.binding;
        Intrinsics.checkNotNull(calendarBinding12);
        calendarBinding12.layoutNoticeMore.setOnClickListener(new CalendarClickListener(this, 5));
        CalendarBinding calendarBinding13 = this.binding;
        Intrinsics.checkNotNull(calendarBinding13);
        RecyclerView rvExpiring = calendarBinding13.rvExpiring;
        requireContext();
        // Each new RecyclerView gets a new vertical LinearLayoutManager, while the adapter set
        // next is the same instance every time.
        rvExpiring.setLayoutManager(new LinearLayoutManager(requireContext()));
        CalendarBinding calendarBinding14 = this.binding;
        Intrinsics.checkNotNull(calendarBinding14);
        calendarBinding14.rvExpiring.setAdapter(this.noticeAdapter);
        CalendarBinding calendarBinding15 = this.binding;
        Intrinsics.checkNotNull(calendarBinding15);
        // With no item animator, item changes redraw in place without the default change
        // animations.
        calendarBinding15.rvExpiring.setItemAnimator(null);
        // The coroutine runs in the view lifecycle owner's scope, not the fragment's. It is
        // cancelled when that view is destroyed, and a new collector starts each time
        // onViewCreated runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> ShelfLifeCalendarStartedCollectorKt.shelfLifeCalendarStartedCollector(this, (kotlin.coroutines.Continuation) c), 3);
    }

    /**
     * Fills one to-do row. One colour, resolved once from colorRes, goes to both the count text
     * and the indicator's background tint, so the two always match. For example, count 7 shows "7"
     * in that colour.
     */
    public final void bindTodoRow(StockOutDao row, int titleRes, String subtitle, int count, int colorRes) {
        int color = ColorCompat.getColor(requireContext(), colorRes);
        ((TextView) row.titleView).setText(titleRes);
        ((TextView) row.subtitleView).setText(subtitle);
        TextView countView = (TextView) row.countView;
        countView.setText(String.valueOf(count));
        countView.setTextColor(color);
        ((View) row.indicatorView).setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * Sets two loading indicators from two flags. If internalDataLoading is true, the sync layout
     * shows and the empty layout hides. If it is false and internalIsUpdating is true, only the
     * empty layout shows. If both are false, neither shows.
     */
    public final void updateSyncState() {
        CalendarBinding calendarBinding = this.binding;
        Intrinsics.checkNotNull(calendarBinding);
        View layoutSyncInitial = calendarBinding.layoutSyncInitial;
        Intrinsics.checkNotNullExpressionValue(layoutSyncInitial, "layoutSyncInitial");
        layoutSyncInitial.setVisibility(this.internalDataLoading ? View.VISIBLE : View.GONE);
        CalendarBinding calendarBinding2 = this.binding;
        Intrinsics.checkNotNull(calendarBinding2);
        View emptyRoot = calendarBinding2.layoutEmpty.root;
        Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
        emptyRoot.setVisibility((!this.internalDataLoading && this.internalIsUpdating) ? View.VISIBLE : View.GONE);
    }
}
