/*
 * Adapts a suspend call to the Function2 shape that a coroutine launch takes. invoke ignores the
 * scope, forwards owner, overlay and the continuation to runLifecycleStart, and returns that
 * call's result, which may be the suspension marker.
 */
package com.cyrorio.cyravia.ui.tutorial;

import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The launch block that runs owner.runLifecycleStart(overlay) (the overlay follows the tutorial while resumed). */
public final class LifecycleStartCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final LifecycleOwner owner;
    public final TutorialOverlay overlay;

    /**
     * The completion continuation is accepted but not stored; each invoke uses the continuation it
     * is given.
     */
    public LifecycleStartCoroutine(LifecycleOwner owner, TutorialOverlay overlay, Continuation completion) {
        this.owner = owner;
        this.overlay = overlay;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return LifecycleStartCoroutineKt.runLifecycleStart(owner, overlay, continuation);
    }
}
