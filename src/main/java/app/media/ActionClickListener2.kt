/*
 * Routes clicks from many dialogs, popups, list rows and cards through one View.OnClickListener.
 * Each instance stores an integer kind and three untyped slots, fixed at construction, and onClick
 * picks a branch by kind. Dialog branches dismiss the dialog, then pass the chosen value to a
 * callback. Popup branches dismiss the popup, then write the choice into a fragment's view model.
 * Row branches open product info. The rest start activities, print, edit saved phone history or
 * copy an invite to the clipboard.
 */
package app.media

import app.media.WheelDate as CalendarDate
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import login.loadPhoneHistory
import binding2.CheckRowBinding as LoginCheckRow
import binding2.EditTextBinding as LoginPhoneField
import binding2.ApiCallWrapper as ViewHolderHolder
import app.database.migration.StockInItemDao
import receipt.OrderKind
import receipt.OrderDocument as StockOrderDocument
import app.printing.OrderPrintAdapter
import app.inventory.ui.ProductEditCallback
import app.inventory.Product
import app.inventory.ProductSearchCriteria
import app.inventory.StockInItem
import app.inventory.StockLifeRecord
import app.inventory.StockSummaryItem
import app.inventory.UnpricedProduct
import app.scan.ProductViewHolder
import app.shared.DbUtil
import app.shelflife.DeferredActionRunner
import app.shelflife.HomeNoticeCard
import app.shelflife.ShelfLifeUtils
import app.shelflife2.BatchMode
import app.shelflife2.FlushOnceSync
import app.result.jobs.ResultViewHolder as OrderHolder
import app.stocksummary.SortOrder
import app.stocksummary.StockSummaryViewHolder
import app.team.RenameTeamAction
import app.team.ResourceMessage
import app.team.TeamItem
import app.account2.TeamWithMembers
import app.stockout.coroutines.WeekViewHolder
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.data.remote.dto.InviteResponse
import app.hilt.util.StockDialogs
import com.cyrorio.cyravia.ui.document.PrintPreviewFragment
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import com.cyrorio.cyravia.ui.inventory.InventoryFragment
import app.hilt.util.UiUtils
import com.cyrorio.cyravia.ui.login.LoginActivity
import com.cyrorio.cyravia.ui.login.LoginFragment
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment
import com.cyrorio.cyravia.ui.team.TeamManageFragment
import com.cyrorio.cyravia.ui.tutorial.TutorialManager
import com.cyrorio.cyravia.ui.valuation.InventoryValuationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Calendar

/**
 * One listener type for many click targets: kind picks the branch, and each branch casts primary,
 * secondary and extra to its own types. A kind paired with other argument types fails with
 * ClassCastException on click.
 */
class ActionClickListener2 : View.OnClickListener {
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val extra: Any?

    constructor(dialog: AnimatedDialog, callback: Function1<*, *>, extra: Any?, kind: Int) {
        // Puts the dialog in primary and the callback in secondary, the layout that kinds 2, 3 and
        // 8 read; kinds 1, 7 and 10 expect their callback in extra.
        this.kind = kind
        primary = dialog
        secondary = callback
        this.extra = extra
    }

    /**
     * Fixes kind to 20 and places each argument in the slot that branch 20 casts it from.
     */
    constructor(fragment: TeamManageFragment, response: InviteResponse, dialog: AnimatedDialog) {
        kind = 20
        secondary = fragment
        extra = response
        primary = dialog
    }

    /**
     * The parameter order is secondary, then primary, so callers must follow this order rather
     * than the slot declaration order.
     */
    constructor(secondary: Any?, primary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
        this.extra = extra
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val countdownSeconds = secondary as Ref.IntRef
                val proceed = extra as DeferredActionRunner
                val dialog = primary as AnimatedDialog
                // The IntRef is shared with the code counting down, so clicks before it reaches
                // zero are ignored and the dialog stays open.
                if (countdownSeconds.element <= 0) {
                    dialog.dismiss()
                    proceed()
                }
            }
            1 -> {
                val checkBox = secondary as LoginCheckRow
                val callback = extra as (Boolean) -> Unit
                val dialog = primary as AnimatedDialog
                // Reads the check state before dismissing, so the callback gets the value that was
                // shown when the user confirmed.
                val checked = checkBox.checkBox.isChecked
                dialog.dismiss()
                callback(checked)
            }
            2 -> {
                val callback = secondary as (List<CalendarDate>) -> Unit
                val selectedDates = extra as Set<CalendarDate>
                val dialog = primary as AnimatedDialog
                dialog.dismiss()
                // Hands the callback a list copy of the set, in the set's iteration order.
                callback(selectedDates.toList())
            }
            3 -> {
                val callback = secondary as (Long) -> Unit
                val selectedDate = extra as Ref.ObjectRef<CalendarDate?>
                val dialog = primary as AnimatedDialog
                val calendar = Calendar.getInstance ()
                // Casting to the non-null type throws if no date was chosen.
                val selected = selectedDate.element as CalendarDate
                // Calendar months are zero-based, so a month value of 3 becomes index 2, which is
                // March.
                calendar.set(selected.year, selected.month - 1, selected.day, 0, 0, 0)
                // Calendar.getInstance carries the current milliseconds, and set() does not clear
                // them, so without this line the result would be off from midnight by up to 999
                // ms.
                calendar.set(Calendar.MILLISECOND, 0)
                val millis = calendar.getTimeInMillis()
                TutorialManager.setFlag("shelf_date_confirmed", true)
                dialog.dismiss()
                callback(millis)
            }
            4 -> {
                val fragment = secondary as PrintPreviewFragment
                val order = primary as StockOrderDocument
                val customerName = extra as String
                val context = fragment.requireContext()
                val existingCode = fragment.getViewModel().previewState.value as Boolean
                // Rebuilds the order with the customer name only when the preview state is true
                // and the name has non-space text; otherwise the order prints unchanged.
                val checks = if (existingCode && !customerName.isBlank()) {
                    StockOrderDocument(order.kind, order.createdAtMillis, order.lines, order.remark, customerName)
                } else {
                    order
                }
                // The title depends only on whether the order kind is STOCK_OUT.
                val title = if (checks.kind == OrderKind.STOCK_OUT) "出库单" else "入库单"
                (context.getSystemService(Context.PRINT_SERVICE) as PrintManager).print(title, OrderPrintAdapter(checks), PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build())
            }
            5 -> {
                val context = secondary as Context?
                val product = primary as Product?
                val stockLife = extra as StockLifeRecord
                // Throws if the context is null. Product fields may be null, but the barcode
                // always comes from the record.
                DbUtil.showProductInfo(context!!, product?.imageUrl, stockLife.barcode, product?.name, product?.spec)
            }
            6 -> {
                val fragment = secondary as ShelfLifeCalendarFragment
                val card = primary as HomeNoticeCard
                // Unwrapped before the card type is checked, so a null trailing view throws for
                // every card type, not just the sync card.
                val arrow = (extra as ViewHolderHolder).trailingView!!
                // This branches on the ordinal, so reordering the card type constants changes the
                // action each card runs. Ordinals above 4 throw.
                when (card.type.ordinal) {
                    0 -> {
                        val context = fragment.requireContext()
                        val intent = ShelfLifeUtils.newAllShelfLifeIntent(context, true)
                        fragment.startActivity(intent)
                    }
                    1 -> {
                        fragment.viewModel.sync.run()
                        Toast.makeText(fragment.requireContext(), R.string.sync_started, Toast.LENGTH_SHORT).show()
                        // Cancelling first stops a spin that is still running. rotationBy adds to
                        // the current rotation, so repeated taps keep turning the arrow rather
                        // than resetting it.
                        arrow.animate().cancel ()
                        arrow.animate().rotationBy(360.0f).setDuration(1500L).start()
                    }
                    2 -> {
                        // Nothing runs without a draft.
                        if (card.draftId > 0) {
                            // Passes the user key and a runner wrapping this card and fragment to
                            // the alert helper.
                            fragment.alertHelper.runAction(fragment.internalSessionPrefs.userKey(), DeferredActionRunner(card, 0, fragment))
                        }
                    }
                    3 -> {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        fragment.startActivity(intent)
                    }
                    4 -> {
                        val intent = StockDialogs.membershipIntent(fragment.requireContext())
                        fragment.startActivity(intent)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                val field = secondary as LoginPhoneField
                val callback = extra as (String) -> Unit
                val dialog = primary as AnimatedDialog
                // A null text becomes empty. After trimming, an empty or all-space entry only
                // closes the dialog and never reaches the callback.
                val phone = field.input.text ?: ""
                val entered = phone.toString().trim()
                dialog.dismiss()
                if (entered.isNotEmpty()) {
                    callback(entered)
                }
            }
            8 -> {
                val callback = secondary as ProductEditCallback
                val selectedMonths = extra as Set<CalendarDate>
                val dialog = primary as AnimatedDialog
                dialog.dismiss()
                callback(selectedMonths.toList())
            }
            9 -> {
                val popup = secondary as PopupWindow
                val fragment = primary as InventoryFragment
                val criteria = extra as ProductSearchCriteria
                popup.dismiss()
                val liveData = fragment.getViewModel().sortOrder
                // Assigning only on a real change keeps observers from getting the same criteria
                // again.
                if (liveData.value != criteria) {
                    liveData.value = criteria
                }
            }
            10 -> {
                val code = secondary as Ref.ObjectRef<String>
                val callback = extra as ProductEditCallback
                val dialog = primary as AnimatedDialog
                // An empty code leaves the dialog open and does not call the callback.
                if (code.element.length != 0) {
                    dialog.dismiss()
                    callback(code.element)
                }
            }
            11 -> {
                val refreshSelection = extra as Ref.ObjectRef<(() -> Unit)?>
                val selected = secondary as Ref.ObjectRef<String?>
                val item = primary as String
                // The selection is stored before refresh runs so the refresh sees the new item. If
                // the refresh ref was never set, this throws UninitializedPropertyAccessException.
                selected.element = item
                val refresh = refreshSelection.element
                    ?: throw UninitializedPropertyAccessException("lateinit property refreshSelection has not been initialized")
                refresh()
            }
            12 -> {
                val fragment = secondary as LoginFragment
                val popup = extra as PopupWindow
                val phone = primary as String
                val context = fragment.requireContext()
                val trimmed = phone.trim()
                // Drops every saved entry equal to the trimmed phone and rewrites the list as one
                // comma-joined string. apply() writes in the background.
                val updated = loadPhoneHistory(context).filter { it != trimmed }
                context.applicationContext.getSharedPreferences("login_phone_history", Context.MODE_PRIVATE).edit()
                    .putString("phones", updated.joinToString(",")).apply()
                // With no phones left, the fragment's current history popup is closed. Otherwise
                // the popup passed in is refilled with the remaining list.
                if (updated.isEmpty()) {
                    val currentPopup = fragment.phoneHistoryPopup
                    if (currentPopup != null) {
                        currentPopup.dismiss()
                    }
                } else {
                    fragment.populatePhoneHistory(popup, updated)
                }
            }
            13 -> {
                val holder = secondary as OrderHolder
                val product = primary as Product?
                val item = extra as StockInItem
                // Kinds 13, 14, 16 and 17 differ only in holder and item type; each takes its
                // context from the row's root view.
                val context = holder.binding.root.context
                DbUtil.showProductInfo(context, product?.imageUrl, item.barcode, product?.name, product?.spec)
            }
            14 -> {
                val holder = secondary as ProductViewHolder
                val product = primary as Product?
                val item = extra as StockInItem
                val context = holder.binding.root.context
                DbUtil.showProductInfo(context, product?.imageUrl, item.barcode, product?.name, product?.spec)
            }
            15 -> {
                val popup = secondary as PopupWindow
                val fragment = primary as ShelfLifeFragment
                val batchMode = extra as BatchMode
                popup.dismiss()
                val viewModel = fragment.getViewModel()
                val modeFlow = viewModel.filterFlow
                // Nothing happens when the mode is unchanged. Switching to DAY while more data
                // remains starts a load, unless a load job is still active, so at most one runs at
                // a time.
                if (modeFlow.value != batchMode) {
                    modeFlow.value = batchMode
                    if (batchMode == BatchMode.DAY && (viewModel.hasMoreFlow.value as Boolean)) {
                        val job = viewModel.loadJob
                        if (job == null || !job.isActive) {
                            // Saved in loadJob so the next click's isActive check sees this job.
                            viewModel.loadJob = viewModel.viewModelScope.launch(
                                block = { FlushOnceSync(viewModel.pollJob, viewModel) }
                            )
                        }
                    }
                }
            }
            16 -> {
                val holder = secondary as WeekViewHolder
                val product = primary as Product?
                val item = extra as StockInItem
                val context = holder.binding.root.context
                DbUtil.showProductInfo(context, product?.imageUrl, item.barcode, product?.name, product?.spec)
            }
            17 -> {
                val holder = secondary as StockSummaryViewHolder
                val product = primary as Product?
                val item = extra as StockSummaryItem
                val context = holder.binding.root.context
                DbUtil.showProductInfo(context, product?.imageUrl, item.barcode, product?.name, product?.spec)
            }
            18 -> {
                val popup = secondary as PopupWindow
                val fragment = primary as StockSummaryFragment
                val sortOrder = extra as SortOrder
                popup.dismiss()
                val mutableLiveData = fragment.getViewModel().mutableSortOrder
                // Unlike kinds 9 and 15, this assigns even when the order is unchanged, so
                // observers are notified every time.
                mutableLiveData.value = sortOrder
            }
            19 -> {
                val fragment = secondary as TeamManageFragment
                val profile = primary as TeamItem
                val input = extra as StockInItemDao
                val viewModel = fragment.getViewModel()
                val storeId = profile.team.store.id
                // The name is trimmed before its length is checked: "  " becomes empty and gets
                // the empty message, and 65 or more characters get the too-long message.
                val text = (input.nameInput as EditText).text
                val rawName = if (text != null) text.toString() else ""
                val name = rawName.trim()
                if (name.length in 1..64) {
                    // A second rename is not launched while one is in progress; valid names
                    // entered meanwhile are dropped without a message.
                    if (!viewModel.stateFlowSource.value.renaming) {
                        viewModel.viewModelScope.launch(
                            block = RenameTeamAction(viewModel, storeId, name, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    viewModel.eventChannel.tryEmit(ResourceMessage(if (name.isEmpty()) R.string.team_rename_empty else R.string.team_rename_too_long))
                }
            }
            20 -> {
                val fragment = secondary as TeamManageFragment
                val response = extra as InviteResponse
                val dialog = primary as AnimatedDialog
                val teams = fragment.getViewModel().stateFlowSource.value.teams as List<TeamWithMembers>
                // The first team whose store id matches the invite is used. With no match, the
                // store name in the message is empty.
                val matchingTeam = teams.firstOrNull { team ->
                    team.store.id == response.storeId
                }
                val storeName = matchingTeam?.store?.name ?: ""
                val expireAt = response.expireAt
                // Replaces the T separator with a space and keeps 16 characters, so a value laid
                // out as yyyy-MM-ddTHH:mm:ss keeps the date plus hours and minutes. A null expiry
                // leaves that part empty.
                val expireDate = if (expireAt != null) expireAt.replace('T', ' ').take(16) else null
                val expireText = expireDate ?: ""
                val message = fragment.getString(R.string.team_share_fmt, storeName, response.code, expireText)
                val context = fragment.requireContext()
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.team_invite_title), message))
                // Copies and confirms before dismissing, so the toast appears even as the dialog
                // closes.
                fragment.showToast(fragment.getString(R.string.team_invite_copied))
                dialog.dismiss()
            }
            else -> {
                // Every kind outside 0 to 20 reaches this branch, which opens the edit screen for
                // the unpriced product's id.
                val fragment = secondary as InventoryValuationFragment
                val context = primary as Context
                val unpricedProduct = extra as UnpricedProduct
                val intent = UiUtils.productEditIntent(context, unpricedProduct.productId)
                fragment.startActivity(intent)
            }
        }
    }
}
