/*
 * Scroll-change listener that asks its overlay to recompute the highlight each time the observed
 * view tree reports a scroll.
 */
package com.cyrorio.cyravia.ui.tutorial;

import android.view.ViewTreeObserver;

public final class TutorialScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TutorialOverlay overlay;

    public TutorialScrollListener(TutorialOverlay tutorialOverlay) {
        this.overlay = tutorialOverlay;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        this.overlay.updateHighlight();
    }
}
