/*
 * Resumes its owning Entry: each invokeSuspend stores the incoming result, sets the sign bit of
 * labelBits, then passes itself to owner.resume and returns that call's value.
 */
package app.coroutine;

import continuations.ContinuationStep;

/**
 * 挂起续体：保存恢复结果并置位标签后，交由所属 Entry 继续执行。
 */
public final class ResumableContinuation extends ContinuationStep {
    /** 所属 Entry。 */
    public final Entry owner;

    /** 状态标签位。 */
    public int labelBits;

    public Entry parentOwner;

    /** 最近一次恢复时传入的结果。 */
    public Object resultValue;

    public ResumableContinuation(Entry owner, ContinuationStep completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
