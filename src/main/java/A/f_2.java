package A;

import androidx.room.CoroutinesRoom;
import app.shelflife.ColdFlow;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

/** Room's CoroutinesRoom.createFlow under the short name its callers use; its callers type the flow as the app's ColdFlow. */
public final class f_2 {
    private f_2() {}

    public static ColdFlow f(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable callable) {
        return new ColdFlow(0, CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable));
    }
}
