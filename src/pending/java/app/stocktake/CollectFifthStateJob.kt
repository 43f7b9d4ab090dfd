/*
 * Shows each non-null error message from the history view model as a long snackbar, resolving its
 * text through the fragment's context.
 */
package app.stocktake

import com.google.android.material.snackbar.Snackbar
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment

private suspend fun CollectFifthStateJob(fragment: StocktakeHistoryFragment) {
    fragment.viewModel.errorMessage.collect { errorMessage ->
        if (errorMessage == null) return@collect

        Snackbar.make(
            fragment.requireView(),
            errorMessage.resolve(fragment.requireContext()),
            Snackbar.LENGTH_LONG,
        ).show()
    }
}
