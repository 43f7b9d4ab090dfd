/*
 * Handles the feedback form's two buttons. Id 0 forwards to the back-press dispatcher reached
 * through fragment.P(), and any other id submits. Submitting validates the current
 * FeedbackFormState and offers the first failed check as an event on the view model's events
 * channel. If every check passes, it marks the form as submitting and passes a FeedbackSubmitTask,
 * with the view model scope, to H5.A_2.n.
 */
package app.feedback;

import android.view.View;


import androidx.lifecycle.ViewModelKt;
import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;

public final class FeedbackFragmentClickListener implements View.OnClickListener {
    public final int id;
    public final FeedbackFragment fragment;

    public FeedbackFragmentClickListener(final FeedbackFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            case 0: {
                FeedbackFragment feedbackFragment = this.fragment;
                feedbackFragment.P().getOnBackPressedDispatcher().onBackPressed();
            } return;
            default: {
                FeedbackViewModel viewModel = this.fragment.getViewModel();
                kotlinx.coroutines.channels.Channel events = viewModel.events;
                kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                FeedbackFormState state2 = (FeedbackFormState) state.getValue();
                // Taps while a submission is in progress do nothing.
                if (!state2.submitting) {
                    FeedbackCategory category = state2.category;
                    // Checks run in a fixed order: category, then content, then login. Only the
                    // first failure is offered as an event.
                    if (category == null) {
                        events.offer(CategoryRequired.INSTANCE);
                    } else if (G5.e.l0(state2.content)) {
                        events.offer(ContentRequired.INSTANCE);
                    } else if (!state2.authenticated) {
                        events.offer(LoginRequired.INSTANCE);
                    } else {
                        Object previous;
                        // Mask 15 keeps every field but sets submitting true, so a second tap is
                        // ignored by the check above before the task starts.
                        while (!state.compareAndSet(previous = state.getValue(), FeedbackFormState.copy((FeedbackFormState) previous, false, null, null, null, true, 15))) {}
                        // The task receives state2, the snapshot read before submitting was set.
                        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new FeedbackSubmitTask(viewModel, category, state2, null), 3);
                    }
                }
            } return;
        }
    }
}
