/*
 * Turns values from many fragment flows into updates of the shelf-life calendar screen, with one
 * collector class whose mode picks the branch. Each branch casts the untyped value to its own type
 * and writes it into the fragment's adapter, binding views or state fields. Some branches share
 * fragment state: the list branch sets the updating flag and the sync branch sets the loading
 * flag, and both then call updateSyncState. The period branch keeps the last period on the
 * fragment so that the next emission can decide whether to animate.
 */
package app.shelflife

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import app.inventory.QueryRange
import app.sync.SyncState
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mode is fixed at construction, so each instance serves one kind of flow. A value of the
 * wrong type for its branch throws ClassCastException.
 */
class ShelfLifeUiCollector(
    val mode: Int,
    val fragment: ShelfLifeCalendarFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        with(fragment) {
            when (mode) {
                0 -> {
                    // The incoming map replaces the adapter's whole notice map rather than merging
                    // into it, and refresh then redraws from that map.
                    noticeAdapter.noticeMap = value as Map<String, android.graphics.drawable.Drawable>
                    noticeAdapter.refresh()
                }
                // The value must be a Boolean and is passed straight to setExpanded on the
                // controller held by the delegate.
                1 -> {
                    (`internalViewAnchor$delegate`.getValue() as app.media.ViewAttachController).setExpanded(value as Boolean)
                }
                2 -> {
                    val s = value as ExpireSummary
                    with(binding) {
                        // Each window binds its own row from three values: the summary count, its
                        // span in days (0 for today) and its QueryRange. For example, the
                        // within-15 row gets s.within15, 15 and WITHIN_15.
                        ShelfLifeCalendarFragment.bindDueCount(fragment, layoutDueToday, tvDueToday, ivDueTodayArrow, s.today, 0, QueryRange.TODAY)
                        ShelfLifeCalendarFragment.bindDueCount(fragment, layoutDueWithin7, tvDueWithin7, ivDueWithin7Arrow, s.within7, 7, QueryRange.WITHIN_7)
                        ShelfLifeCalendarFragment.bindDueCount(fragment, layoutDueWithin15, tvDueWithin15, ivDueWithin15Arrow, s.within15, 15, QueryRange.WITHIN_15)
                        ShelfLifeCalendarFragment.bindDueCount(fragment, layoutDueWithin30, tvDueWithin30, ivDueWithin30Arrow, s.within30, 30, QueryRange.WITHIN_30)
                        ShelfLifeCalendarFragment.bindDueCount(fragment, layoutDueWithin60, tvDueWithin60, ivDueWithin60Arrow, s.within60, 60, QueryRange.WITHIN_60)
                    }
                }
                3 -> {
                    val items = value as List<app.inventory.LifeRecordItem>
                    noticeAdapter.submitList(items)
                    // An empty list marks the fragment as still updating. updateSyncState reads
                    // that flag together with the loading flag that mode 6 sets.
                    internalIsUpdating = items.isEmpty()
                    updateSyncState()
                    // 保存的滚动位置只恢复一次：在首次拿到非空列表时
                    val emptyResult = items.isEmpty()
                    val selection = viewModel.events
                    val slot = selection.index
                    // An index of 0 counts as nothing to restore, and setting selected uses the
                    // index up. With index 5, an empty first list leaves it pending, and the next
                    // non-empty list takes it. Later lists skip it.
                    val pending = if (slot > 0 && !emptyResult && !selection.selected) {
                        selection.selected = true
                        slot
                    } else {
                        null
                    }
                    if (pending != null) {
                        // The index goes to a layout change listener on the recycler, so it is
                        // acted on when the recycler next lays out, not right away.
                        binding.recycler.addOnLayoutChangeListener(
                            AnchorScrollListener(pending, 1, fragment)
                        )
                    }
                }
                4 -> {
                    val s = value as HomeTodoStats
                    // The card shows when any of the six counts is positive. When all are zero the
                    // branch stops here, and the rows inside keep their earlier visibility and
                    // margins.
                    binding.cardTodo.isVisible = s.expiredPieces > 0 || s.todayPieces > 0 || s.nearExpiryPieces > 0 || s.lowStockProducts > 0 || s.discountBatches > 0 || s.discountUnknownPieces > 0
                    if (binding.cardTodo.isVisible) {
                        val expiredVisible = s.expiredPieces > 0
                        val todayVisible = s.todayPieces > 0
                        val nearVisible = s.nearExpiryPieces > 0
                        val lowStockVisible = s.lowStockProducts > 0
                        val discountVisible = s.discountBatches > 0 || s.discountUnknownPieces > 0
                        bindTodoRow(
                            binding.expiredRow, R.string.home_todo_expired,
                            getString(R.string.home_todo_expired_subtitle_fmt, s.expiredBatches, s.expiredPieces),
                            s.expiredPieces, R.color.expire_red
                        )
                        bindTodoRow(
                            binding.todayRow, R.string.home_due_today,
                            getString(R.string.home_todo_today_subtitle_fmt, s.todayBatches, s.todayPieces),
                            s.todayPieces, R.color.expire_red
                        )
                        bindTodoRow(
                            binding.nearExpiryRow, R.string.label_near_expiry,
                            getString(R.string.home_todo_near_subtitle_fmt, s.nearExpiryTodayPieces),
                            s.nearExpiryPieces, R.color.expire_orange
                        )
                        val subtitle = if (s.outOfStockProducts > 0) {
                            getString(R.string.home_todo_low_stock_oos_fmt, s.outOfStockProducts)
                        } else {
                            getString(R.string.home_todo_low_stock_subtitle)
                        }
                        bindTodoRow(
                            binding.lowStockRow,
                            R.string.low_stock_page_title,
                            subtitle,
                            s.lowStockProducts,
                            R.color.expire_yellow
                        )
                        // Discount falls back to the unknown-piece count when discountPieces is 0,
                        // both in the subtitle and in the number shown. The row is visible when
                        // discountBatches or discountUnknownPieces is positive.
                        val discountSub = if (s.discountPieces > 0) {
                            getString(R.string.home_todo_discount_subtitle_fmt, s.discountBatches)
                        } else {
                            getString(R.string.home_todo_discount_unknown_fmt, s.discountUnknownPieces)
                        }
                        bindTodoRow(
                            binding.discountRow,
                            R.string.home_todo_discount,
                            discountSub,
                            if (s.discountPieces > 0) s.discountPieces else s.discountUnknownPieces,
                            R.color.brand
                        )

                        // Rows are listed in the card's child order, and each names the divider
                        // that follows it. The last row has none.
                        val rows = listOf(
                            TodoRow(binding.expiredRow.root as View, binding.dividerExpired, expiredVisible),
                            TodoRow(binding.todayRow.root as View, binding.dividerToday, todayVisible),
                            TodoRow(binding.nearExpiryRow.root as View, binding.dividerNearExpiry, nearVisible),
                            TodoRow(binding.lowStockRow.root as View, binding.dividerLowStock, lowStockVisible),
                            TodoRow(binding.discountRow.root as View, null, discountVisible)
                        )
                        rows.forEach { it.root.isVisible = it.visible }

                        val pad = resources.getDimensionPixelSize(R.dimen.space_2)
                        val firstVis = rows.firstOrNull { it.visible }
                        val lastVis = rows.lastOrNull { it.visible }

                        // Only the first and last visible rows get space_2 padding. With just
                        // today and low stock visible, today gets top padding, low stock gets
                        // bottom padding, and every other margin is 0.
                        rows.forEach {
                            val lp = it.root.layoutParams as LinearLayout.LayoutParams
                            lp.topMargin = if (it === firstVis) pad else 0
                            lp.bottomMargin = if (it === lastVis) pad else 0
                            it.root.layoutParams = lp
                        }

                        var seenVisible = false
                        // Walking from the end, a divider shows only under a visible row that has
                        // a visible row somewhere after it. With expired and near expiry visible,
                        // the expired divider shows and the near expiry divider stays hidden.
                        for (i in rows.indices.reversed()) {
                            val r = rows[i]
                            r.dividerAfter?.isVisible = r.visible && seenVisible
                            if (r.visible) seenVisible = true
                        }

                        // 校验行与分隔线的声明与 cardTodo 的子视图顺序一致
                        check(rows.isNotEmpty()) { "需要处理卡至少一行" }
                        // These checks run on every emission while the card is visible. They throw
                        // IllegalStateException when the row list and the cardTodo layout
                        // disagree.
                        rows.dropLast(1).forEach { r ->
                            checkNotNull(r.dividerAfter) {
                                "除最后一行外，每行都必须声明其后分隔线（加行时请同步补 divider）"
                            }
                        }
                        check(rows.last().dividerAfter == null) { "最后一行不应有后置分隔线" }
                        for (i in rows.indices) {
                            val index = binding.cardTodo.indexOfChild(rows[i].root)
                            check(index >= 0) { "第 $i 行不是 cardTodo 的直接子视图" }
                            val explicitDivider = rows[i].dividerAfter
                            if (explicitDivider != null) {
                                // The declared divider must be the very next child of cardTodo
                                // after its row.
                                check(binding.cardTodo.getChildAt(index + 1) === explicitDivider) {
                                    "第 $i 行之后紧跟的不是它声明的分隔线，布局顺序与代码不一致"
                                }
                            }
                        }
                    }
                }
                5 -> {
                    val period = value as ChartPeriod
                    val buttons = listOf(
                        binding.tvPeriod15Days to ChartPeriod.DAYS_15,
                        binding.tvPeriod30Days to ChartPeriod.DAYS_30,
                        binding.tvPeriod60Days to ChartPeriod.DAYS_60,
                        binding.tvPeriod12Months to ChartPeriod.MONTHS_12
                    )
                    for ((button, buttonPeriod) in buttons) {
                        button.isSelected = buttonPeriod == period
                    }
                    // indexOfFirst gives -1 when the period is not one of the four tabs.
                    val index = buttons.indexOfFirst { it.second == period }
                    val previous = internalDragHandle
                    // The first emission, with no stored period, moves the indicator without
                    // animation, and re-emitting the same period also skips animation.
                    val animate = previous != null && previous != period
                    val tabs = binding.layoutPeriodTabs
                    val indicator = binding.viewPeriodIndicator
                    // 等下一次绘制前再移动选中指示条
                    OneShotPreDrawListener.add(tabs, PeriodIndicatorUpdater(tabs, tabs, indicator, index, animate, 0))
                    // Stored after scheduling, so the next emission compares against this period.
                    internalDragHandle = period
                }
                6 -> {
                    // Only RUNNING sets the loading flag, and any other state clears it.
                    internalDataLoading = value == SyncState.RUNNING
                    updateSyncState()
                }
                7 -> {
                    // The state is stored on the fragment first, then the notices are refreshed.
                    noticeState = value as HomeNoticeState
                    ShelfLifeCalendarFragment.refreshNotices(fragment)
                }
                else -> {
                    // The cast only checks the type and throws ClassCastException for a
                    // non-Boolean. The value itself is not used beyond that, so this branch only
                    // refreshes the notices.
                    value as Boolean
                    ShelfLifeCalendarFragment.refreshNotices(fragment)
                }
            }
        }
    }

}
