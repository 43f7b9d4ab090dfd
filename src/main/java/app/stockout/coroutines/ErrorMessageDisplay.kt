/*
 * Shows an error message, parsed as HTML, in the scan fragment's error text, or hides that view
 * when the message is null.
 */
package app.stockout.coroutines

import android.view.View
import app.media.htmlSpanned
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment
import kotlinx.coroutines.delay

class ErrorMessageDisplay(
    val f: StockOutScanFragment
) {
    suspend fun run(it: String?) {
        // A null message only hides the view. Any other message stays visible until the view model
        // value is reset below.
        if (it == null) f.binding.errorText.visibility = View.GONE else {
            f.binding.errorText.text = it.htmlSpanned()
            f.binding.errorText.visibility = View.VISIBLE
            // The message is cleared again after five seconds
            delay(5000)
            f.viewModel._errorMessage.value = null
        }
    }


}
