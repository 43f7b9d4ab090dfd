package app.result.jobs;

import android.view.View;

import com.cyrorio.cyravia.ui.result.ResultFragment;

/**
 * One listener class, serving two fragment clicks. Kind is fixed at construction, so each button
 * needs its own instance.
 */
public final class ResultClickListener implements View.OnClickListener {
    /** Selects the action: 0 navigates back, anything else forwards the clicked view. */
    public final int kind;
    public final ResultFragment fragment;

    public ResultClickListener(ResultFragment resultFragment, int i) {
        this.kind = i;
        this.fragment = resultFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Going through the dispatcher lets any enabled back callback take the event
                // first.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ResultFragment resultFragment = this.fragment;
                resultFragment.bizTypeSelector.dispatchClick(view);
                return;
        }
    }
}
