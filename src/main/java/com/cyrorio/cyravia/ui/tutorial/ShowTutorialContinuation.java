/*
 * Suspend function of three values plus a completion that turns a UI state and an anchor key into
 * a Pair, the shape that OverlayCollector.emit unpacks. invoke casts the arguments, creates a
 * fresh instance that carries the state and key, and runs its invokeSuspend at once to return the
 * Pair.
 */
package com.cyrorio.cyravia.ui.tutorial;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import app.kotlin.collections.Pair;
import kotlin.Unit;
import kotlin.ResultKt;

/** 把 UI 状态与锚点合并为一个 Pair */
public final class ShowTutorialContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Set on the fresh instance made in invoke and read in invokeSuspend; the instance that
     * receives invoke never fills them.
     */
    public TutorialUiState state;
    public String key;
    public final int branch;

    public ShowTutorialContinuation(int arity, Continuation continuation, int branch) {
        super(arity, continuation);
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object uiState, Object anchorKey, Object version, Object completion) {
        TutorialUiState tutorialUiState;
        String key;
        switch (this.branch) {
            case 0:
                ((Number) version).intValue();
                tutorialUiState = (TutorialUiState) uiState;
                key = (String) anchorKey;
                // A new instance per call keeps each invocation's state and key apart. It gets
                // branch 0 here and 1 in the default case, and invoke always passes arity 4.
                ShowTutorialContinuation continuation = new ShowTutorialContinuation(4, (Continuation) completion, 0);
                continuation.state = tutorialUiState;
                continuation.key = key;
                return continuation.invokeSuspend(Unit.INSTANCE);
            default:
                ((Number) version).intValue();
                tutorialUiState = (TutorialUiState) uiState;
                key = (String) anchorKey;
                ShowTutorialContinuation continuation2 = new ShowTutorialContinuation(4, (Continuation) completion, 1);
                continuation2.state = tutorialUiState;
                continuation2.key = key;
                return continuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.branch) {
            case 0:
                // throwOnFailure rethrows only when the result wraps a failure, so the Unit passed
                // from invoke goes straight through.
                ResultKt.throwOnFailure(result);
                return new Pair(this.state, this.key);
            default:
                ResultKt.throwOnFailure(result);
                return new Pair(this.state, this.key);
        }
    }
}
