/*
 * Sends each combined emission of tutorial state, anchor key and anchor version to
 * overlay.showStep. combine waits until all three have emitted once. The version value is dropped
 * and only forces a fresh showStep after anchors change.
 */
package com.cyrorio.cyravia.ui.tutorial

import kotlinx.coroutines.flow.combine

suspend fun runOverlayDelay(overlay: TutorialOverlay) {
    val tutorialUiState = TutorialManager.uiState
    val anchorKeyState = TutorialManager.anchorKeyState
    val anchorVersionFlow = TutorialAnchors.anchorVersionFlow
    val tergetKeyFlow = combine(tutorialUiState, anchorKeyState, anchorVersionFlow) { uiState, tergetKey, _ ->
        (uiState as TutorialUiState?) to (tergetKey as String?)
    }
    tergetKeyFlow.collect { (uiState, tergetKey) ->
        overlay.showStep(uiState, tergetKey)
    }
}
