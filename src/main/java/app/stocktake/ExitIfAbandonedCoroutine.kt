/*
 * Finishes the hosting activity, first showing a short abandoned-stocktake toast when the view
 * model reports a blank draft.
 */
package app.stocktake

import android.widget.Toast
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment

internal suspend fun StocktakeCountFragment.exitIfAbandoned() {
    if (viewModel.isDraftBlank()) {
        Toast.makeText(
            requireContext(),
            getString(R.string.stocktake_abandoned),
            Toast.LENGTH_SHORT
        ).show()
    }
    requireActivity().finish()
}
