/*
 * Both routines here wait 300 ms, run a keyword search and list the matching products in a
 * dropdown popup under a barcode field. Each builds the popup and its binding once and reuses them
 * on later calls. The fragment extension keeps them in the fragment's suggestPopup and
 * suggestPopupBinding, checks isResultShown before and after the search, and limits the list
 * height to the room left below the field. The task class keeps them in shared Ref holders instead
 * and checks the isClosed flag around the search in the same way.
 */
package app.scan

import app.databinding.SuggestionPopupBinding
import app.inventory.Product
import app.inventory.ui.SuggestionItem
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrorio.cyravia.ui.scan.ScanFragment
import kotlinx.coroutines.delay
import app.dialog.DialogManualStockInBinding
import app.inventory.ui.ProductListAdapter
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Fetches suggestions, then shows and refreshes the anchored popup list. */
suspend fun ScanFragment.suggestionPopUp(
    keyword: String,
    context: Context,
    search: suspend (String) -> List<Product>,
) {
    // The pause is cancellable, so if this coroutine is cancelled here, for example by a newer
    // keystroke, no search runs.
    delay(300)
    if (!isResultShown) {
        val products = search(keyword)
        val items = products.map { SuggestionItem(it, keyword) }
        // This is checked again because the search suspends, and a result may have been shown
        // while it ran.
        if (!isResultShown) {
            // An empty list, or a field that is detached or not yet measured (width 0), falls to
            // the else branch, which dismisses any open popup.
            if (items.isNotEmpty() &&
                binding.etScanBarcode.isAttachedToWindow &&
                binding.etScanBarcode.width > 0
            ) {
                suggestionAdapter.submitList(items)
                var popupView = suggestPopupBinding
                if (popupView == null) {
                    popupView = SuggestionPopupBinding.inflate(LayoutInflater.from(context))
                    popupView.rvSuggestions.layoutManager = LinearLayoutManager(context)
                    popupView.rvSuggestions.adapter = suggestionAdapter
                    suggestPopupBinding = popupView
                }
                var popup = suggestPopup
                if (popup == null) {
                    popup = PopupWindow(
                        popupView.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        isOutsideTouchable = true
                        isFocusable = false
                        elevation = context.resources.displayMetrics.density * 6f
                    }
                    suggestPopup = popup
                }
                val loc = IntArray(2)
                binding.etScanBarcode.getLocationOnScreen(loc)
                val visibleFrame = Rect()
                binding.etScanBarcode.rootView.getWindowVisibleDisplayFrame(visibleFrame)
                val density = context.resources.displayMetrics.density
                // Space is the pixel gap between the field's bottom edge and the bottom of the
                // visible frame, minus an 8 dp margin; e.g. frame bottom 1800, field top 1000,
                // height 120, density 3 gives 1800 - 1120 - 24 = 656.
                val space = (visibleFrame.bottom - (loc[1] + binding.etScanBarcode.height) -
                    8f * density).toInt()
                if (space > 0) {
                    // With density 3 the cap is 960 px, so space 656 gives the list a fixed 656 px
                    // height, while space 1000 lets it wrap its content.
                    val maxH = (320 * density).toInt()
                    popupView.rvSuggestions.layoutParams = popupView.rvSuggestions.layoutParams.apply {
                        height = if (space >= maxH) ViewGroup.LayoutParams.WRAP_CONTENT else space
                    }
                    // A popup that is already showing is only re-anchored and resized to the
                    // field's current width; showAsDropDown runs only when it is not showing.
                    if (popup.isShowing) {
                        popup.update(
                            binding.etScanBarcode,
                            binding.etScanBarcode.width,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    } else {
                        popup.width = binding.etScanBarcode.width
                        popup.showAsDropDown(binding.etScanBarcode)
                    }
                } else {
                    // There is no room below the field, so the popup is hidden rather than shown
                    // with zero or negative height.
                    suggestPopup?.dismiss()
                }
            } else {
                suggestPopup?.dismiss()
            }
        }
    }
}

/**
 * The manual stock-in dialog's barcode suggestions (launched by [SearchTextWatcher]): after a short pause the
 * products matching [keyword] are listed in a popup under the dialog's barcode field. The popup and its view are
 * built once and kept in [popupRef] / [popupViewRef] (the dialog clears both on dismiss); no match hides it.
 */
class SuggestionPopupTask(
    private val isClosed: Ref.BooleanRef,
    private val search: ScanCodeQueryRunner,
    private val keyword: String,
    private val binding: DialogManualStockInBinding,
    private val popupRef: Ref.ObjectRef<Any?>,
    private val adapter: ProductListAdapter,
    private val popupViewRef: Ref.ObjectRef<Any?>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        // Checking the shared flag before and after the suspended search keeps a closed dialog
        // from getting a popup.
        if (isClosed.element) return
        val products = search(keyword)
        if (isClosed.element) return
        val anchor = binding.etManualBarcode
        // No match, or an anchor that is detached or has no width yet, hides any popup already
        // shown and stops here.
        if (products.isEmpty() || !anchor.isAttachedToWindow || anchor.width <= 0) {
            (popupRef.element as PopupWindow?)?.dismiss()
            return
        }
        adapter.submitList(products.map { SuggestionItem(it, keyword) })
        // The casts assume the refs hold only a SuggestionPopupBinding and a PopupWindow or null;
        // a new one is stored back so the next keystroke reuses it.
        val popupView = popupViewRef.element as SuggestionPopupBinding?
            ?: SuggestionPopupBinding.inflate(LayoutInflater.from(context)).also {
                it.rvSuggestions.layoutManager = LinearLayoutManager(context)
                it.rvSuggestions.adapter = adapter
                popupViewRef.element = it
            }
        val popup = popupRef.element as PopupWindow?
            ?: PopupWindow(popupView.root, anchor.width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
                // Not focusable, so the barcode field keeps the keyboard.
                isFocusable = false
                popupRef.element = this
            }
        // A showing popup is moved and resized to the anchor; otherwise the width is set before
        // the first drop-down show.
        if (popup.isShowing) {
            popup.update(anchor, anchor.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            popup.width = anchor.width
            popup.showAsDropDown(anchor)
        }
    }
}
