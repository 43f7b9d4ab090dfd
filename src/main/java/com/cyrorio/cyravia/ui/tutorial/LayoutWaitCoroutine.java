package com.cyrorio.cyravia.ui.tutorial;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The launch block that runs overlay.runLayoutWait() (a dialog's overlay follows the tutorial while its scope lives). */
public final class LayoutWaitCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final TutorialOverlay overlay;

    public LayoutWaitCoroutine(TutorialOverlay overlay, Continuation completion) {
        this.overlay = overlay;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return LayoutWaitCoroutineKt.runLayoutWait(overlay, continuation);
    }
}
