/*
 * Routes values from many Kotlin flows into screens, view models, refs and channels, choosing the
 * handler by the resumeLabel fixed at construction. The emit method casts the value and the target
 * to the types its branch expects, so a label paired with the wrong target or value type fails
 * with a ClassCastException on the first emission. Most branches render UI state straight into a
 * fragment's views. Others write into a MutableStateFlow, a Ref holder or a ProducerScope channel,
 * and label 21 hands off to bindValuation. The file-level suppression lets the code reach internal
 * kotlinx declarations such as AbortFlowException and NULL, and skip the checks on its unchecked
 * generic casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.contribution

import app.commerce.CommerceViewModel
import app.commerce.DevTestViewModel
import app.commerce.QuotaRow
import app.context.AppHelpers
import app.data.StoreAccessRevoked
import app.format.PriceFormatter
import app.inventory.ProductGroup as GroupLabel
import app.inventory.InventoryValuation
import app.inventory.Product
import app.inventory.ProductGroup
import app.inventory.ShelfLifeRange
import app.inventory.StockInRecord
import app.inventory.ui.ChipViews
import app.inventory.ui.ProductDetailUi
import app.inventory.ui.ProductDetailViewModel
import app.inventory.ui.ProductListAdapter
import app.media.ActionClickListener2
import app.media.DateUtils
import app.media.ActionClickListener2 as IndexedClickListener
import app.valuation.ExpiryMeasure as IndexedFunction
import app.membership.MembershipViewModel
import app.membership.ProductViewModel
import app.policy.Allow
import app.policy.Entitlement
import app.policy.PaywallAction
import app.policy.ShowAd
import app.policy.ShowMember
import app.shared.DbUtil
import shelflife.ShelfLifeQueryState
import app.stockin.state.CheckUiState
import app.wechat.AuthResult
import app.wechat.Failure
import app.wechat.Success
import app.stocktake2.StockInRecordDetail
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.debug.AdTestFragment
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsFragment
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment
import com.cyrorio.cyravia.ui.login.LoginFragment
import com.cyrorio.cyravia.ui.lowstock.LowStockFragment
import com.cyrorio.cyravia.ui.main.MainActivity
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment
import com.cyrorio.cyravia.ui.result.ResultFragment
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment
import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment
import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment
import com.cyrorio.cyravia.ui.valuation.InventoryValuationFragment
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.account.bindWechat
import app.account2.CommerceSnapshot
import app.commerce.UiState
import app.commerce.copy
import login.copy
import app.inventory.LifeRecordItem
import app.inventory.QueryRange
import app.media.ImageLoader
import binding2.StateEmptyBinding
import app.valuation.*
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow collector shared by several screens and view models; [resumeLabel] selects which handler
 * receives the emitted values and [target] is the object that handler updates.
 */
class SuspendResumeLambda(
    @JvmField val resumeLabel: Int,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Renders one InventoryValuation into the InventoryValuationFragment held in target, and is
     * reached from emit's label 21. It stores the valuation on the fragment first, then runs these
     * steps in order: the total text, the meta line, the unpriced badge, the header, both charts
     * and rank lists, their visibility, and finally the rebuilt unpriced section.
     */
    private fun bindValuation(value: Any?) {
        val valuation = value as InventoryValuation
        val fragment = target as InventoryValuationFragment
        // The valuation is stored on the fragment before updateHeader and the drawing calls below
        // run.
        fragment.valuation = valuation
        val totalValueCents = valuation.totalValueCents
        val unpricedCount = valuation.unpricedCount
        val productCount = valuation.productCount
        // Converts cents to currency units with grouping and two decimals after the currency sign.
        // For example, 123456 cents becomes 1234.56 and is shown as 1,234.56.
        fragment.binding.totalValueText.text =
            String.format(Locale.CHINA, "\u00a5%,.2f", totalValueCents / 100.0)
        // The meta line is driven by missingPriceCount, while the badge and the unpriced section
        // further down use unpricedCount, a separate field.
        val missingPriceCount = valuation.missingPriceCount
        // Picks one of three messages. Zero or negative missing shows the all-priced text,
        // including when productCount is 0. Missing at or above productCount shows the
        // all-unpriced text. Otherwise both counts are shown, so 10 products with 3 missing gives
        // the formatted text with 10 and 3.
        fragment.binding.metaText.text = if (missingPriceCount <= 0) {
            fragment.getString(R.string.inventory_valuation_meta_all_priced, productCount)
        } else if (missingPriceCount >= productCount) {
            fragment.getString(R.string.inventory_valuation_meta_all_unpriced, productCount)
        } else {
            fragment.getString(R.string.inventory_valuation_meta_fmt, productCount, missingPriceCount)
        }
        // The meta line turns amber whenever any price is missing and uses the secondary text
        // colour otherwise.
        fragment.binding.metaText.setTextColor(
            fragment.requireContext().getColor(if (missingPriceCount > 0) R.color.accent_amber else R.color.text_secondary)
        )
        fragment.binding.unpricedBadge.visibility = if (unpricedCount > 0) View.VISIBLE else View.GONE
        fragment.updateHeader()
        val context = fragment.requireContext()
        // The same valuation is drawn twice, once into the count chart and once into the value
        // chart. The only difference between the two calls is the measure argument passed to
        // drawSegmentBar.
        InventoryValuationFragment.drawSegmentBar(context, valuation, fragment.binding.countChart, IndexedFunction(11))
        InventoryValuationFragment.drawSegmentBar(context, valuation, fragment.binding.valueChart, IndexedFunction(12))
        // The boolean selects which list is being filled: true for the count ranking and false for
        // the value ranking.
        fragment.fillRankList(fragment.binding.countRankList, valuation, true)
        fragment.fillRankList(fragment.binding.valueRankList, valuation, false)
        val totalValue = valuation.totalValueCents
        // Count views depend on productCount and value views on the total value in cents. Each
        // chart and rank list is shown exactly when its matching empty text is hidden, so products
        // whose total value is zero show the count chart next to the value empty text.
        fragment.binding.countChart.visibility = if (productCount > 0) View.VISIBLE else View.GONE
        fragment.binding.countRankList.visibility = if (productCount > 0) View.VISIBLE else View.GONE
        fragment.binding.valueChart.visibility = if (totalValue > 0L) View.VISIBLE else View.GONE
        fragment.binding.valueRankList.visibility = if (totalValue > 0L) View.VISIBLE else View.GONE
        fragment.binding.valueEmptyText.visibility = if (totalValue <= 0L) View.VISIBLE else View.GONE
        fragment.binding.countEmptyText.visibility = if (productCount <= 0) View.VISIBLE else View.GONE
        val unpricedItems = valuation.unpricedItems
        // Both conditions are needed. A positive count with an empty item list hides the whole
        // section, including the more-text below it.
        val showUnpriced = unpricedCount > 0 && unpricedItems.isNotEmpty()
        fragment.binding.unpricedSection.visibility = if (showUnpriced) View.VISIBLE else View.GONE
        if (showUnpriced) {
            fragment.binding.unpricedCountText.text =
                fragment.getString(R.string.inventory_valuation_unpriced_count, unpricedCount)
            // Clears earlier rows first so that repeated emissions replace the list rather than
            // append duplicates.
            fragment.binding.unpricedRows.removeAllViews()
            for (item in unpricedItems) {
                val rows: ViewGroup = fragment.binding.unpricedRows
                val rowContext = fragment.requireContext()
                // one tappable row per unpriced product: name, quantity, "fill" hint and chevron
                val row = LinearLayout(rowContext)
                row.orientation = LinearLayout.HORIZONTAL
                row.gravity = Gravity.CENTER_VERTICAL
                // Each row spans the full width and has its height fixed to the touch_min
                // dimension.
                row.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    fragment.dimensionPixelSize(R.dimen.touch_min),
                )
                row.isClickable = true
                row.isFocusable = true
                // Tapping a row delegates to IndexedClickListener with the fragment, the row
                // context and the row's item.
                row.setOnClickListener(IndexedClickListener(fragment, rowContext, item, 21))
                val nameView = TextView(rowContext)
                nameView.text = item.name
                nameView.maxLines = 1
                nameView.ellipsize = TextUtils.TruncateAt.END
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.dimension(R.dimen.text_s))
                nameView.setTextColor(rowContext.getColor(R.color.text_primary))
                // A zero width with weight 1 gives the name whatever space the other three views
                // leave. A long name is therefore cut to one ellipsized line instead of pushing
                // the quantity, hint and chevron out of view.
                nameView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                row.addView(nameView)
                val quantityView = TextView(rowContext)
                quantityView.text = "${item.quantity} \u4ef6"
                quantityView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.dimension(R.dimen.text_xs))
                quantityView.setTextColor(rowContext.getColor(R.color.text_secondary))
                quantityView.setPadding(0, 0, fragment.dimensionPixelSize(R.dimen.space_2), 0)
                row.addView(quantityView)
                val fillView = TextView(rowContext)
                fillView.text = fragment.getString(R.string.inventory_valuation_unpriced_fill)
                fillView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.dimension(R.dimen.text_xs))
                fillView.setTextColor(rowContext.getColor(R.color.brand))
                row.addView(fillView)
                val arrowView = TextView(rowContext)
                arrowView.text = "\u203a"
                arrowView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.dimension(R.dimen.text_s))
                arrowView.setTextColor(rowContext.getColor(R.color.text_secondary))
                arrowView.setPadding(fragment.dimensionPixelSize(R.dimen.space_1), 0, 0, 0)
                row.addView(arrowView)
                rows.addView(row)
            }
            // The more-text appears when the list holds fewer items than the total count. For
            // example, 12 unpriced products with 5 listed shows the more string formatted with 5
            // and 12.
            val hasMore = unpricedCount > unpricedItems.size
            fragment.binding.unpricedMoreText.visibility = if (hasMore) View.VISIBLE else View.GONE
            if (hasMore) {
                fragment.binding.unpricedMoreText.text = fragment.getString(
                    R.string.inventory_valuation_unpriced_more,
                    unpricedItems.size,
                    unpricedCount,
                )
            }
        }
    }

    /**
     * Dispatches each emitted value on resumeLabel; every branch starts by casting the value and
     * target to its own types.
     */
    override suspend fun emit(value: Any?) {
        when (resumeLabel) {
            0 -> {
                // Label 0 passes the emitted string to the target's process method.
                val text = value as String
                (target as StringProcessor).process(text)
            }
            1 -> {
                // Label 1 handles paywall decisions. ShowAd and ShowMember both call launchScan
                // with the action's state and differ only in the final flag, false for the ad path
                // and true for the member path, while Allow does nothing.
                val action = value as PaywallAction
                val adTarget = target as AdTestFragment
                when (action) {
                    is ShowAd -> {
                        AdTestFragment.launchScan(adTarget, action.state, false)
                    }
                    is ShowMember -> {
                        AdTestFragment.launchScan(adTarget, action.state, true)
                    }
                    Allow -> {
                        Unit
                    }
                }
            }
            2 -> {
                // Label 2 calls updateQuota on the view model for each emission; the emitted
                // entitlement is not passed to it.
                val entitlement = value as Entitlement
                val vm = target as DevTestViewModel
                val format = DevTestViewModel.timeFormat
                vm.updateQuota()
            }
            3 -> {
                // Label 3 replaces the commerce UI state through update, so the entitlement and
                // rows are written in a single step. The rows come from the snapshot's quota keys,
                // but each quota is read again from vm.commerce. A key whose getQuota returns null
                // is dropped, so keys a and b with no quota for b give a single row for a.
                val entitlement = value as CommerceSnapshot
                val vm = target as CommerceViewModel
                (vm.uiStateFlow as MutableStateFlow<UiState>).update { old ->
                    old.copy(
                        entitlement = entitlement.entitlement,
                        rows = (entitlement.quotas.keys as Set<String>).toSet()
                            .mapNotNull { bizType ->
                                vm.commerce.getQuota(bizType)?.let { QuotaRow(bizType, DbUtil.getResourceId(bizType), it) }
                            },
                    )
                }
            }
            4 -> {
                // Label 4 accepts any Number and stores it widened to Long in the shared LongRef,
                // overwriting the previous value.
                val recordId = (value as Number).toLong()
                val slot = target as Ref.LongRef
                slot.element = recordId
            }
            5 -> {
                // Label 5 turns a null list into an empty submission, but the empty state appears
                // only for a non-null empty list, so a null value keeps it hidden.
                val products = value as List<Product>?
                val fragment = target as ArchivedProductsFragment
                fragment.adapter.submitList(products ?: emptyList<Product>())
                fragment.binding_back.emptyState.root.visibility =
                    if (products != null && products.isEmpty()) View.VISIBLE else View.GONE
            }
            6 -> {
                // Label 6 compares ids, names and sortOrder position by position with the
                // adapter's current groups. If all three match, it returns without touching the
                // adapter. A change in any other ProductGroup field alone therefore leaves the
                // list as it is.
                val incoming = value as List<ProductGroup>
                val fragment = target as GroupManageFragment
                val adapter = fragment.adapter
                val current = adapter.groups
                val sameIds = incoming.map { it.id }.toMutableList() == current.map { it.id }.toMutableList()
                val sameNames = incoming.map { it.name }.toMutableList() == current.map { it.name }.toMutableList()
                val sameOrder = incoming.map { it.sortOrder }.toMutableList() == current.map { it.sortOrder }.toMutableList()
                if (sameIds && sameNames && sameOrder) {
                    return
                }
                // Replaces the contents of the adapter's own groups list in place and then rebinds
                // every row.
                current.clear()
                current.addAll(incoming)
                adapter.notifyDataSetChanged()
            }
            7 -> {
                // Label 7 renders the product detail screen. A loading state is ignored. A
                // finished load with no product shows a toast and finishes the host activity.
                // Otherwise the product and group names are kept on the fragment before any view
                // is bound.
                val ui = value as ProductDetailUi
                val fragment = target as ProductDetailFragment
                val product = ui.product
                val groupNames = ui.groupNames
                if (ui.loading) {
                    return
                }
                if (product == null) {
                    Toast.makeText(fragment.requireContext(), R.string.product_detail_deleted, Toast.LENGTH_SHORT).show()
                    fragment.requireActivity().finish()
                    return
                }
                fragment.pendingCallback = product
                fragment.extraValues = groupNames
                val barcode = product.barcode
                // populate header
                val header = fragment.binding
                ImageLoader.loadImage(null, header.productImage, product.imageUrl, product.barcode, true, true)
                val n1 = fragment.binding
                n1.nameText.text = DateUtils.displayName(product.name, product.remarkName, barcode)
                val n2 = fragment.binding
                n2.barcodeText.text = DateUtils.formatBarcode(barcode)
                // Populate group chips
                val groupChipList = ArrayList<Pair<Long, String>>()
                // Group ids with no entry in groupNames are skipped, so the chips show only groups
                // whose names are known.
                for (id in product.groupIds) {
                    val longId = (id as Number).toLong()
                    val name = groupNames[longId]
                    if (name != null) groupChipList.add(longId to name)
                }
                val n3 = fragment.binding
                ChipViews.populateChips(n3.groupChips, groupChipList, 4)
                val n4 = fragment.binding
                n4.groupChips.visibility = View.VISIBLE
                val stats = ui.stats
                val percent = stats.coveragePercent
                val expiring = stats.expiringSoon
                val unmonitored = stats.unmonitored
                val nearExpiryDays = ui.nearExpiryDays

                // Populate coverage bar and stats
                val n5 = fragment.binding
                // The same coverage percentage drives both the progress bar and its text.
                n5.coverageProgress.setProgress(percent)
                val n6 = fragment.binding
                n6.coverageText.text = fragment.getString(R.string.product_detail_coverage_percent, percent)
                val n7 = fragment.binding
                n7.totalCountText.text = fragment.getString(R.string.product_detail_stock_value, stats.total)
                val n8 = fragment.binding
                n8.monitoredCountText.text = fragment.getString(R.string.product_detail_stock_value, stats.monitored)
                val n9 = fragment.binding
                n9.unmonitoredCountText.text = fragment.getString(R.string.product_detail_stock_value, unmonitored)
                val n10 = fragment.binding
                n10.expiringCountText.text = fragment.getString(R.string.product_detail_stock_value, expiring)
                val n11 = fragment.binding
                // A null window shows the off text; any number is formatted into the window text.
                n11.expiringWindowText.text = if (nearExpiryDays == null) {
                    fragment.getString(R.string.product_detail_expiring_off)
                } else {
                    fragment.getString(R.string.product_detail_expiring_window, nearExpiryDays)
                }

                // Show/hide badges
                val n12 = fragment.binding
                n12.expiringBadge.visibility = if (expiring > 0) View.VISIBLE else View.GONE
                val n13 = fragment.binding
                n13.unmonitoredBadge.visibility = if (unmonitored > 0) View.VISIBLE else View.GONE
                val n14 = fragment.binding
                // The badge row is visible when at least one of its two badges is visible.
                n14.badgeRow.visibility = if (expiring > 0 || unmonitored > 0) View.VISIBLE else View.GONE

                // stock records list (capped at 3)
                val records = ui.records
                // Only the first three records reach the adapter, but the count text uses the full
                // size: 7 records show 3 rows and a count of 7.
                val preview = records.take(3)
                fragment.batchAdapter.submitList(preview)
                val hasBatches = records.isNotEmpty()
                val n15 = fragment.binding
                n15.batchCountText.text = fragment.getString(R.string.product_detail_batch_count, records.size)
                val n16 = fragment.binding
                n16.batchCountText.visibility = if (hasBatches) View.VISIBLE else View.GONE
                val n17 = fragment.binding
                n17.batchList.visibility = if (hasBatches) View.VISIBLE else View.GONE
                val n18 = fragment.binding
                n18.batchEmpty.visibility = if (hasBatches) View.GONE else View.VISIBLE
                val n19 = fragment.binding
                // The content container is made visible here, after everything above it has been
                // bound.
                n19.content.visibility = View.VISIBLE

                // populate attributes
                val pNotSet = fragment.getString(R.string.product_detail_not_set)
                val groupNamesText = common.DisplayNames.groupNames(product.groupIds, groupNames)
                val n20 = fragment.binding
                // An empty joined group-name string falls back to the untagged label.
                n20.groupsText.text = groupNamesText.ifEmpty { fragment.getString(R.string.group_untagged) }
                val n21 = fragment.binding
                // A null or blank value falls back to the not-set text; the same rule applies to
                // the brand and spec lines below.
                n21.kindText.text = product.memo.orEmpty().ifBlank { pNotSet }
                val n22 = fragment.binding
                n22.brandText.text = product.manufacturer.orEmpty().ifBlank { pNotSet }
                val n23 = fragment.binding
                n23.specText.text = product.spec.orEmpty().ifBlank { pNotSet }
                // Both prices are formatted by PriceFormatter behind a currency sign. Having both
                // gives the combined string, retail alone is shown as is, cost alone uses the
                // cost-only string, and neither gives not-set.
                val price = product.retailPriceJiao?.let { "\u00a5${PriceFormatter.format(it)}" }
                val costPrice = product.costPriceJiao?.let { "\u00a5${PriceFormatter.format(it)}" }
                val pricingText = when {
                    price != null && costPrice != null ->
                        fragment.getString(R.string.product_detail_price_with_cost, price, costPrice)
                    price != null -> price
                    costPrice != null -> fragment.getString(R.string.product_detail_cost_only, costPrice)
                    else -> pNotSet
                }
                val n24 = fragment.binding
                n24.priceText.text = pricingText
                val n25 = fragment.binding
                // A shelf life of zero or less is shown as not set; otherwise the unit chooses the
                // label resource and the value fills it.
                n25.shelfLifeText.text = if (product.shelfLifeValue > 0) {
                    fragment.getString(DateUtils.shelfLifeUnitLabel(product.shelfLifeUnit), product.shelfLifeValue)
                } else {
                    fragment.getString(R.string.product_detail_not_set)
                }
                val n26 = fragment.binding
                // A nearExpiryDays of -1 means off and a positive value is shown as a custom
                // window. Zero or any other negative value falls through to a default window
                // derived from the shelf life.
                n26.nearExpiryText.text = when {
                    product.nearExpiryDays == -1 -> fragment.getString(R.string.near_expiry_off)
                    product.nearExpiryDays > 0 -> fragment.getString(R.string.near_expiry_custom_fmt, product.nearExpiryDays)
                    else -> {
                        // default reminder window grows with the total shelf life in days
                        val defaultWindow = if (product.shelfLifeValue <= 0) {
                            // With no shelf life, the default window is 15.
                            15
                        } else {
                            // The product is computed in Long. If the unit's days value is 30, a
                            // value of 6 gives 180 days, which lands on the 30-day window.
                            // Anything under 15 days gives 2.
                            val shelfLifeDays = product.shelfLifeValue.toLong() * product.shelfLifeUnit.days
                            when {
                                shelfLifeDays >= 365L -> 45
                                shelfLifeDays >= 180L -> 30
                                shelfLifeDays >= 90L -> 20
                                shelfLifeDays >= 30L -> 10
                                shelfLifeDays >= 15L -> 5
                                else -> 2
                            }
                        }
                        fragment.getString(R.string.near_expiry_default_fmt, defaultWindow)
                    }
                }
                val n27 = fragment.binding
                // A threshold of zero or less is shown as the low-stock-off text.
                n27.lowStockText.text = if (product.lowStockThreshold > 0) {
                    fragment.getString(R.string.product_detail_stock_value, product.lowStockThreshold)
                } else {
                    fragment.getString(R.string.product_detail_low_stock_off)
                }
            }
            8 -> {
                val detailUi = value as ProductDetailUi
                val vm = target as ProductDetailViewModel
                // Label 8 pushes the emitted detail state straight into the view model's uiState.
                vm.uiState.value = detailUi
            }
            9 -> {
                // Label 9 handles the login screen's WeChat result. On Success, the pending flag
                // is read and cleared and the phone stored on every emission. The login itself
                // starts only when loggingIn is false, and loggingIn is set before the coroutine
                // launches, so a second Success that arrives meanwhile does not start a second
                // login.
                val outcome = value as AuthResult
                val fragment = target as LoginFragment
                when (outcome) {
                    is Success -> {
                        val bindAfterLogin = fragment.pendingFlag
                        fragment.pendingFlag = false
                        fragment.pendingPhone = outcome.phone
                        val loginVm = fragment.viewModel
                        val phone = outcome.phone
                        val uiState = loginVm.uiState
                        if (!uiState.value.loggingIn) {
                            uiState.update { it.copy(loggingIn = true) }
                            loginVm.viewModelScope.launch {
                                loginVm.loginWithWechat(phone, bindAfterLogin)
                            }
                        }
                    }
                    is Failure -> {
                        // Code -2 selects the cancelled message; any other failure code selects
                        // the denied message.
                        val textRes = if (outcome.code == -2) {
                            R.string.login_wechat_cancelled
                        } else {
                            R.string.login_wechat_denied
                        }
                        fragment.showToast(textRes)
                    }
                }
            }
            10 -> {
                val items = value as List<Product>
                val fragment = target as LowStockFragment
                fragment.adapter.submitList(items)
                // The list and the empty state are toggled in opposite directions, so exactly one
                // of them is visible.
                fragment.binding.listView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                fragment.binding.emptyState.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            11 -> {
                val update = value as StoreAccessRevoked?
                val activity = target as MainActivity
                // Label 11 ignores null. A missing store name falls back to the unknown-store
                // string, and the message names the new store only when switchedTo is set. After
                // the long toast, the session's current store is reset to 0L with a null name.
                if (update != null) {
                    val store = update.storeName ?: activity.getString(R.string.store_access_unknown_store)
                    val switchedTo = update.switchedTo
                    val message = if (switchedTo != null) {
                        activity.getString(R.string.store_access_revoked_switched, store, switchedTo)
                    } else {
                        activity.getString(R.string.store_access_revoked_no_store, store)
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    activity.session.setCurrentStore(0L, null)
                }
            }
            12 -> {
                // null values travel through the channel as the NULL marker
                val producer = target as ProducerScope<Any>
                // ProducerScope's channel send suspends while the channel cannot accept the
                // element, so this emit waits until the consumer has room.
                producer.channel.send(value ?: NULL)
            }
            13 -> {
                // Label 13 keeps the value in the shared ObjectRef and then aborts collection. The
                // exception carries this collector as its owner, so the operator that created it
                // can tell its own abort apart from others and read the value from the ref.
                val slot = target as Ref.ObjectRef<Any?>
                slot.element = value
                throw AbortFlowException(this)
            }
            14 -> {
                // Label 14 handles the account-security WeChat result. On Success, it launches
                // bindWechat in the security view model's scope with no in-flight check, unlike
                // label 9. Failures map codes to messages the same way label 9 does.
                val outcome = value as AuthResult
                val fragment = target as AccountSecurityFragment
                when (outcome) {
                    is Success -> {
                        val accountVm = fragment.getSecurityViewModel()
                        val phone = outcome.phone
                        accountVm.viewModelScope.launch {
                            accountVm.bindWechat(phone)
                        }
                    }
                    is Failure -> {
                        val textRes = if (outcome.code == -2) {
                            R.string.login_wechat_cancelled
                        } else {
                            R.string.login_wechat_denied
                        }
                        fragment.showToast(textRes)
                    }
                }
            }
            15 -> {
                // Label 15 shows an empty date and zero counts when there is no record.
                // lastUpdateTime is written only for a non-null record, so a null emission keeps
                // the earlier time.
                val detail = value as StockInRecordDetail
                val fragment = target as ResultFragment
                val record = detail.record
                (fragment.binding.tvSummaryDate as TextView).text = record?.let { DateUtils.formatDateTime(it.createTime) } ?: ""
                (fragment.binding.tvSummaryCount as TextView).text = record?.barcodeCount?.toString() ?: "0"
                (fragment.binding.tvSummaryTotal as TextView).text = record?.totalQuantity?.toString() ?: "0"
                if (record != null) {
                    fragment.lastUpdateTime = record.createTime
                }
            }
            16 -> {
                // Label 16 renders the shelf-life query screen. Each preset chip is recoloured so
                // that the active one gets the brand background with white text and the others get
                // the surface background.
                val state = value as ShelfLifeQueryState
                val fragment = target as ShelfLifeQueryFragment
                val selectedPreset = state.preset
                val moreLoading = state.loading
                val items = state.items
                val selectedBg = ContextCompat.getColor(fragment.requireContext(), R.color.brand)
                val bg = ContextCompat.getColor(fragment.requireContext(), R.color.surface_variant)
                (fragment.presetChips.value as Map<QueryRange, TextView>).forEach { (preset, tv) ->
                    val active = preset == selectedPreset
                    tv.backgroundTintList = ColorStateList.valueOf(if (active) selectedBg else bg)
                    tv.setTextColor(ContextCompat.getColor(fragment.requireContext(), if (active) android.R.color.white else R.color.text_primary))
                }
                fragment.binding.actionView.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (selectedPreset == QueryRange.CUSTOM) R.color.brand else R.color.text_secondary,
                    )
                )
                fragment.binding.actionView.text = fragment.formatCustomRange(state)
                // a custom range is only usable when both ends are set and span at most 366 days
                fragment.binding.avatarView.alpha = if (selectedPreset != QueryRange.CUSTOM ||
                    (state.customStart != null && state.customEnd != null && state.customEnd >= state.customStart &&
                        ((state.customEnd - state.customStart) / 86_400_000L).toInt() + 1 <= 366)
                ) 1f else .35f
                // Joins the barcode part, present only when the barcode is not blank, with the
                // range label. The range label is the formatted custom range, or the selected
                // preset chip's text; getValue throws if that preset has no chip in the map.
                val chipText = listOfNotNull(
                    state.barcode.takeIf { it.isNotBlank() }?.let { "${fragment.getString(R.string.query_barcode_label)} $it" },
                    if (selectedPreset == QueryRange.CUSTOM) fragment.formatCustomRange(state) else
                        (fragment.presetChips.value as Map<QueryRange, TextView>).getValue(selectedPreset).text.toString(),
                ).joinToString(" \u00b7 ")
                (fragment.binding.footerView as TextView).text = chipText
                // The fade and slide-in runs only when the drawer opens from a non-visible state.
                // It starts 12 dp above its final place, using the display density, and animates
                // for 160 ms.
                if (state.drawerExpanded && fragment.binding.root.visibility != View.VISIBLE) {
                    fragment.binding.root.alpha = 0f
                    fragment.binding.root.translationY = -fragment.resources.displayMetrics.density * 12
                    fragment.binding.root.animate().alpha(1f).translationY(0f).setDuration(160).start()
                }
                fragment.binding.root.visibility = if (state.drawerExpanded) View.VISIBLE else View.GONE
                // The indicator rotates to 270 degrees when the drawer is open and to 90 degrees
                // when it is closed.
                fragment.binding.chartView.animate().rotation(if (state.drawerExpanded) 270f else 90f).setDuration(160).start()
                fragment.resultAdapter.submitList(items as List<LifeRecordItem>)
                (fragment.binding.emptyState as StateEmptyBinding).root.visibility =
                    if (state.queried && items.isEmpty() && !moreLoading) View.VISIBLE else View.GONE
                val footer = fragment.headerAdapter
                // Returns no footer when the list is empty, or when idle with more pages to fetch;
                // the loading text while a load runs; and the end text otherwise. For example, 20
                // items, not loading, with hasMore false shows the end-reached text.
                val status = when {
                    items.isEmpty() || (!moreLoading && state.hasMore) -> null
                    moreLoading -> R.string.query_loading
                    else -> R.string.list_end_reached
                }
                // the footer row exists only while a status is shown
                if (status != footer.status) {
                    // Row 0 of the footer adapter is inserted when a status appears, removed when
                    // it goes away, and changed when one status replaces another. If nothing
                    // changed, no notify call is made.
                    val hadStatus = footer.status != null
                    val hasStatus = status != null
                    footer.status = status
                    if (!hadStatus && hasStatus) {
                        footer.notifyItemInserted(0)
                    } else if (hadStatus && !hasStatus) {
                        footer.notifyItemRemoved(0)
                    } else if (hadStatus && hasStatus) {
                        footer.notifyItemChanged(0)
                    }
                }
            }
            17 -> {
                // Label 17 renders the stock-in check list. It treats the new rows as reordered
                // when the id lists have the same size and the same set of ids but a different
                // order. For example, a,b,c becoming c,a,b counts as reordered, while a,b becoming
                // a,b,c does not.
                val ui = value as CheckUiState
                val fragment = target as StockInCheckFragment
                val rows = ui.rows
                val adapter = fragment.adapter
                val currentIds = rows.map { it.scanned.item.id }
                // same rows in a new order: keep the first visible row in place after the update
                val reordered = currentIds.size == fragment.lastRowIds.size && currentIds != fragment.lastRowIds &&
                        currentIds.toSet() == fragment.lastRowIds.toSet()
                // The ids are saved before submitting, so the next emission compares against this
                // list.
                fragment.lastRowIds = currentIds
                if (!reordered) {
                    adapter.submitList(rows)
                } else {
                    val lm = fragment.binding.list.layoutManager as? LinearLayoutManager
                    if (lm == null) {
                        adapter.submitList(rows)
                    } else {
                        // Captures the first visible position and its offset below the list's top
                        // padding. After the diff is committed, scrollToPosition restores that
                        // position. An empty list gives position -1, no view and an offset of 0.
                        val firstPos = lm.findFirstVisibleItemPosition()
                        val view = if (firstPos >= 0) lm.findViewByPosition(firstPos) else null
                        val firstTop = if (view != null) view.top - fragment.binding.list.paddingTop else 0
                        adapter.submitList(rows) {
                            fragment.scrollToPosition(firstPos, lm, firstTop)
                        }
                    }
                }
                fragment.binding.progress.text = fragment.getString(R.string.check_progress_fmt, ui.checkedCount, ui.total)
                val undo = ui.lastChecked
                fragment.binding.undoRow.visibility = if (undo == null) View.GONE else View.VISIBLE
                if (undo != null) {
                    fragment.binding.undoText.text =
                        fragment.getString(R.string.check_undo_done_fmt, undo.label, undo.quantity)
                    // The previous hide timer is cancelled first, so only the latest check
                    // controls when the undo row hides. The new timer runs in the view lifecycle
                    // scope and ends with the view.
                    fragment.undoJob?.cancel()
                    fragment.undoJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.hideUndoLater()
                    }
                }
            }
            18 -> {
                // Label 18 fills the stock-out summary the same way label 15 does. A null or blank
                // remark hides the remark layout, and recordTime is updated only for a non-null
                // record.
                val record = value as StockInRecord?
                val fragment = target as StockOutResultFragment
                (fragment.binding.tvSummaryDate as TextView).text = record?.let { DateUtils.formatDateTime(it.createTime) } ?: ""
                (fragment.binding.tvSummaryCount as TextView).text = record?.barcodeCount?.toString() ?: "0"
                (fragment.binding.tvSummaryTotal as TextView).text = record?.totalQuantity?.toString() ?: "0"
                val remark = record?.remark.orEmpty()
                (fragment.binding.layoutRemark as View).visibility = if (remark.isBlank()) View.GONE else View.VISIBLE
                (fragment.binding.tvRemark as TextView).text = remark
                if (record != null) {
                    fragment.recordTime = record.createTime
                }
            }
            19 -> {
                val groupList = value as List<GroupLabel>
                val adapter = target as ProductListAdapter
                // Label 19 builds an id-to-name map and rebinds the adapter only when it differs
                // from the map already held, so repeated equal emissions cost nothing.
                val indexed = groupList.associateBy({ it.id }, { it.name })
                if (indexed != adapter.source) {
                    adapter.source = indexed
                    adapter.notifyDataSetChanged()
                }
            }
            20 -> {
                val products = value as List<Product>
                val fragment = target as StockSummaryFragment
                val currentSort = fragment.getViewModel().mutableSortOrder.value
                // The first emission never counts as a sort change because lastSortOrder starts
                // null.
                val sortChanged = fragment.lastSortOrder != null && fragment.lastSortOrder != currentSort
                fragment.lastSortOrder = currentSort
                val adapter = fragment.adapter
                // When the sort order has changed, the scroll to the top happens in the commit
                // callback, after the new list has been applied.
                adapter.submitList(products) {
                    if (sortChanged) fragment.scrollToTop()
                }
                (fragment.binding.layoutEmpty as StateEmptyBinding).root.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
            }
            21 -> {
                bindValuation(value)
            }
            22 -> {
                val entitlement = value as Entitlement
                val vm = target as MembershipViewModel
                // The membership screen state takes the new entitlement; mask 30 keeps its other fields.
                (vm.planState as MutableStateFlow<app.membership.UiState>).update { old ->
                    app.membership.UiState.copy(old, entitlement, false, null, null, null, 30)
                }
            }
            23 -> {
                val entitlement = value as Entitlement
                val vm = target as ProductViewModel
                // The benefit-compare screen holds no entitlement: on a change it re-reads the plan config.
                (vm.state as MutableStateFlow<Any?>).value = vm.commerce.state.value.planConfig
            }
            else -> {
                // Every label not handled above treats the value as a loading flag and the target
                // as a button. While loading, the button is disabled and shows the verifying text;
                // otherwise it shows the watch-ad text.
                val isLoading = value as Boolean
                val button = target as TextView
                button.isEnabled = !isLoading
                button.setText(if (isLoading) R.string.quota_boost_verifying else R.string.quota_limit_watch_ad)
            }
        }
    }
}
