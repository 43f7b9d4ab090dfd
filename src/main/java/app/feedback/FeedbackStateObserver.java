/*
 * Collects two flows for the feedback fragment, with kind choosing the role. Kind 0 renders each
 * FeedbackFormState into the fragment's views and image adapter. Any other kind reacts to one-shot
 * FeedbackEvent values with toasts, finishing the activity or starting StatusLoader. The content
 * field, spinner and image list are rewritten only when they differ from what is shown, so the
 * echo of input written back by the text watcher and spinner listener leaves the screen as it is.
 * equals and hashCode delegate to a function reference naming render or onEvent on the fragment.
 */
package app.feedback;

import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.binding.FragmentFeedbackBinding;
import app.coroutines.CoroutineLauncher;
import app.errors.IllegalPresetException;
import kotlinx.coroutines.flow.FlowCollector;
import app.kotlin.collections.FunctionRef;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import flow.CollectionUtils;
import flow.EmptyCertificates;
import app.kotlin.iterables.IterableUtils;
import app.kotlin.reflect.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.LoginStateSource;
import app.shared.DbUtil;
import text.search.StringUtils;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackStateObserver implements FlowCollector, LoginStateSource {
    public final FeedbackFragment fragment;
    public final int kind;

    public FeedbackStateObserver(FeedbackFragment feedbackFragment, int i) {
        this.kind = i;
        this.fragment = feedbackFragment;
    }

    @Override
    public final FunctionRef createFunction() {
        switch (this.kind) {
            case 0: 
                // The signature strings name the method this kind stands for; in this class only
                // equals and hashCode use the returned reference.
                return new FunctionReference(this.fragment, FeedbackFragment.class, "render", "render(Lcom/cyrorio/cyravia/ui/feedback/FeedbackViewModel$UiState;)V");
            default: 
                return new FunctionReference(this.fragment, FeedbackFragment.class, "onEvent", "onEvent(Lcom/cyrorio/cyravia/ui/feedback/FeedbackViewModel$Event;)V");
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: 
                FeedbackFormState feedbackFormState = (FeedbackFormState) obj;
                FeedbackFragment feedbackFragment = this.fragment;
                FragmentFeedbackBinding fragmentFeedbackBinding = feedbackFragment.binding;
                // Every view access re-reads fragment.binding and throws if it is null, so a state
                // delivered after the binding is cleared ends in an exception.
                Intrinsics.checkNotNull(fragmentFeedbackBinding);
                String str = feedbackFormState.content;
                boolean z = feedbackFormState.authenticated;
                String str2 = feedbackFormState.content;
                FeedbackCategory feedbackCategory = feedbackFormState.category;
                ((TextView) fragmentFeedbackBinding.counterView).setText(feedbackFragment.getString(R.string.feedback_content_counter, new Integer(str.length()), 1500));
                FragmentFeedbackBinding fragmentFeedbackBinding2 = feedbackFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding2);
                boolean z2 = feedbackFormState.submitting;
                ((TextView) fragmentFeedbackBinding2.submitButton).setEnabled(!z2 && z && feedbackCategory != null && !StringUtils.isBlank(str2));
                FragmentFeedbackBinding fragmentFeedbackBinding3 = feedbackFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding3);
                ((TextView) fragmentFeedbackBinding3.submitButton).setAlpha(!z2 && z && feedbackCategory != null && !StringUtils.isBlank(str2) ? 1.0f : 0.4f);
                FragmentFeedbackBinding fragmentFeedbackBinding4 = feedbackFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding4);
                ((TextView) fragmentFeedbackBinding4.submitButton).setText(z2 ? R.string.feedback_submitting : R.string.feedback_submit);
                FragmentFeedbackBinding fragmentFeedbackBinding5 = feedbackFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding5);
                Editable text = ((EditText) fragmentFeedbackBinding5.contentInput).getText();
                String obj2 = text != null ? text.toString() : null;
                if (obj2 == null) {
                    obj2 = "";
                }
                // Writing the text back only when it differs keeps the cursor where the user left
                // it, since the state echo of each keystroke matches the field and is skipped;
                // after an outside change the text is replaced and the cursor goes to its end.
                if (!obj2.equals(str2)) {
                    FragmentFeedbackBinding fragmentFeedbackBinding6 = feedbackFragment.binding;
                    Intrinsics.checkNotNull(fragmentFeedbackBinding6);
                    ((EditText) fragmentFeedbackBinding6.contentInput).setText(str2);
                    FragmentFeedbackBinding fragmentFeedbackBinding7 = feedbackFragment.binding;
                    Intrinsics.checkNotNull(fragmentFeedbackBinding7);
                    ((EditText) fragmentFeedbackBinding7.contentInput).setSelection(str2.length());
                }
                // A null category still positions the spinner on FEATURE while the state keeps
                // null, so submit stays disabled until a category is written.
                if (feedbackCategory == null) {
                    feedbackCategory = FeedbackCategory.FEATURE;
                }
                int indexOf = FeedbackCategory.entries.indexOf(feedbackCategory);
                FragmentFeedbackBinding fragmentFeedbackBinding8 = feedbackFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding8);
                if (((Spinner) fragmentFeedbackBinding8.categorySpinner).getSelectedItemPosition() != indexOf) {
                    // CategorySpinnerListener checks this flag and writes nothing while it is set;
                    // the flag is raised only for the duration of this setSelection call.
                    feedbackFragment.suppressSelection = true;
                    FragmentFeedbackBinding fragmentFeedbackBinding9 = feedbackFragment.binding;
                    Intrinsics.checkNotNull(fragmentFeedbackBinding9);
                    ((Spinner) fragmentFeedbackBinding9.categorySpinner).setSelection(indexOf);
                    feedbackFragment.suppressSelection = false;
                }
                List list = feedbackFormState.images;
                // fragment.items remembers the last list rendered, so the adapter gets a new list
                // only when the chosen uris change; edits such as typing skip this step.
                if (!Intrinsics.areEqual(feedbackFragment.items, list)) {
                    feedbackFragment.items = list;
                    ArrayList imageItems = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list));
                    for (Uri uri : (List<Uri>) list) {
                        imageItems.add(new ImageItem(uri));
                    }
                    // Below the image limit an empty "add" cell is appended.
                    List withPlaceholder = CollectionUtils.withPlaceholder(imageItems, list.size() < 5 ? DbUtil.singletonList(new ImageItem(null)) : EmptyCertificates.INSTANCE);
                    feedbackFragment.imageAdapter.submitList(withPlaceholder);
                }
                return unit;
            default: 
                FeedbackEvent event = (FeedbackEvent) obj;
                boolean z3 = event instanceof SubmittedEvent;
                FeedbackFragment feedbackFragment2 = this.fragment;
                if (z3) {
                    feedbackFragment2.showToast(R.string.feedback_submit_ok);
                    // After a successful submit the toast is shown and the hosting activity is
                    // finished.
                    feedbackFragment2.requireActivity().finish();
                } else if (Intrinsics.areEqual(event, CategoryRequired.INSTANCE)) {
                    feedbackFragment2.showToast(R.string.feedback_need_category);
                } else if (Intrinsics.areEqual(event, ContentRequired.INSTANCE)) {
                    feedbackFragment2.showToast(R.string.feedback_need_content);
                } else if (Intrinsics.areEqual(event, ImageLimitReached.INSTANCE)) {
                    feedbackFragment2.showToast(R.string.feedback_image_limit);
                } else if (Intrinsics.areEqual(event, LoginRequired.INSTANCE)) {
                    // StatusLoader starts in the view model's own scope, so the reload is not tied
                    // to this collector, and a toast then explains the requirement.
                    FeedbackViewModel viewModel = feedbackFragment2.getViewModel();
                    CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new StatusLoader(viewModel, null), 3);
                    feedbackFragment2.showToast(R.string.feedback_phone_required);
                } else {
                    // Any event type not matched above throws IllegalPresetException.
                    if (!(event instanceof FeedbackEvent.Toast)) {
                        throw new IllegalPresetException();
                    }
                    String str3 = ((FeedbackEvent.Toast) event).message;
                    // A null or blank message falls back to the generic submit-failed string; the
                    // toast uses the short duration.
                    Toast.makeText(feedbackFragment2.requireContext(), str3 == null || StringUtils.isBlank(str3) ? feedbackFragment2.getString(R.string.feedback_submit_failed) : str3, 0).show();
                }
                return unit;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0: 
                // Both kinds use one rule: the other object must also be a collector and a
                // LoginStateSource, and its function reference must equal this one.
                return (obj instanceof FlowCollector) && (obj instanceof LoginStateSource) && createFunction().equals(((LoginStateSource) obj).createFunction());
            default: 
                return (obj instanceof FlowCollector) && (obj instanceof LoginStateSource) && createFunction().equals(((LoginStateSource) obj).createFunction());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: 
                return createFunction().hashCode();
            default: 
                return createFunction().hashCode();
        }
    }
}
