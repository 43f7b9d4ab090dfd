/*
 * Turns a spinner pick into a change of the feedback view model's state: the position selects a
 * category from the list given at construction, and that category is written into the form state.
 * FeedbackStateObserver raises the fragment's suppressSelection flag around its own setSelection
 * call, and picks seen while the flag is set are not written back.
 */
package app.feedback;

import android.view.View;
import android.widget.AdapterView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;

public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EnumEntries categories;
    public final FeedbackFragment fragment;

    public CategorySpinnerListener(FeedbackFragment feedbackFragment, EnumEntries list) {
        this.fragment = feedbackFragment;
        this.categories = list;
    }


    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        FeedbackFragment feedbackFragment = this.fragment;
        if (!feedbackFragment.suppressSelection) {
            FeedbackViewModel viewModel = feedbackFragment.getViewModel();
            FeedbackCategory feedbackCategory = (FeedbackCategory) this.categories.get(i);
            Intrinsics.checkNotNullParameter(feedbackCategory, "category");
            MutableStateFlow stateFlow = viewModel.state;
            // Compare-and-set retry: each pass rereads the state and swaps in a copy carrying the
            // picked category, so an update made by another writer between read and swap is not
            // lost.
            while (true) {
                Object value = stateFlow.getValue();
                FeedbackFormState feedbackFormState = (FeedbackFormState) value;
                if (stateFlow.compareAndSet(value, FeedbackFormState.copy(feedbackFormState, false, feedbackCategory, null, null, false, 29))) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
