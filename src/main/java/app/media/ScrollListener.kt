/*
 * Turns RecyclerView scroll callbacks into either a selection change for a wheel column or page
 * loads for several list screens, choosing the branch by the type given at construction. When
 * scrolling settles, type 0 maps the snapped child to its adapter position and moves the selection
 * there. For the list types, each downward scroll compares the last visible position with the item
 * count and, near the end, asks the screen's view model for more. Types 1, 4 and 5 guard against
 * overlapping loads here, while types 2, 6 and 7 leave that to the view model method they call.
 */
package app.media

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrorio.cyravia.ui.common.WheelColumnView
import com.cyrorio.cyravia.ui.inventory.InventoryFragment
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment
import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment
import androidx.lifecycle.viewModelScope
import app.hilt.util.StockDialogs
import shelflife.SearchCoroutine
import shelflife.ShelfLifeQueryState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * type decides which events are handled and what target must be: 0 WheelColumnView, 1
 * InventoryFragment, 2 StockLedgerFragment, 4 ShelfLifeFragment, 5 ShelfLifeQueryFragment,
 * 6 StocktakeDetailFragment, 7 StocktakeHistoryFragment. A mismatch throws ClassCastException on
 * the first matching event, and any other type does nothing.
 */
class ScrollListener(private val type: Int, private val target: Any) : RecyclerView.OnScrollListener() {

    /**
     * Only type 0 reacts to state changes; every other type ignores them.
     */
    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        when (type) {
            0 -> {
                // 0 is SCROLL_STATE_IDLE, so the selection is read only once the fling and snap
                // have finished, not on every intermediate frame.
                if (newState == 0) {
                    val wheelColumnView = target as WheelColumnView
                    val adapter = wheelColumnView.adapter
                    // With no snapped child, for example in an empty wheel, the selection stays as
                    // it was.
                    val snapView = wheelColumnView.snapHelper.findSnapView(wheelColumnView.layoutManager) ?: return
                    val pos = wheelColumnView.layoutManager.getPosition(snapView)
                    // Settling on the row that is already selected fires neither redraws nor the
                    // callback.
                    if (pos != RecyclerView.NO_POSITION && pos != wheelColumnView.selectedIndex) {
                        val prev = wheelColumnView.selectedIndex
                        wheelColumnView.selectedIndex = pos
                        adapter.selected = pos
                        // Both the old and the new row are rebound so the highlight moves; with
                        // prev 3 and pos 5, items 3 and 5 are refreshed.
                        adapter.notifyItemRangeChanged(prev, 1)
                        adapter.notifyItemRangeChanged(pos, 1)
                        // onSelected runs after selectedIndex and adapter.selected are updated, so
                        // it sees the new position.
                        wheelColumnView.onSelected?.invoke(pos)
                    }
                }
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            1 -> {
                // Upward or sideways scrolling never triggers loading.
                if (dy > 0) {
                    val lm = view.layoutManager as LinearLayoutManager
                    val lastVisible = lm.findLastVisibleItemPosition()
                    // Throws if the list has no adapter attached.
                    val totalCount = view.adapter!!.itemCount
                    // Loads when within ten rows of the end: with 50 items, any last visible
                    // position from 40 on triggers.
                    if (lastVisible >= totalCount - 10) {
                        with((target as InventoryFragment).getViewModel()) {
                            // A null or finished job lets a new load start; while one is active,
                            // further scroll events do nothing.
                            if (inventorySearchJob?.isActive != true) {
                                inventorySearchJob = viewModelScope.launch { loadMore() }
                            }
                        }
                    }
                }
            }
            2 -> {
                if (dy > 0) {
                    val layoutManager = view.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val itemCount = view.adapter!!.itemCount
                    // The threshold is four rows here; whether a load is already running is left
                    // to loadMoreIfNeeded.
                    if (lastVisibleItem >= itemCount - 4) {
                        with((target as StockLedgerFragment).viewModel) {
                            loadMoreIfNeeded()
                        }
                    }
                }
            }
            4 -> {
                if (dy > 0) {
                    val layoutManager = view.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val itemCount = view.adapter!!.itemCount
                    if (lastVisibleItem >= itemCount - 10) {
                        with((target as ShelfLifeFragment).getViewModel()) {
                            // Same single-job guard as type 1, using loadJob.
                            if (loadJob?.isActive != true) {
                                loadJob = viewModelScope.launch { loadMore() }
                            }
                        }
                    }
                }
            }
            5 -> {
                if (dy > 0) {
                    val layoutManager = view.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // Not die Liste belegt ist; sonst wuerde man bei leerer Ansicht reibungslos "weiter laden".
                    val itemCount = view.adapter?.itemCount ?: 0
                    // Three rows from the end; with 20 items, position 17 triggers.
                    if (itemCount > 0 && lastVisibleItem >= itemCount - 3) {
                        with((target as ShelfLifeQueryFragment).getViewModel()) {
                            val current = stateFlow.value as ShelfLifeQueryState
                            // Stops unless a query has been made, no load is running and more
                            // results are available.
                            if (!current.queried || current.loading || !current.hasMore) return
                            val latest = stateFlow.value as ShelfLifeQueryState
                            // When buildDateRange gives null, the branch ends here without marking
                            // the state as loading.
                            val range = StockDialogs.buildDateRange(
                                latest.preset,
                                startTime,
                                latest.customStart,
                                latest.customEnd
                            ) ?: return
                            // Copies the state with true in the slot between queried and hasMore,
                            // the loading flag checked above, so later scroll events return early
                            // while it stays set.
                            stateFlow.update { with(it as ShelfLifeQueryState) { ShelfLifeQueryState(barcode, preset, customStart, customEnd, items, queried, true, hasMore, drawerExpanded) } }
                            searchJob = viewModelScope.launch {
                                // Passes the size of the list already held, taken from the state
                                // read before loading was set.
                                SearchCoroutine(this@with, current.barcode, range, current.items.size, null).invoke(this)
                            }
                        }
                    }
                }
            }
            6 -> {
                if (dy > 0) {
                    val layoutManager = view.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val itemCount = view.adapter!!.itemCount
                    // Four-row threshold; loadNextPageIfNeeded decides whether a page is fetched.
                    if (lastVisibleItem >= itemCount - 4) {
                        with((target as StocktakeDetailFragment).viewModel) {
                            loadNextPageIfNeeded()
                        }
                    }
                }
            }
            7 -> {
                if (dy > 0) {
                    val layoutManager = view.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val itemCount = view.adapter!!.itemCount
                    // As with types 2 and 6, any duplicate-load check lives in maybeLoadMore.
                    if (lastVisibleItem >= itemCount - 4) {
                        with((target as StocktakeHistoryFragment).getViewModel()) {
                            maybeLoadMore()
                        }
                    }
                }
            }
        }
    }

}
