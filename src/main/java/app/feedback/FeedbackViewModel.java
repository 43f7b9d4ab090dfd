/*
 * Holds the feedback form's state and its one-shot events. state starts unauthenticated, with the
 * FEATURE category, empty content, the images value l5.s_2.a and submitting false.
 * FeedbackFragmentClickListener and FeedbackImageCallback update it, and offer validation and
 * limit messages to events. stateFlow wraps state and eventFlow wraps the channel for readers.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;

import app.account2.AuthRepository;


import app.stocktake2.FeedbackSubmitter;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final kotlinx.coroutines.channels.Channel events;
    public final K5.d_2 eventFlow;
    public final FeedbackSubmitter submitFeedback;
    public final kotlinx.coroutines.flow.MutableStateFlow state;
    public final K5.I_2 stateFlow;

    public FeedbackViewModel(AuthRepository authRepository, FeedbackSubmitter feedbackSubmitter) {
        // Both dependencies are required; a null one throws before any field is set.
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(feedbackSubmitter, "submitFeedback");
        this.authRepository = authRepository;
        this.submitFeedback = feedbackSubmitter;
        this.state = K5.N_2.b(new FeedbackFormState(false, FeedbackCategory.FEATURE, "", l5.s_2.a, false));
        this.stateFlow = new K5.I_2(this.state);
        kotlinx.coroutines.channels.Channel channel = F2.H_2.a(-2, 6, null);
        this.events = channel;
        this.eventFlow = new K5.d_2(channel);
    }
}
