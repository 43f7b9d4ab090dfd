/*
 * Passes each combined change of tutorial state, anchor key or anchor version to showStep. The
 * version's value is ignored.
 */
package com.cyrorio.cyravia.ui.tutorial

import kotlinx.coroutines.flow.combine

suspend fun TutorialOverlay.runLayoutWait() {
    combine(TutorialManager.uiState, TutorialManager.anchorKeyState, TutorialAnchors.anchorVersionFlow) { uiState, anchorKey, _ -> (uiState as TutorialUiState?) to (anchorKey as String?) }
        .collect { (step, key) ->
            showStep(step, key)
        }
}
