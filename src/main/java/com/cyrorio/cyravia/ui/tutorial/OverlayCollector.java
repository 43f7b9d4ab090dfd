/*
 * Collects Pair values from a Kotlin flow and forwards each one to the overlay given at
 * construction. emit casts the pair's first element to TutorialUiState and its second to String,
 * then calls showStep with both.
 */
package com.cyrorio.cyravia.ui.tutorial;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.kotlin.collections.Pair;
import kotlin.Unit;

public final class OverlayCollector implements FlowCollector {
    public final int branch;
    public final TutorialOverlay overlay;

    public OverlayCollector(TutorialOverlay tutorialOverlay, int branch) {
        this.branch = branch;
        this.overlay = tutorialOverlay;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch value runs the same code. emit returns Unit directly without suspending, so
        // the continuation is never used, and an element that is not a Pair fails the cast.
        switch (this.branch) {
            case 0:
                Pair pair = (Pair) obj;
                TutorialUiState tutorialUiState = (TutorialUiState) pair.first;
                String key = (String) pair.second;
                this.overlay.showStep(tutorialUiState, key);
                return Unit.INSTANCE;
            default:
                Pair pair2 = (Pair) obj;
                TutorialUiState tutorialUiState2 = (TutorialUiState) pair2.first;
                String key2 = (String) pair2.second;
                this.overlay.showStep(tutorialUiState2, key2);
                return Unit.INSTANCE;
        }
    }
}
