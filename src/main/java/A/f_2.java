package A;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/** Room's CoroutinesRoom.createFlow under the short name its callers use. */
public final class f_2 {
    private f_2() {}

    public static Flow f(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }
}
