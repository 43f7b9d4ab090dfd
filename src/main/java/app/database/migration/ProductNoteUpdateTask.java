/*
 * Runs one four-argument sync-result update in a transaction for either of two DAOs, picked by
 * kind. Kind 0 treats the owner as ProductDao and uses clearSyncStatement; any other kind treats
 * it as StockLifeDaoImpl and uses updateLifeSyncResultStmt. Both branches bind a nullable remote
 * id, the sync status, the sync version and the server id at positions 1 to 4. The owner is held
 * as Object, so kind must match the owner's real class, or the cast throws ClassCastException when
 * call runs, before any statement is acquired.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProductNoteUpdateTask implements Callable<Object> {
    public final int kind;
    public final Object this$0;

    /**
     * kind comes last and must agree with the owner passed first.
     */
    public ProductNoteUpdateTask(Object owner, Long remoteId, String syncStatus, long syncVersion, String serverId, int kind) {
        this.kind = kind;
        this.this$0 = owner;
        this.$remoteId = remoteId;
        this.$syncStatus = syncStatus;
        this.$syncVersion = syncVersion;
        this.$serverId = serverId;
    }

    public final Long $remoteId;
    public final String $syncStatus;
    public final long $syncVersion;
    public final String $serverId;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement clearSyncStatement = ((ProductDao) this.this$0).clearSyncStatement;
                RoomDatabase __db = ((ProductDao) this.this$0).database;
                SupportSQLiteStatement __statement = clearSyncStatement.acquire();
                Long remoteId = this.$remoteId;
                // A null remote id is bound as SQL NULL; otherwise it is unboxed to its long
                // value.
                if (remoteId == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindLong(1, remoteId);
                }
                // syncStatus and serverId go to bindString with no null check, unlike remoteId.
                __statement.bindString(2, this.$syncStatus);
                __statement.bindLong(3, this.$syncVersion);
                __statement.bindString(4, this.$serverId);
                // The outer try releases the statement on every path; only the inner block decides
                // between commit and rollback.
                try {
                    __db.beginTransaction();
                    try {
                        __statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        __db.endTransaction();
                        clearSyncStatement.release(__statement);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        __db.endTransaction();
                        throw th;
                    }
                } catch (Throwable th2) {
                    clearSyncStatement.release(__statement);
                    throw th2;
                }
            default:
                // The local name differs from the field it reads: the statement bound and run is
                // StockLifeDaoImpl.updateLifeSyncResultStmt.
                SharedSQLiteStatement updateServerSyncStmt = ((StockLifeDaoImpl) this.this$0).updateLifeSyncResultStmt;
                RoomDatabase __db2 = ((StockLifeDaoImpl) this.this$0).database;
                SupportSQLiteStatement __statement2 = updateServerSyncStmt.acquire();
                Long remoteId2 = this.$remoteId;
                if (remoteId2 == null) {
                    __statement2.bindNull(1);
                } else {
                    __statement2.bindLong(1, remoteId2);
                }
                // Same four bindings as kind 0, so both statements must accept the same parameter
                // order.
                __statement2.bindString(2, this.$syncStatus);
                __statement2.bindLong(3, this.$syncVersion);
                __statement2.bindString(4, this.$serverId);
                try {
                    __db2.beginTransaction();
                    try {
                        __statement2.executeUpdateDelete();
                        __db2.setTransactionSuccessful();
                        __db2.endTransaction();
                        updateServerSyncStmt.release(__statement2);
                        return Unit.INSTANCE;
                    } catch (Throwable th3) {
                        // Ending without the success mark rolls this update back before the error
                        // is rethrown.
                        __db2.endTransaction();
                        throw th3;
                    }
                } catch (Throwable th4) {
                    updateServerSyncStmt.release(__statement2);
                    throw th4;
                }
        }
    }
}
