/*
 * Runs a StockInObserver whenever the view lifecycle reaches STARTED and cancels it below STARTED;
 * the call suspends until that lifecycle is destroyed.
 */
package app.stockin.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.stockin.StockInFragment

suspend inline fun StockInFragment.collectWhenStarted()  {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { StockInObserver(this@collectWhenStarted, null).invoke(this, null) }
}
