/*
 * Receives image Uris for the feedback form: id 0 removes a tapped image, and any other id adds a
 * picked one. Both paths update the view model's MutableStateFlow through compare-and-set loops
 * that rebuild images from the latest state. Mask 23 makes each update replace only images. Adding
 * is capped at five images, skips a Uri already in the list and ignores a null Uri. When the cap
 * is hit, it offers ImageLimitReached on the events channel instead.
 */
package app.feedback;

import android.net.Uri;

import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackImageCallback implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final FeedbackFragment fragment;

    public FeedbackImageCallback(final FeedbackFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1) {
        final int id = this.id;
        Uri uri = (Uri) p1;
        switch (id) {
            case 0: {
                // A null Uri throws here in the remove branch.
                Intrinsics.checkNotNullParameter(uri, "it");
                kotlinx.coroutines.flow.MutableStateFlow state = this.fragment.getViewModel().state;
                Object previous;
                FeedbackFormState formState;
                ArrayList list;
                // The filtered list is rebuilt on every retry, so a concurrent change to images is
                // not lost.
                do {
                    Object value;
                    previous = value = state.getValue();
                    formState = (FeedbackFormState) value;
                    Iterable images = formState.images;
                    Intrinsics.checkNotNullParameter(images, "<this>");
                    list = new ArrayList<>(l5.l_2.X(images));
                    // Drop only the first image equal to the tapped one
                    boolean removed = false;
                    // Example: for images [a, b, a] and uri a, the result is [b, a].
                    for (Object image : images) {
                        boolean keep = true;
                        if (!removed && Intrinsics.areEqual(image, uri)) {
                            removed = true;
                            keep = false;
                        }
                        if (keep) {
                            list.add(image);
                        }
                    }
                } while (!state.compareAndSet(previous, FeedbackFormState.copy(formState, false, null, null, list, false, 23)));
                return Unit.INSTANCE;
            }
            default:
                // A null Uri leaves the state unchanged.
                if (uri != null) {
                    FeedbackViewModel viewModel = this.fragment.getViewModel();
                    kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                    // Example: with 4 images a new Uri is added; with 5, the limit event is
                    // offered instead.
                    if (((FeedbackFormState) state.getValue()).images.size() < 5) {
                        // The limit and duplicate checks read the state once before the loop, not
                        // on each retry.
                        if (!((FeedbackFormState) state.getValue()).images.contains(uri)) {
                            Object previous;
                            FeedbackFormState formState;
                            do {
                                previous = state.getValue();
                                formState = (FeedbackFormState) previous;
                            } while (!state.compareAndSet(previous, FeedbackFormState.copy(formState, false, null, null, l5.j.r0(formState.images, uri), false, 23)));
                        }
                    }
                    else {
                        viewModel.events.offer(ImageLimitReached.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
        }
    }

}
