/*
 * Suspend lambda that turns the running flag and pending count into a sync state; invoke copies
 * the two values into a fresh instance and runs its body at once, which reads the last success
 * time from the holder's session.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/** 由运行状态、时间戳与待同步数量推导出当前同步状态。 */
public final class PendingStateLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean Z$0;
    public int I$0;
    public final SyncStatusHolder this$0;

    public PendingStateLambda(SyncStatusHolder holder, Continuation completion) {
        super(4, completion);

        this.this$0 = holder;
    }

    @Override
    public final Object invoke(Object running, Object lastRunAt, Object pendingCount, Object completion) {
        boolean isRunning = (Boolean) running;
        int count = ((Number) pendingCount).intValue();
        // A new instance per call keeps each combination's values apart instead of writing them
        // into this shared one.
        PendingStateLambda lambda = new PendingStateLambda(this.this$0, (Continuation) completion);
        lambda.Z$0 = isRunning;
        lambda.I$0 = count;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean isRunning = this.Z$0;
        long lastSyncAt = this.this$0.session.getLastSyncSuccessAt();
        int count = this.I$0;
        // Order decides: running with no recorded success (time <= 0) is INITIAL, running
        // otherwise is RUNNING, then any count above 0 wins, e.g. not running with count 3 gives
        // PendingCount(3), and with count 0 gives IDLE.
        return isRunning && lastSyncAt <= 0L ? SyncState.INITIAL.INSTANCE : (isRunning ? SyncState.RUNNING.INSTANCE : (count > 0 ? new PendingCount(count) : SyncState.IDLE.INSTANCE));
    }
}
