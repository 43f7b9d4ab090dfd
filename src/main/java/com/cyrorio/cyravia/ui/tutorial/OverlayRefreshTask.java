/*
 * Runnable that redraws the step the overlay last stored: run reads the overlay's currentStep and
 * currentKey and passes them back into showStep.
 */
package com.cyrorio.cyravia.ui.tutorial;

public final class OverlayRefreshTask implements Runnable {
    public final int branch;
    public final TutorialOverlay overlay;

    public OverlayRefreshTask(TutorialOverlay tutorialOverlay, int branch) {
        this.branch = branch;
        this.overlay = tutorialOverlay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch value runs the same code. When currentStep is null the task returns without
        // calling showStep, so running it before any step is stored does nothing.
        switch (this.branch) {
            case 0: {
                TutorialOverlay tutorialOverlay = this.overlay;
                TutorialUiState tutorialUiState = tutorialOverlay.currentStep;
                if (tutorialUiState != null) {
                    tutorialOverlay.showStep(tutorialUiState, tutorialOverlay.currentKey);
                    return;
                }
                return;
            }
            default: {
                TutorialOverlay tutorialOverlay = this.overlay;
                TutorialUiState tutorialUiState = tutorialOverlay.currentStep;
                if (tutorialUiState != null) {
                    tutorialOverlay.showStep(tutorialUiState, tutorialOverlay.currentKey);
                    return;
                }
                return;
            }
        }
    }
}
