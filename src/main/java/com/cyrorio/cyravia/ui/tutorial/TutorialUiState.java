/*
 * Value that TutorialManager.refresh publishes for the step on screen. It pairs the tutorial, the
 * step index and the step taken from that tutorial's list at that index.
 */
package com.cyrorio.cyravia.ui.tutorial;

import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 教程 UI 状态
 */
public final class TutorialUiState {

    /** 当前教程类型 */
    public final TutorialId tutorialId;
    /** 当前步骤序号 */
    public final int stepIndex;
    /** 当前步骤 */
    public final TutorialStep step;

    /**
     * tutorialId is checked for null, but step is not. refresh only builds a state with a non-null
     * step, and hashCode relies on that.
     */
    public TutorialUiState(TutorialId tutorialId, int stepIndex, TutorialStep step) {
        Intrinsics.checkNotNullParameter(tutorialId, "tutorialId");
        this.tutorialId = tutorialId;
        this.stepIndex = stepIndex;
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialUiState)) {
            return false;
        }
        TutorialUiState tutorialUiState = (TutorialUiState) obj;
        // tutorialId is compared by identity because it is an enum, and step by
        // TutorialStep.equals. So two states for the same tutorial and index are equal, and
        // MutableStateFlow drops the repeat.
        if (this.tutorialId != tutorialUiState.tutorialId) {
            return false;
        }
        if (this.stepIndex != tutorialUiState.stepIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.step, tutorialUiState.step);
    }

    @Override
    public final int hashCode() {
        return this.step.hashCode() + WorkerUtils.combineHash(this.stepIndex, this.tutorialId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "TutorialUiState(tutorialId=" + this.tutorialId + ", stepIndex=" + this.stepIndex + ", step=" + this.step + ")";
    }
}
