/*
 * Handles the print preview screen's buttons by mode: 0 closes the hosting activity, 1 flips the
 * preview option and reloads, and any other mode reloads the document.
 */
package app.printing;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.cyrorio.cyravia.ui.document.PrintPreviewFragment;

public final class PrintPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final PrintPreviewFragment fragment;

    public PrintPreviewClickListener(PrintPreviewFragment printPreviewFragment, int i) {
        this.mode = i;
        this.fragment = printPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.requireActivity().finish();
                break;
            case 1:
                PrintPreviewFragment printPreviewFragment = this.fragment;
                DocumentViewModel viewModel = printPreviewFragment.getViewModel();
                // The new value is the negation of what previewFlow holds now, and it is written
                // to previewState.
                Boolean bool = (Boolean) printPreviewFragment.getViewModel().previewFlow.getValue();
                boolean z = !bool.booleanValue();
                MutableStateFlow mutableStateFlow = viewModel.previewState;
                // The value is written and the view model refreshed only when the value actually
                // changes, so a click that would set the same value does not reload.
                if (((Boolean) mutableStateFlow.getValue()).booleanValue() != z) {
                    mutableStateFlow.setValue(Boolean.valueOf(z));
                    viewModel.refresh();
                }
                break;
            default:
                this.fragment.getViewModel().refresh();
                break;
        }
    }
}
