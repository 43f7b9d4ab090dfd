/*
 * Connects a ContributionFragment to two flows, chosen by kind. Kind 0 takes form state objects
 * and writes them into the fragment's bound views. Any other kind takes one-shot events and turns
 * them into toasts, activity finishes or an auth state sync. dispatch is the entry point that
 * receives each value, and getReference names the fragment method that each kind stands for.
 * equals and hashCode compare only that reference. Each view access rereads fragment.binding and
 * passes it through a not-null check, so dispatch relies on the fragment's view binding being
 * present.
 */
package app.contribution;

import app.media.ActionCallback;
import app.shared.FocusHolder;
import app.shared.FullScreenAdCallback;
import app.inventory.ShelfLifeUnit;
import app.auth.ApiUrlResolver;
import app.kotlin.collections.FunctionRef;
import collections.UnitValue;
import reflect.BoundMethodReference;
import reflect.RuntimeChecks;
import app.kotlin.reflect.LoginStateSource;
import flow.ValueCollector;
import kotlin.coroutines.Continuation;
import coil.request.ImageRequest;
import imagecache.CacheHolder;
import imagecache.ImageQueue;
import compat.receiver.ColorCompat;
import errors.IllegalPresetException;
import text.search.StringUtils;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.contribution.ContributionFragment;

/**
 * Bound reference to a fragment callback: kind 0 renders the UI state, any other kind handles events.
 */
public final class ContributionBinder implements ValueCollector, LoginStateSource {
    /**
     * Selects the role of this binder: 0 renders state, and every other value, including negative
     * ones, handles events.
     */
    public final int kind;
    /**
     * Read on every dispatch for its binding, view model, context and activity; the binder holds
     * it for its whole life.
     */
    public final ContributionFragment fragment;

    /**
     * kind is not validated, so any value other than 0 behaves exactly like the event handler.
     */
    public ContributionBinder(ContributionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Builds a new BoundMethodReference on each call, naming render for kind 0 and onEvent
     * otherwise; equals and hashCode below depend only on this value.
     */
    @Override
    public final FunctionRef getReference() {
        switch (this.kind) {
            case 0:
                return new BoundMethodReference(this.fragment, ContributionFragment.class, "render", "render(Lcom/cyrorio/cyravia/ui/contribution/ContributionViewModel$UiState;)V");
            default:
                return new BoundMethodReference(this.fragment, ContributionFragment.class, "onEvent", "onEvent(Lcom/cyrorio/cyravia/ui/contribution/ContributionViewModel$Event;)V");
        }
    }

    /**
     * p must be a ContributionFormState for kind 0 and a ContributionEvent otherwise, or the cast
     * fails; the continuation is never used, and the work finishes before returning
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object dispatch(Object p, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ContributionFormState contributionFormState = (ContributionFormState) p;
                ContributionFragment contributionFragment = this.fragment;
                FocusHolder focusHolder = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder);
                int i2 = 0;
                ((TextView) focusHolder.statusText).setVisibility(contributionFormState.status != null ? 0 : 8);
                ContributionStatus contributionStatus = contributionFormState.status;
                if (contributionStatus != null) {
                    FocusHolder focusHolder2 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder2);
                    ((TextView) focusHolder2.statusText).setText(contributionStatus.text);
                }
                boolean z = contributionFormState.submitting;
                String barcode = contributionFormState.barcode;
                String name = contributionFormState.name;
                FocusHolder focusHolder3 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder3);
                int i3 = 1;
                ((TextView) focusHolder3.submitButton).setEnabled((z || StringUtils.isBlank(barcode) || StringUtils.isBlank(name)) ? false : true);
                FocusHolder focusHolder4 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder4);
                ((TextView) focusHolder4.submitButton).setAlpha((z || StringUtils.isBlank(barcode) || StringUtils.isBlank(name)) ? 0.4f : 1.0f);
                FocusHolder focusHolder5 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder5);
                ((TextView) focusHolder5.submitButton).setText(z ? R.string.contribution_submitting : R.string.contribution_submit);
                FullScreenAdCallback fullScreenAdCallback = contributionFragment.shelfUnitPicker;
                // When the fragment has no picker, the shelf life unit is simply not forwarded;
                // otherwise the picker's callback receives the state's unit.
                if (fullScreenAdCallback != null) {
                    ShelfLifeUnit shelfLifeUnit = contributionFormState.shelfLifeUnit;
                    // The unit from the state must be non-null here; the check reports it under
                    // the parameter name "unit".
                    RuntimeChecks.checkNotNullParameter(shelfLifeUnit, "unit");
                    ((ActionCallback) fullScreenAdCallback.unitCallback).invoke(shelfLifeUnit);
                }
                Object obj2 = contributionFormState.photoUri;
                String str = contributionFormState.imageUrl;
                // A local image source wins; otherwise the remote URL is resolved.
                String resolveUrl = obj2 == null ? ApiUrlResolver.resolveUrl(str) : null;
                // i3 starts at 1 and drops to 0 only when photoUri is null and resolveUrl also
                // gave null; from here on it acts as a has-image flag.
                if (obj2 == null && resolveUrl == null) {
                    i3 = 0;
                }
                FocusHolder focusHolder6 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder6);
                // The image container is shown (0) when there is an image source and hidden (8)
                // otherwise.
                if (i3 == 0) {
                    i2 = 8;
                }
                ((FrameLayout) focusHolder6.imageContainer).setVisibility(i2);
                if (i3 != 0) {
                    FocusHolder focusHolder7 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder7);
                    ((ImageView) focusHolder7.imagePreview).setImageTintList(null);
                    FocusHolder focusHolder8 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder8);
                    ((ImageView) focusHolder8.imagePreview).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    FocusHolder focusHolder9 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder9);
                    ImageView imagePreview = (ImageView) focusHolder9.imagePreview;
                    // The model is the photo URI object when present, otherwise the resolved URL
                    // string; for example, photoUri null with a resolvable imageUrl loads that
                    // URL.
                    Object model = obj2 != null ? obj2 : resolveUrl;
                    // The loader is taken per context from CacheHolder, and the request targets
                    // the preview view with a placeholder drawable shown until the load completes.
                    ImageQueue imageLoader = CacheHolder.getInstance(imagePreview.getContext());
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imagePreview.getContext());
                    imageRequestBuilder.data(model);
                    imageRequestBuilder.target(imagePreview);
                    imageRequestBuilder.placeholder(R.drawable.ic_image_placeholder);
                    imageLoader.enqueue(imageRequestBuilder.build());
                } else {
                    FocusHolder focusHolder10 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder10);
                    ((ImageView) focusHolder10.imagePreview).setImageTintList(ColorStateList.valueOf(ColorCompat.getColor(contributionFragment.requireContext(), R.color.text_secondary)));
                    FocusHolder focusHolder11 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder11);
                    ((ImageView) focusHolder11.imagePreview).setScaleType(ImageView.ScaleType.CENTER);
                    FocusHolder focusHolder12 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder12);
                    ((ImageView) focusHolder12.imagePreview).setImageResource(R.drawable.ic_add);
                }
                String str2 = contributionFormState.manufacturer;
                String str3 = contributionFormState.brand;
                String str4 = contributionFormState.spec;
                // State fields map to inputs through these locals: spec goes to specInput, brand
                // to brandInput, manufacturer to remarkInput and shelfLifeValueText to noteInput.
                String str5 = contributionFormState.shelfLifeValueText;
                // Inputs are only rewritten when they differ, so typing is not disturbed.
                FocusHolder focusHolder13 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder13);
                Editable text = ((EditText) focusHolder13.barcodeInput).getText();
                // A null Editable counts as the empty string, so an empty field and an empty state
                // value compare equal and the field is left alone.
                String obj3 = text != null ? text.toString() : null;
                if (obj3 == null) {
                    obj3 = "";
                }
                if (!obj3.equals(barcode)) {
                    FocusHolder focusHolder14 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder14);
                    ((EditText) focusHolder14.barcodeInput).setText(barcode);
                    FocusHolder focusHolder15 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder15);
                    ((EditText) focusHolder15.barcodeInput).setSelection(barcode.length());
                }
                FocusHolder focusHolder16 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder16);
                Editable text2 = ((EditText) focusHolder16.nameInput).getText();
                String obj4 = text2 != null ? text2.toString() : null;
                if (!(obj4 == null ? "" : obj4).equals(name)) {
                    FocusHolder focusHolder23 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder23);
                    ((EditText) focusHolder23.nameInput).setText(name);
                    FocusHolder focusHolder24 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder24);
                    ((EditText) focusHolder24.nameInput).setSelection(name.length());
                }
                FocusHolder focusHolder17 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder17);
                Editable text3 = ((EditText) focusHolder17.specInput).getText();
                String obj5 = text3 != null ? text3.toString() : null;
                // The spec, brand and remark fields are rewritten without moving the cursor,
                // unlike the barcode, name and note fields.
                if (!(obj5 == null ? "" : obj5).equals(str4)) {
                    FocusHolder focusHolder25 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder25);
                    ((EditText) focusHolder25.specInput).setText(str4);
                }
                FocusHolder focusHolder18 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder18);
                Editable text4 = ((EditText) focusHolder18.brandInput).getText();
                String obj6 = text4 != null ? text4.toString() : null;
                if (!(obj6 == null ? "" : obj6).equals(str3)) {
                    FocusHolder focusHolder26 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder26);
                    ((EditText) focusHolder26.brandInput).setText(str3);
                }
                FocusHolder focusHolder19 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder19);
                Editable text5 = ((EditText) focusHolder19.remarkInput).getText();
                String obj7 = text5 != null ? text5.toString() : null;
                if (!(obj7 == null ? "" : obj7).equals(str2)) {
                    FocusHolder focusHolder27 = contributionFragment.binding;
                    RuntimeChecks.checkNotNull(focusHolder27);
                    ((EditText) focusHolder27.remarkInput).setText(str2);
                }
                FocusHolder focusHolder20 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder20);
                Editable text6 = ((EditText) focusHolder20.noteInput).getText();
                String obj8 = text6 != null ? text6.toString() : null;
                // Returning early when the note already matches skips nothing else, because the
                // note field is the last step of the render.
                if ((obj8 != null ? obj8 : "").equals(str5)) {
                    return UnitValue.INSTANCE;
                }
                FocusHolder focusHolder21 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder21);
                ((EditText) focusHolder21.noteInput).setText(str5);
                FocusHolder focusHolder22 = contributionFragment.binding;
                RuntimeChecks.checkNotNull(focusHolder22);
                ((EditText) focusHolder22.noteInput).setSelection(str5.length());
                return UnitValue.INSTANCE;
            default:
                // Events are compared by equality against singleton instances. The three success
                // events show a toast and then finish the hosting activity, closing the screen;
                // validation and failure events only show a toast.
                ContributionEvent contributionEvent = (ContributionEvent) p;
                boolean areEqual = RuntimeChecks.areEqual(contributionEvent, ApprovedEvent.INSTANCE);
                ContributionFragment contributionFragment2 = this.fragment;
                if (areEqual) {
                    contributionFragment2.showToast(R.string.contribution_ok_approved);
                    contributionFragment2.requireActivity().finish();
                } else if (RuntimeChecks.areEqual(contributionEvent, PendingEvent.INSTANCE)) {
                    contributionFragment2.showToast(R.string.contribution_ok_pending);
                    contributionFragment2.requireActivity().finish();
                } else if (RuntimeChecks.areEqual(contributionEvent, UpdatedEvent.INSTANCE)) {
                    contributionFragment2.showToast(R.string.contribution_ok_updated);
                    contributionFragment2.requireActivity().finish();
                } else if (RuntimeChecks.areEqual(contributionEvent, NeedBarcodeEvent.INSTANCE)) {
                    contributionFragment2.showToast(R.string.contribution_need_barcode);
                } else if (RuntimeChecks.areEqual(contributionEvent, NeedNameEvent.INSTANCE)) {
                    contributionFragment2.showToast(R.string.contribution_need_name);
                } else if (RuntimeChecks.areEqual(contributionEvent, PhoneRequiredEvent.INSTANCE)) {
                    // For the phone-required event, the auth state sync is launched on the
                    // fragment's view model first, and the toast is shown afterwards.
                    ContributionViewModel viewModel = contributionFragment2.getViewModel();
                    AuthStateSyncKt.launchAuthStateSync(viewModel);
                    contributionFragment2.showToast(R.string.contribution_phone_required);
                } else if (contributionEvent instanceof SubmitErrorEvent) {
                    String str6 = ((SubmitErrorEvent) contributionEvent).message;
                    // A null or blank message falls back to the generic submit-failed string; for
                    // example, "  " shows the generic text, while "Out of stock" is shown as is.
                    String str7 = str6 != null && !StringUtils.isBlank(str6) ? str6 : null;
                    if (str7 == null) {
                        str7 = contributionFragment2.getString(R.string.contribution_submit_failed);
                        RuntimeChecks.checkNotNullExpressionValue(str7, "getString(...)");
                    }
                    // A Toast is built directly here because the text is a String rather than a
                    // resource id; 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(contributionFragment2.requireContext(), str7, 0).show();
                } else if (RuntimeChecks.areEqual(contributionEvent, SubmitFailedEvent.INSTANCE)) {
                    contributionFragment2.showToast(R.string.contribution_submit_failed);
                } else if (RuntimeChecks.areEqual(contributionEvent, ShelfLifeInvalidEvent.INSTANCE)) {
                    contributionFragment2.showToast(R.string.contribution_shelf_life_invalid);
                } else {
                    // Any event type not matched above throws IllegalPresetException, so each new
                    // event type needs its own branch before this point.
                    if (!RuntimeChecks.areEqual(contributionEvent, ImageUploadFailedEvent.INSTANCE)) {
                        throw new IllegalPresetException();
                    }
                    contributionFragment2.showToast(R.string.contribution_image_upload_failed);
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Both kinds take the same path: an object is equal only if it implements both interfaces and
     * its reference equals this one, so equality comes down entirely to the equality of the bound
     * references.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof ValueCollector) && (obj instanceof LoginStateSource)) {
                    return getReference().equals(((LoginStateSource) obj).getReference());
                }
                return false;
            default:
                if ((obj instanceof ValueCollector) && (obj instanceof LoginStateSource)) {
                    return getReference().equals(((LoginStateSource) obj).getReference());
                }
                return false;
        }
    }

    /**
     * Stays consistent with equals because both delegate to getReference.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getReference().hashCode();
            default:
                return getReference().hashCode();
        }
    }
}
