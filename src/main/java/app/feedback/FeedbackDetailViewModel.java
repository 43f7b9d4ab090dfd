/*
 * Loads a feedback detail by id and publishes the result as FeedbackDetailState through a
 * MutableStateFlow. That flow starts in the loading state with no item. loadDetail updates the
 * state with compare-and-set loops and remembers the last requested id in loadedId. It then passes
 * a FeedbackDetailLoader for that id, with the view model scope, to H5.A_2.n.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;


import androidx.lifecycle.ViewModelKt;
import app.stocktake2.FeedbackRepository;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDetailViewModel extends ViewModel {
    public final FeedbackRepository getFeedbackDetail;
    public final kotlinx.coroutines.flow.MutableStateFlow state;
    public final K5.I_2 stateFlow;
    /**
     * The last id that loadDetail began loading; it is null until the first valid id arrives.
     */
    public Long loadedId;

    public FeedbackDetailViewModel(FeedbackRepository feedbackRepository) {
        Intrinsics.checkNotNullParameter(feedbackRepository, "getFeedbackDetail");
        this.getFeedbackDetail = feedbackRepository;
        this.state = K5.N_2.b(new FeedbackDetailState(true, null, false, false));
        this.stateFlow = new K5.I_2(this.state);
    }

    public final void loadDetail(long id, boolean force) {
        kotlinx.coroutines.flow.MutableStateFlow state = this.state;
        // Ids of zero or below are never fetched. The state becomes notFound with loading false,
        // item and failed are kept, and loadedId stays unchanged.
        if (id <= 0) {
            Object previous;
            do {
                // Retries until no other writer changed the state between the read and the
                // compare-and-set.
                previous = state.getValue();
            } while (!state.compareAndSet(previous, FeedbackDetailState.copy((FeedbackDetailState) previous, false, null, true, false, 10)));
            return;
        }
        // A forced call, such as the retry button, always reloads.
        if (!force) {
            Long loadedId = this.loadedId;
            // Skip reloading an id that is already loaded successfully
            if (loadedId != null && loadedId.longValue() == id) {
                FeedbackDetailState feedbackDetailState = (FeedbackDetailState) state.getValue();
                if (!feedbackDetailState.failed && !feedbackDetailState.notFound && feedbackDetailState.item != null) {
                    return;
                }
            }
        }
        // Mask 2 keeps the current item while setting loading true and clearing notFound and
        // failed.
        this.loadedId = Long.valueOf(id);
        Object previous;
        do {
            previous = state.getValue();
        } while (!state.compareAndSet(previous, FeedbackDetailState.copy((FeedbackDetailState) previous, true, null, false, false, 2)));

        H5.A_2.n(ViewModelKt.getViewModelScope(this), null, new FeedbackDetailLoader(this, id, null), 3);
    }
}
