/*
 * Handles the two buttons of the feedback detail screen. Action 0 forwards to the back-press
 * dispatcher reached through fragment.P(), and any other action retries the load. The retry reads
 * the current FeedbackDetailState from the fragment's view model. Only when that state is marked
 * failed does it call loadDetail with force true, which bypasses the already-loaded-id check.
 */
package app.feedback;

import android.view.View;

import com.cyrorio.cyravia.ui.feedback.FeedbackDetailFragment;

public final class FeedbackDetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes back, and every other value retries.
     */
    public final int action;
    public final FeedbackDetailFragment fragment;

    public FeedbackDetailClickListener(FeedbackDetailFragment feedbackDetailFragment, int action) {
        this.action = action;
        this.fragment = feedbackDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FeedbackDetailFragment feedbackDetailFragment = this.fragment;
                feedbackDetailFragment.P().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                FeedbackDetailFragment feedbackDetailFragment2 = this.fragment;
                // Retry only after a failed load
                if (((FeedbackDetailState) ((FeedbackDetailViewModel) feedbackDetailFragment2.viewModel.getValue()).stateFlow.a.getValue()).failed) {
                    ((FeedbackDetailViewModel) feedbackDetailFragment2.viewModel.getValue()).loadDetail(feedbackDetailFragment2.feedbackId, true);
                    return;
                }
                return;
        }
    }
}
