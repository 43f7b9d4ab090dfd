package app.transaction

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Room's withTransaction under the name the shelf-life jobs call: runs [block] in one transaction of [database]. */
object TransactionRunner {
    suspend fun <R> runInTransaction(database: RoomDatabase, block: suspend () -> R): R = database.withTransaction(block)
}
