/*
 * The continuation frame for ShelfLifeViewModel.waitForIdle. When it resumes, it keeps the result,
 * sets the sign bit of `resumeIndex` and calls waitForIdle again with this frame, so waitForIdle
 * can continue from where it suspended.
 */
package app.shelflife2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final ShelfLifeViewModel host;
    public Object pendingResult;
    public int resumeIndex;
    public ShelfLifeViewModel stepState;

    public ResultContinuation(ShelfLifeViewModel shelfLifeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = shelfLifeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // The lower bits of `resumeIndex` are kept, so the step to resume survives.
        this.resumeIndex |= Integer.MIN_VALUE;
        return ShelfLifeViewModel.waitForIdle(this.host, this);
    }
}
