/*
 * Runs runOverlayDelay only while the owner is resumed. It is cancelled on pause and restarted on
 * each resume.
 */
package com.cyrorio.cyravia.ui.tutorial

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleOwner.runLifecycleStart(overlay: TutorialOverlay) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        runOverlayDelay(overlay)
    }
}
