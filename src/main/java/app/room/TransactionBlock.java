package app.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block app.util.ViewUtils.withTransaction runs: block inside a transaction of
 * database. Run on a transaction's dispatcher, Room's withTransaction joins that transaction.
 */
public final class TransactionBlock implements Function2 {
    public final RoomDatabase database;
    public final Function1 block;

    public TransactionBlock(RoomDatabase database, Function1 block, Continuation continuation) {
        this.database = database;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return RoomDatabaseKt.withTransaction(database, block, (Continuation) continuation);
    }
}
