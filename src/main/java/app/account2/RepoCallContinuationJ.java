/*
 * Continuation for FlowMapper.emit; invokeSuspend saves the resumed value and calls emit again
 * with itself, so execution picks up at the saved label.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.shelflife.FlowMapper;

// Holds the suspended state of a FlowMapper.emit call between resumptions.
public final class RepoCallContinuationJ extends ContinuationImpl {

    public final FlowMapper mapper;

    public Object result;

    public int label;

    public RepoCallContinuationJ(FlowMapper repository, Continuation continuation) {
        super(continuation);
        this.mapper = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so emit recognises and reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
