package app.room;

import androidx.room.RoomDatabase;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

/**
 * Runs on the database's transaction executor: opens a transaction on this thread, runs the
 * block's suspend function to its end there (Room's suspend DAO calls run in place inside a
 * transaction) and resumes the waiting caller with the result or the failure.
 */
public final class TransactionRunnable implements Runnable {
    public final CoroutineContext context;
    public final Continuation continuation;
    public final RoomDatabase database;
    public final TransactionBlock transactionBlock;

    public TransactionRunnable(CoroutineContext context, Continuation continuation, RoomDatabase database, TransactionBlock transactionBlock) {
        this.context = context;
        this.continuation = continuation;
        this.database = database;
        this.transactionBlock = transactionBlock;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = database.runInTransaction(() -> BuildersKt.runBlocking(context.minusKey(ContinuationInterceptor.Key),
                    (Function2) (scope, c) -> transactionBlock.block.invoke(c)));
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        continuation.resumeWith(result);
    }
}
