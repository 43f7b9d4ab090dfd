/*
 * Holds the feedback list screen's state and one-off events. mutableState starts as an empty,
 * not-loading FeedbackListUiState, and state and eventFlow are built from mutableState and the
 * events channel for outside readers.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;

import app.stocktake2.ListFetcher;
import app.util.ViewUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 反馈列表页 ViewModel。
 */
public final class FeedbackListViewModel extends ViewModel {
    public final ListFetcher repository;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableState;
    public final K5.I_2 state;
    public final kotlinx.coroutines.channels.Channel events;
    public final K5.d_2 eventFlow;

    public FeedbackListViewModel(ListFetcher listMyFeedback) {
        // listMyFeedback must not be null; it is kept as repository.
        Intrinsics.checkNotNullParameter(listMyFeedback, "listMyFeedback");
        this.repository = listMyFeedback;
        kotlinx.coroutines.flow.MutableStateFlow mutableState = K5.N_2.b(new FeedbackListUiState(EmptyList.INSTANCE, false));
        this.mutableState = mutableState;
        this.state = new K5.I_2(mutableState);
        kotlinx.coroutines.channels.Channel channel = ViewUtils.createChannel(-2, 6, null);
        this.events = channel;
        this.eventFlow = new K5.d_2(channel);
    }
}
