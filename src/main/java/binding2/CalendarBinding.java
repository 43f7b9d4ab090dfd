/*
 * Holds direct references to the home screen's views, so callers reach them through fields instead
 * of repeated lookups. The one constructor receives each distinct view once and stores it,
 * sometimes under two or three field names. Every field is final and set once, so an alias always
 * refers to the same object as its source field. A text, visibility or listener change made
 * through one name therefore shows up under every other name for that view. layoutEmpty is a
 * nested binding object rather than a view.
 */
package binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.database.migration.StockOutDao;

import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;
import com.cyrorio.cyravia.ui.home.ExpiryBarChartView;

/**
 * View binding of fragment_shelf_life_calendar (the home screen). Several views are also
 * reachable under the second name their readers use (chartTab15, recycler, expiredRow, ...).
 */
public final class CalendarBinding {
    /**
     * Typed StatusBarInsetLinearLayout, so getRoot() hands callers that type without a cast.
     */
    public final StatusBarInsetLinearLayout root;
    /**
     * Each chart period button is stored three times, as btnChart, chartTab and tvPeriod. The
     * three fields for one period hold the same TextView, for example chartTab15 == btnChart15 ==
     * tvPeriod15Days.
     */
    public final TextView btnChart12;
    public final TextView chartTab12;
    public final TextView tvPeriod12Months;
    public final TextView btnChart15;
    public final TextView chartTab15;
    public final TextView tvPeriod15Days;
    public final TextView btnChart30;
    public final TextView chartTab30;
    public final TextView tvPeriod30Days;
    public final TextView btnChart60;
    public final TextView chartTab60;
    public final TextView tvPeriod60Days;
    /**
     * cardNotices and cardTodo are separate containers, each with its own parameter and no second
     * name.
     */
    public final LinearLayout cardNotices;
    public final LinearLayout cardTodo;
    public final FrameLayout containerHomeAd;
    public final LinearLayout containerNoticeRows;
    public final View dividerNoticeMore;
    /**
     * Each divider pair, such as dividerTodoExpired and dividerExpired, holds one view, so hiding
     * it under one name hides it under the other. dividerNoticeMore is the only divider with a
     * single name.
     */
    public final View dividerTodoExpired;
    public final View dividerExpired;
    public final View dividerTodoLowStock;
    public final View dividerLowStock;
    public final View dividerTodoNear;
    public final View dividerNearExpiry;
    public final View dividerTodoToday;
    public final View dividerToday;
    /**
     * The arrow icons map one to one onto the due-range rows below: today and 7, 15, 30 and 60
     * days. Only layoutDueAll has no arrow of its own.
     */
    public final ImageView ivDueTodayArrow;
    public final ImageView ivDueWithin15Arrow;
    public final ImageView ivDueWithin30Arrow;
    public final ImageView ivDueWithin60Arrow;
    public final ImageView ivDueWithin7Arrow;
    public final ImageView ivNoticeMoreArrow;
    /**
     * layoutChartToggle and layoutPeriodTabs are the same FrameLayout, just as viewChartPill and
     * viewPeriodIndicator are the same View further down.
     */
    public final FrameLayout layoutChartToggle;
    public final FrameLayout layoutPeriodTabs;
    public final LinearLayout layoutDueAll;
    public final LinearLayout layoutDueToday;
    public final LinearLayout layoutDueWithin15;
    public final LinearLayout layoutDueWithin30;
    public final LinearLayout layoutDueWithin60;
    public final LinearLayout layoutDueWithin7;
    /**
     * Typed StateEmptyBinding, a binding object rather than a View, so it cannot be passed where a
     * view is expected.
     */
    public final StateEmptyBinding layoutEmpty;
    public final LinearLayout layoutNoticeMore;
    public final LinearLayout layoutSyncInitial;
    /**
     * rootScroll and scrollView name one NestedScrollView; a scroll position set through either is
     * the same scroll.
     */
    public final NestedScrollView rootScroll;
    public final NestedScrollView scrollView;
    /**
     * The to-do rows are typed StockOutDao. Each rowTodo field shares its object with the matching
     * Row field, for example rowTodoExpired and expiredRow, or rowTodoDiscount and discountRow.
     */
    public final StockOutDao rowTodoDiscount;
    public final StockOutDao discountRow;
    public final StockOutDao rowTodoExpired;
    public final StockOutDao expiredRow;
    public final StockOutDao rowTodoLowStock;
    public final StockOutDao lowStockRow;
    public final StockOutDao rowTodoNear;
    public final StockOutDao nearExpiryRow;
    public final StockOutDao rowTodoToday;
    public final StockOutDao todayRow;
    /**
     * rvExpiring and recycler name one RecyclerView, so an adapter set through either name
     * replaces the adapter seen by both.
     */
    public final RecyclerView rvExpiring;
    public final RecyclerView recycler;
    public final TextView tvDueToday;
    public final TextView tvDueWithin15;
    public final TextView tvDueWithin30;
    public final TextView tvDueWithin60;
    public final TextView tvDueWithin7;
    public final TextView tvNoticeMore;
    public final View viewChartPill;
    public final View viewPeriodIndicator;
    /**
     * One chart view under three names: viewExpireChart, calendarView and expiryBarChart all refer
     * to the same ExpiryBarChartView.
     */
    public final ExpiryBarChartView viewExpireChart;
    public final ExpiryBarChartView calendarView;
    public final ExpiryBarChartView expiryBarChart;

    /**
     * Takes each distinct view once; the alias fields have no parameters of their own. No argument
     * is null-checked, so a null view leaves every name for it null.
     */
    public CalendarBinding(StatusBarInsetLinearLayout root,
            TextView btnChart12,
            TextView btnChart15,
            TextView btnChart30,
            TextView btnChart60,
            LinearLayout cardNotices,
            LinearLayout cardTodo,
            FrameLayout containerHomeAd,
            LinearLayout containerNoticeRows,
            View dividerNoticeMore,
            View dividerTodoExpired,
            View dividerTodoLowStock,
            View dividerTodoNear,
            View dividerTodoToday,
            ImageView ivDueTodayArrow,
            ImageView ivDueWithin15Arrow,
            ImageView ivDueWithin30Arrow,
            ImageView ivDueWithin60Arrow,
            ImageView ivDueWithin7Arrow,
            ImageView ivNoticeMoreArrow,
            FrameLayout layoutChartToggle,
            LinearLayout layoutDueAll,
            LinearLayout layoutDueToday,
            LinearLayout layoutDueWithin15,
            LinearLayout layoutDueWithin30,
            LinearLayout layoutDueWithin60,
            LinearLayout layoutDueWithin7,
            StateEmptyBinding layoutEmpty,
            LinearLayout layoutNoticeMore,
            LinearLayout layoutSyncInitial,
            NestedScrollView rootScroll,
            StockOutDao rowTodoDiscount,
            StockOutDao rowTodoExpired,
            StockOutDao rowTodoLowStock,
            StockOutDao rowTodoNear,
            StockOutDao rowTodoToday,
            RecyclerView rvExpiring,
            TextView tvDueToday,
            TextView tvDueWithin15,
            TextView tvDueWithin30,
            TextView tvDueWithin60,
            TextView tvDueWithin7,
            TextView tvNoticeMore,
            View viewChartPill,
            ExpiryBarChartView viewExpireChart) {
        // Each alias is assigned from the constructor parameter, never from another field. The
        // lines can therefore be reordered without an alias copying a field that is still unset.
        this.root = root;
        this.btnChart12 = btnChart12;
        this.chartTab12 = btnChart12;
        this.tvPeriod12Months = btnChart12;
        this.btnChart15 = btnChart15;
        this.chartTab15 = btnChart15;
        this.tvPeriod15Days = btnChart15;
        this.btnChart30 = btnChart30;
        this.chartTab30 = btnChart30;
        this.tvPeriod30Days = btnChart30;
        this.btnChart60 = btnChart60;
        this.chartTab60 = btnChart60;
        this.tvPeriod60Days = btnChart60;
        this.cardNotices = cardNotices;
        this.cardTodo = cardTodo;
        this.containerHomeAd = containerHomeAd;
        this.containerNoticeRows = containerNoticeRows;
        this.dividerNoticeMore = dividerNoticeMore;
        this.dividerTodoExpired = dividerTodoExpired;
        this.dividerExpired = dividerTodoExpired;
        this.dividerTodoLowStock = dividerTodoLowStock;
        this.dividerLowStock = dividerTodoLowStock;
        this.dividerTodoNear = dividerTodoNear;
        this.dividerNearExpiry = dividerTodoNear;
        this.dividerTodoToday = dividerTodoToday;
        this.dividerToday = dividerTodoToday;
        this.ivDueTodayArrow = ivDueTodayArrow;
        this.ivDueWithin15Arrow = ivDueWithin15Arrow;
        this.ivDueWithin30Arrow = ivDueWithin30Arrow;
        this.ivDueWithin60Arrow = ivDueWithin60Arrow;
        this.ivDueWithin7Arrow = ivDueWithin7Arrow;
        this.ivNoticeMoreArrow = ivNoticeMoreArrow;
        this.layoutChartToggle = layoutChartToggle;
        // The period tabs alias reuses the chart toggle parameter; there is no separate tabs view.
        this.layoutPeriodTabs = layoutChartToggle;
        this.layoutDueAll = layoutDueAll;
        this.layoutDueToday = layoutDueToday;
        this.layoutDueWithin15 = layoutDueWithin15;
        this.layoutDueWithin30 = layoutDueWithin30;
        this.layoutDueWithin60 = layoutDueWithin60;
        this.layoutDueWithin7 = layoutDueWithin7;
        this.layoutEmpty = layoutEmpty;
        this.layoutNoticeMore = layoutNoticeMore;
        this.layoutSyncInitial = layoutSyncInitial;
        this.rootScroll = rootScroll;
        this.scrollView = rootScroll;
        this.rowTodoDiscount = rowTodoDiscount;
        this.discountRow = rowTodoDiscount;
        this.rowTodoExpired = rowTodoExpired;
        this.expiredRow = rowTodoExpired;
        this.rowTodoLowStock = rowTodoLowStock;
        this.lowStockRow = rowTodoLowStock;
        this.rowTodoNear = rowTodoNear;
        this.nearExpiryRow = rowTodoNear;
        this.rowTodoToday = rowTodoToday;
        this.todayRow = rowTodoToday;
        this.rvExpiring = rvExpiring;
        this.recycler = rvExpiring;
        this.tvDueToday = tvDueToday;
        this.tvDueWithin15 = tvDueWithin15;
        this.tvDueWithin30 = tvDueWithin30;
        this.tvDueWithin60 = tvDueWithin60;
        this.tvDueWithin7 = tvDueWithin7;
        this.tvNoticeMore = tvNoticeMore;
        this.viewChartPill = viewChartPill;
        this.viewPeriodIndicator = viewChartPill;
        this.viewExpireChart = viewExpireChart;
        // The second and third chart names both come straight from the viewExpireChart parameter.
        this.calendarView = viewExpireChart;
        this.expiryBarChart = viewExpireChart;
    }

    /**
     * Returns the same object as the public root field.
     */
    public StatusBarInsetLinearLayout getRoot() {
        return root;
    }
}
