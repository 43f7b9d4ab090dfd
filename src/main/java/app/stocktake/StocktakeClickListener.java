/*
 * Handles clicks for StocktakeCountFragment, with kind choosing the action: 0 runs
 * exitIfAbandoned, 1 marks the draft as counted through the view model, and any other value
 * toggles the camera torch. Each branch reads the fragment's adapter, view model, camera and
 * binding at click time rather than at construction, so the listener sees whatever state the
 * fragment holds when the click arrives.
 */
package app.stocktake;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;

import H5.A_2;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeClickListener implements View.OnClickListener {
    public final int kind;
    public final StocktakeCountFragment fragment;

    public StocktakeClickListener(StocktakeCountFragment stocktakeCountFragment, int i10) {
        this.kind = i10;
        this.fragment = stocktakeCountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                StocktakeCountFragment fragment = this.fragment;
                StocktakeCountFragment stocktakeCountFragment = fragment;
                // Hands A_2.n a lambda that calls exitIfAbandoned with the fragment, together with
                // the scope of the view lifecycle owner, whose life follows the fragment's view
                // rather than the fragment itself.
                A_2.n(LifecycleOwnerKt.getLifecycleScope(stocktakeCountFragment.getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> ExitIfAbandonedCoroutineKt.exitIfAbandoned(stocktakeCountFragment, (kotlin.coroutines.Continuation) c), 3);
                return;
            case 1:
                StocktakeCountFragment fragment2 = this.fragment;
                StocktakeCountFragment stocktakeCountFragment2 = fragment2;
                CountAdapter countAdapter = stocktakeCountFragment2.countAdapter;
                // An empty count list stops here and shows the empty-block message as a short
                // toast instead.
                if (countAdapter.getCurrentList().isEmpty()) {
                    String string = stocktakeCountFragment2.getString(R.string.stocktake_count_empty_block);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(stocktakeCountFragment2.requireContext(), string, 0).show();
                    return;
                }
                DraftViewModel viewModel = stocktakeCountFragment2.getViewModel();
                DraftViewModel draftViewModel = viewModel;
                // While the saving flow holds true the click returns early, so a tap during a save
                // never reaches markCounted.
                if (((Boolean) draftViewModel.getSavingFlow().getValue()).booleanValue()) {
                    return;
                }
                // Hands A_2.n a lambda that runs DraftCountLoader.markCounted on this view model,
                // together with the view model's scope rather than a fragment scope.
                A_2.n(ViewModelKt.getViewModelScope(draftViewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> DraftCountLoader.INSTANCE.markCounted(draftViewModel, (kotlin.coroutines.Continuation) c), 3);
                return;
            default:
                StocktakeCountFragment fragment3 = this.fragment;
                StocktakeCountFragment stocktakeCountFragment3 = fragment3;
                // Each null check returns quietly, so a torch click before a camera is bound, or
                // without camera control, does nothing.
                androidx.camera.core.Camera boundCamera = stocktakeCountFragment3.camera;
                if (boundCamera != null) {
                    androidx.camera.core.CameraControl cameraControl = boundCamera.getCameraControl();
                    if (cameraControl != null) {
                        FragmentFeedbackBinding binding = stocktakeCountFragment3.binding;
                        Intrinsics.checkNotNull(binding);
                        // Asks for the opposite of the flash button's selected state, e.g. torch
                        // on while the button is not selected; the button's own state is left
                        // unchanged here.
                        cameraControl.enableTorch(!((ImageView) binding.btnFlash).isSelected());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
