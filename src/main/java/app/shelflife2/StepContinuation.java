/*
 * The continuation frame for ShelfLifeViewModel.loadMore. When it resumes, it saves the result,
 * marks its state and calls loadMore again with this frame, so loadMore can continue from where it
 * suspended.
 */
package app.shelflife2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public final ShelfLifeViewModel host;
    public Object pendingResult;
    public int resumeIndex;
    public ShelfLifeViewModel stepState;

    public StepContinuation(ShelfLifeViewModel shelfLifeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = shelfLifeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Sets the sign bit of `resumeIndex` without touching the lower bits, which keep the step
        // to resume.
        this.resumeIndex |= Integer.MIN_VALUE;
        return this.host.loadMore(this);
    }
}
