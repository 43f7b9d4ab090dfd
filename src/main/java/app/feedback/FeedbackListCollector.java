/*
 * Feeds flow values into FeedbackListFragment. With kind 0, each emitted FeedbackListUiState
 * updates the adapter and the empty text; with any other kind, each emitted FeedbackListEvent is
 * handled as a one-off event. getFunctionDelegate names the fragment method the collector stands
 * for, render or onEvent, and equals and hashCode compare that delegate rather than object
 * identity, so two collectors for the same fragment and kind compare equal when their delegates
 * do.
 */
package app.feedback;

import android.widget.Toast;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment;

import data.FragmentFeedbackListBinding;
import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class FeedbackListCollector implements FlowCollector, FunctionAdapter {
    /**
     * 0 selects UI-state handling; every other value selects event handling, both in emit and in
     * getFunctionDelegate.
     */
    public final int kind;
    public final FeedbackListFragment fragment;

    public FeedbackListCollector(FeedbackListFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Function getFunctionDelegate() {
        // A new delegate object is built on each call, so equality rests on how y5.a_2 compares
        // its instances, not on reference identity.
        switch (this.kind) {
            case 0:
                return new y5.a_2(fragment, FeedbackListFragment.class, "render", "render(Lcom/cyrorio/cyravia/ui/feedback/FeedbackListViewModel$UiState;)V");
            default:
                return new y5.a_2(fragment, FeedbackListFragment.class, "onEvent", "onEvent(Lcom/cyrorio/cyravia/ui/feedback/FeedbackListViewModel$Event;)V");
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                FeedbackListUiState feedbackListUiState = (FeedbackListUiState) obj;
                FeedbackListFragment feedbackListFragment = fragment;
                // The adapter receives the new list first. The empty text is then shown (0) only
                // when loading is false and the list is empty, and gone (8) otherwise; e.g.
                // loading true with no items keeps it hidden. checkNotNull throws if the view
                // binding has been cleared.
                feedbackListFragment.feedbackAdapter.submitList(feedbackListUiState.items);
                FragmentFeedbackListBinding fragmentFeedbackBinding = feedbackListFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding);
                fragmentFeedbackBinding.emptyText.setVisibility((feedbackListUiState.loading || !feedbackListUiState.items.isEmpty()) ? 8 : 0);
                break;
            default:
                FeedbackListEvent feedbackListEvent = (FeedbackListEvent) obj;
                FeedbackListFragment feedbackListFragment2 = fragment;
                feedbackListFragment2.getClass();
                // LoadFailed is the only event handled; any other value throws
                // NoWhenBranchMatchedException instead of being ignored.
                if (!Intrinsics.areEqual(feedbackListEvent, FeedbackListEvent.LoadFailed)) {
                    throw new NoWhenBranchMatchedException();
                }
                Toast.makeText(feedbackListFragment2.requireContext(), R.string.feedback_list_load_failed, Toast.LENGTH_SHORT).show();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches are identical: the other object must also be a FlowCollector and a
                // FunctionAdapter, and its delegate must be equal.
                return (obj instanceof FlowCollector) && (obj instanceof FunctionAdapter) && getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return (obj instanceof FlowCollector) && (obj instanceof FunctionAdapter) && getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
