/*
 * Runs one prepared Room query and turns its cursor into Java objects, with the integer label
 * picking the reading logic. A caller builds the task from a DAO, a RoomSQLiteQuery with its
 * arguments already bound, and a label, then hands it to whatever invokes call(). Depending on the
 * label, call() returns one of these: a list of full stock-life entities, a single entity or null,
 * an Integer count, a nullable String or Long, or a list of projection rows. The statement is
 * state that call() and finalize() share. Most labels release it as soon as reading ends, while
 * labels 4, 5, 12, 16 and 17 keep it until finalize() runs.
 */
package app.database.migration;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() is typed as Object. The caller must cast the result to
 * what its label produces: a List for label 0, an Integer for label 7, a Long or null for label
 * 10. A wrong cast fails only where the caller first uses the value.
 */
public final class StockLifeQueryTask implements Callable {
   // Selects which query this task runs and how its result is read.
   public final int label;
   /**
    * Only the database field of this DAO is read, and it is the first argument of every
    * DBUtil.query call in call(). Nothing else on the DAO is touched here.
    */
   public final StockLifeDaoImpl dao;
   /**
    * Carries the SQL text and its bound arguments. call() binds nothing itself, so every argument
    * must be bound before the task runs. Whether the statement is released after one read or held
    * until finalize() depends on label.
    */
   public final RoomSQLiteQuery statement;

   /**
    * Stores the three values without checking them. A null dao or statement shows up only later,
    * as a NullPointerException inside call(). A label outside 0 to 20 is not rejected; it quietly
    * selects the default branch.
    */
   public StockLifeQueryTask(StockLifeDaoImpl dao, RoomSQLiteQuery statement, int label) {
      this.label = label;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Dispatches on label to one of twenty-one branches: 0 to 20 plus default. Each branch opens a
    * cursor with the same DBUtil.query call, reads it inside try and closes it in finally, so the
    * cursor is closed even when a getter or column lookup throws. Runtime exceptions, such as a
    * missing column, reach the caller as they are.
    */
   @Override
   public final Object call() {
      // The labels fall into groups. 0, 1, 2, 5, 11, 12, 13, 15, 17 and default build entity
      // lists. 9, 19 and 20 build one entity or null. 7, 8 and 14 give Integer counts. 6 gives a
      // String and 10 gives a Long. 3, 4, 16 and 18 build projection rows read by column position.
      switch(this.label) {
      case 0: {
         // The false argument asks DBUtil.query not to copy the result cursor, and null passes no
         // cancellation signal, so the query can't be cancelled from this task. The cursor stays
         // open against the database until the finally block below closes it.
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            // Column positions are looked up by name once, before any row is read, and the loop
            // then reads by number. getColumnIndexOrThrow throws IllegalArgumentException when the
            // result lacks a named column. Because these lookups come first, a missing column
            // fails the call even when the query matches no rows. The SQL must return these twenty
            // names, but in any order.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // getCount() is used only to pre-size the list. A query with no rows still returns an
            // empty list, never null.
            list = new ArrayList(cursor.getCount());

            // A fresh cursor sits before its first row, so the first moveToNext() lands on row 0
            // and the loop ends when it returns false. Entities are appended in the order the SQL
            // returns rows, so any sorting must happen in the query.
            while(cursor.moveToNext()) {
               // Columns read with a bare getLong, getInt or getString get no null test. Only
               // productionDate, serverId, recordId, handledAt, handledReason and handledNote are
               // checked with isNull and turned into an explicit Java null.
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               // productionDate is a boxed Long so that a missing value can be told apart from a
               // stored one, and isNull must come first because getLong returns a primitive.
               // Example: a row holding NULL here gives productionDate = null, while a stored 500
               // gives Long 500.
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               // expireDate is read as a primitive long with no null test, unlike productionDate
               // above. The entity therefore always receives a number for it.
               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               // serverId follows the same isNull-then-read pattern. A row with NULL in this
               // column reaches the entity as null rather than as a number.
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               // recordId, and the handledAt, handledReason and handledNote values below, are
               // nullable in the same way. The order of the isNull test and the getter must not be
               // swapped, or a NULL would be read as a value.
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               // handledReason and handledNote are the only String columns given an isNull test.
               // barcode, shelfLifeUnit, source, batchNo, syncStatus and clientOpId are passed on
               // exactly as getString returns them.
               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               // The twenty arguments follow the order of the index lookups above. Adding,
               // removing or reordering a column means changing the lookup block, the reads and
               // this call together in every branch that builds entities.
               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            // Runs whether the loop finished or something inside the try threw, so the cursor is
            // never left open by this branch.
            cursor.close();
            // Label 0 releases the statement right after reading, so finalize() has nothing to
            // release for it and falls through to its default case.
            this.statement.release();
         }

         // The return comes after finally has run. The caller therefore gets fully built objects
         // with no tie to the now-closed cursor.
         return list;
      }
      // Label 1 reads the same twenty columns into entities and releases the statement afterwards,
      // exactly as label 0 does. The two results differ only through the SQL held in statement.
      case 1: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            // If any of these lookups throws, the finally block still closes the cursor and
            // releases the statement before the exception leaves call().
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // Capacity equals the row count, so with three matching rows the list never grows
            // while the loop adds its three entities.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               // Example: a row with productionDate NULL and serverId 31 yields an entity with
               // productionDate null and serverId 31L. recordId, handledAt, handledReason and
               // handledNote are decided the same way.
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               // Each row produces exactly one new entity; rows are never merged or skipped here,
               // so duplicate rows in the result become duplicate entities.
               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            cursor.close();
            // Release happens after close, so the statement outlives its cursor only within this
            // finally block.
            this.statement.release();
         }

         return list;
      }
      // Label 2 is the third entity-list branch and matches labels 0 and 1 in reading and cleanup.
      // Its result differs only through the statement's SQL.
      case 2: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            // Lookups are by name, so the query may return columns in any order or with extra
            // columns. Only the twenty names read here must all be present.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // An empty result gives an empty list with capacity 0, and the loop body never runs.
            list = new ArrayList(cursor.getCount());

            // Each pass reads only the current row; the cursor moves forward only, so no row is
            // read twice.
            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            cursor.close();
            // Label 2 releases here, so finalize() leaves it to the default case.
            this.statement.release();
         }

         return list;
      }
      // Label 3 reads an aggregate result by position, not by name. Column 0 is a string key, 1
      // and 2 are ints, and 3 is a long. Since no names are checked, the SQL must return these
      // four columns in exactly this order.
      case 3: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            // There is no name lookup before sizing, so a query with fewer than four columns fails
            // inside the loop rather than up front, and only if a row exists.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // None of the four columns gets an isNull test, so every value goes to the row
               // object exactly as the getter returns it.
               String groupKey = cursor.getString(0);
               int itemCount = cursor.getInt(1);
               int totalQuantity = cursor.getInt(2);
               long latestTime = cursor.getLong(3);
               // The constructor order differs from the column order: count, time, key, total.
               // Example: a row ("A", 4, 19, 900) becomes ShelfLifeSummaryRow(4, 900, "A", 19).
               // The two int arguments could be swapped and still compile, so their order has to
               // be checked by eye.
               list.add(new ShelfLifeSummaryRow(itemCount, latestTime, groupKey, totalQuantity));
            }
         } finally {
            cursor.close();
            // Label 3 releases its statement once the summary rows are read.
            this.statement.release();
         }

         return list;
      }
      // Label 4 reads pairs by position: column 0 is a product id and column 1 an earliest expire
      // date, both as primitive longs with no null test.
      case 4: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long productId = cursor.getLong(0);
               long earliestExpireDate = cursor.getLong(1);
               // Example: a row (12, 4500) becomes ProductEarliestExpiry(12, 4500), with rows kept
               // in query order.
               list.add(new ProductEarliestExpiry(productId, earliestExpireDate));
            }
         } finally {
            // Only the cursor is closed here, and the statement stays acquired. For label 4 the
            // release happens in finalize(), which lets a later call() run the same bound
            // statement again.
            cursor.close();
         }

         return list;
      }
      // Label 5 builds an entity list the same way as label 0, but its finally block keeps the
      // statement. The same bound query therefore stays usable by a later call() on this task.
      case 5: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            // The column lookups are repeated on every call(). A schema change between runs of
            // this held statement is caught here instead of being read at stale positions.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // Each call() builds a fresh list, so results from earlier runs of the held statement
            // are never shared or appended to.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               // The nullable columns are handled as in label 0: an isNull test, then either Java
               // null or the boxed value.
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               // The argument order must match the entity constructor exactly as in label 0.
               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            // No release here; label 5 is one of the five cases that finalize() handles.
            cursor.close();
         }

         return list;
      }
      // Label 6 reads one nullable string from column 0 of the first row and ignores any further
      // rows.
      case 6: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         try {
            String result;
            // Two situations give null: no row at all, and a first row whose column 0 is NULL. The
            // caller can't tell "no row" from "NULL value" by the result alone. A first row
            // holding "x" returns "x".
            if (cursor.moveToFirst()) {
               if (cursor.isNull(0)) {
                  result = null;
               } else {
                  result = cursor.getString(0);
               }
            } else {
               result = null;
            }

            // The return sits inside try, but finally still closes the cursor and releases the
            // statement before the value reaches the caller.
            return result;
         } finally {
            cursor.close();
            this.statement.release();
         }
      }
      // Label 7 reads a single int from column 0 of the first row.
      case 7: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         try {
            Integer result;
            // With no row the result is 0, so an empty result and a stored zero look the same to
            // the caller. A first row holding 8 gives Integer 8, and later rows are ignored.
            if (cursor.moveToFirst()) {
               result = cursor.getInt(0);
            } else {
               result = 0;
            }

            // The value is boxed to Integer and is never null for this label, so a caller can
            // unbox it directly.
            return result;
         } finally {
            cursor.close();
            this.statement.release();
         }
      }
      // Label 8 has the same shape as label 7: the first row's column 0 as an int, 0 when there is
      // no row, statement released after reading.
      case 8: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         try {
            Integer result;
            // Column 0 gets no isNull test here, unlike labels 6 and 10, so getInt decides what a
            // NULL becomes.
            if (cursor.moveToFirst()) {
               result = cursor.getInt(0);
            } else {
               result = 0;
            }

            return result;
         } finally {
            cursor.close();
            this.statement.release();
         }
      }
      // Label 9 reads at most one entity. The twenty column lookups run first, then only the first
      // row is mapped.
      case 9: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         StockLifeRecordEntity result;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // moveToFirst() returns false on an empty result, which leaves result null. With
            // several rows only the first is used, so the SQL's ordering decides which entity
            // comes back.
            if (cursor.moveToFirst()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  // Nullable columns follow the same isNull checks as the list branches, so single
                  // and list results map a row identically.
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               // Built from the same twenty values in the same order as the list branches'
               // constructor calls.
               result = new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote);
            } else {
               result = null;
            }
         } finally {
            cursor.close();
            this.statement.release();
         }

         // result is assigned on both sides of the if, so it is definitely set here. An exception
         // inside try skips this return after finally has cleaned up.
         return result;
      }
      // Label 10 reads an optional long from column 0 of the first row.
      case 10: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         try {
            Long result;
            // The order inside the && matters: moveToFirst() must succeed before isNull(0) is
            // asked, because an empty cursor has no current row. No row gives null, a NULL value
            // gives null, and a row holding 42 gives Long 42.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
               result = cursor.getLong(0);
            } else {
               result = null;
            }

            return result;
         } finally {
            cursor.close();
            this.statement.release();
         }
      }
      // Label 11 is another entity-list branch that releases its statement after reading, like
      // label 0.
      case 11: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            // A missing column throws here before getCount() or any row access, and the finally
            // block still runs.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               // Example: a row with handledAt NULL and handledReason "x" gives handledAt null and
               // handledReason "x"; each nullable column is tested on its own.
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            cursor.close();
            // Released after one read, so finalize() does nothing beyond its default case for
            // label 11.
            this.statement.release();
         }

         return list;
      }
      // Label 12 builds an entity list but keeps its statement held after reading, like labels 5
      // and 17.
      case 12: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // Capacity comes from the current run's row count, so repeated runs of the held
            // statement each size their own list.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            // Only the cursor is closed; finalize() later releases the statement for label 12.
            cursor.close();
         }

         return list;
      }
      // Label 13 is an entity-list branch that releases its statement, with the same reading steps
      // as label 0.
      case 13: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // Zero rows still give an empty list, never null.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            cursor.close();
            // Label 13's statement is released here, so finalize() falls through to its default
            // case for it.
            this.statement.release();
         }

         return list;
      }
      // Label 14 returns a count like labels 7 and 8. The only difference is that result is
      // assigned inside try and returned after finally, which has the same effect.
      case 14: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         Integer result;
         try {
            // No row gives 0; otherwise the result is column 0 of the first row, read as an int
            // with no null test.
            if (cursor.moveToFirst()) {
               result = cursor.getInt(0);
            } else {
               result = 0;
            }
         } finally {
            cursor.close();
            this.statement.release();
         }

         // Reached only if the try block finished normally, so result is always set by this point.
         return result;
      }
      // Label 15 is an entity-list branch that releases its statement after reading.
      case 15: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // The lookups above all succeeded by this point, so the loop reads each column by the
            // index found for it.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               // One entity per row, in query order.
               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            cursor.close();
            // Label 15 releases here and so gets only the default case in finalize().
            this.statement.release();
         }

         return list;
      }
      // Label 16 reads (day, count) pairs by position: column 0 as a long and column 1 as an int,
      // both with no null test.
      case 16: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long day = cursor.getLong(0);
               int count = cursor.getInt(1);
               // Example: a row (19, 3) becomes ExpireDayCount(19, 3), and an empty result gives
               // an empty list.
               list.add(new ExpireDayCount(day, count));
            }
         } finally {
            // The statement stays held after reading; finalize() releases it for label 16.
            cursor.close();
         }

         return list;
      }
      // Label 17 builds an entity list and, like labels 5 and 12, keeps its statement after
      // reading.
      case 17: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // Sized from this run's row count, and a fresh list on every call().
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            // Only the cursor is closed here; finalize() releases label 17's statement.
            cursor.close();
         }

         return list;
      }
      // Label 18 reads thirteen columns by position into page rows. Column 12 is a product name
      // that no entity branch reads.
      case 18: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // Positions: 0 row id, 1 barcode, 2 expireDate, 3 productionDate, 4 shelfLifeValue,
               // 5 shelfLifeUnit, 6 source, 7 productId, 8 handledAt, 9 handledReason, 10
               // handledNote, 11 quantity, 12 productName. The SQL's select list must follow
               // exactly this order, because no column name is checked.
               long rowId = cursor.getLong(0);
               String barcode = cursor.getString(1);
               long expireDate = cursor.getLong(2);
               Long productionDate;
               // Only positions 3, 8, 9 and 10 get an isNull test and become Java null. The other
               // nine columns, productName among them, are read with a bare getter.
               if (cursor.isNull(3)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(3);
               }

               int shelfLifeValue = cursor.getInt(4);
               String shelfLifeUnit = cursor.getString(5);
               String source = cursor.getString(6);
               long productId = cursor.getLong(7);
               Long handledAt;
               if (cursor.isNull(8)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(8);
               }

               String handledReason;
               if (cursor.isNull(9)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(9);
               }

               String handledNote;
               if (cursor.isNull(10)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(10);
               }

               int quantity = cursor.getInt(11);
               String productName = cursor.getString(12);
               // Arguments follow the read order above. Example: a row with NULL at position 3
               // produces a page row whose productionDate is null.
               list.add(new ExpirePageRow(rowId, barcode, expireDate, productionDate, shelfLifeValue, shelfLifeUnit, source, productId, handledAt, handledReason, handledNote, quantity, productName));
            }
         } finally {
            cursor.close();
            // Label 18 releases its statement after reading.
            this.statement.release();
         }

         return list;
      }
      // Label 19 returns one entity or null, reading only the first row exactly as label 9 does.
      case 19: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         StockLifeRecordEntity result;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // An empty result leaves result null, and rows after the first are never examined.
            if (cursor.moveToFirst()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               result = new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote);
            } else {
               result = null;
            }
         } finally {
            cursor.close();
            // Released after reading, so finalize() has nothing to release for label 19.
            this.statement.release();
         }

         return result;
      }
      // Label 20 has the same single-entity shape as labels 9 and 19: the first row as an entity,
      // or null when the query matches nothing.
      case 20: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         StockLifeRecordEntity result;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // With several matching rows, the SQL's ordering decides which one becomes the entity.
            if (cursor.moveToFirst()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               result = new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote);
            } else {
               result = null;
            }
         } finally {
            cursor.close();
            this.statement.release();
         }

         // result is null only when the query matched no row, since a matched row always produces
         // an entity here.
         return result;
      }
      // Any label outside 0 to 20 comes here and gets an entity list built like label 0's, with
      // the statement released afterwards.
      default: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int productionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productionDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int batchNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchNo");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            int handledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledAt");
            int handledReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledReason");
            int handledNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handledNote");
            // Even for an unknown label, the twenty named columns must exist or the lookups above
            // throw.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               long productId = cursor.getLong(productIdIndex);
               String barcode = cursor.getString(barcodeIndex);
               Long productionDate;
               if (cursor.isNull(productionDateIndex)) {
                  productionDate = null;
               } else {
                  productionDate = cursor.getLong(productionDateIndex);
               }

               long expireDate = cursor.getLong(expireDateIndex);
               int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
               String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
               String source = cursor.getString(sourceIndex);
               int quantity = cursor.getInt(quantityIndex);
               String batchNo = cursor.getString(batchNoIndex);
               long createTime = cursor.getLong(createTimeIndex);
               long updateTime = cursor.getLong(updateTimeIndex);
               Long serverId;
               if (cursor.isNull(serverIdIndex)) {
                  serverId = null;
               } else {
                  serverId = cursor.getLong(serverIdIndex);
               }

               long storeId = cursor.getLong(storeIdIndex);
               String syncStatus = cursor.getString(syncStatusIndex);
               String clientOpId = cursor.getString(clientOpIdIndex);
               Long recordId;
               if (cursor.isNull(recordIdIndex)) {
                  recordId = null;
               } else {
                  recordId = cursor.getLong(recordIdIndex);
               }

               Long handledAt;
               if (cursor.isNull(handledAtIndex)) {
                  handledAt = null;
               } else {
                  handledAt = cursor.getLong(handledAtIndex);
               }

               String handledReason;
               if (cursor.isNull(handledReasonIndex)) {
                  handledReason = null;
               } else {
                  handledReason = cursor.getString(handledReasonIndex);
               }

               String handledNote;
               if (cursor.isNull(handledNoteIndex)) {
                  handledNote = null;
               } else {
                  handledNote = cursor.getString(handledNoteIndex);
               }

               list.add(new StockLifeRecordEntity(id, productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, serverId, storeId, syncStatus, clientOpId, recordId, handledAt, handledReason, handledNote));
            }
         } finally {
            cursor.close();
            // The default branch releases its statement, so finalize() also takes its default case
            // for such labels.
            this.statement.release();
         }

         return list;
      }
      }
   }

   // Queries that may run repeatedly keep their statement until this task is collected.
   @Override
   public void finalize() throws Throwable {
      // Labels 4, 5, 12, 16 and 17 are the five branches of call() whose finally keeps the
      // statement. For them this releases it and returns without calling super.finalize(). Every
      // other label already released in call() and gets only the superclass finalize().
      switch(this.label) {
      case 4:
         // The garbage collector decides when finalize() runs, so a held statement stays acquired
         // for an unspecified time after the last call().
         this.statement.release();
         return;
      case 5:
         this.statement.release();
         return;
      case 12:
         this.statement.release();
         return;
      case 16:
         this.statement.release();
         return;
      case 17:
         this.statement.release();
         return;
      default:
         // Labels other than these five already gave up their statement inside call(), so
         // releasing it again here is avoided and only the superclass finalize() runs.
         super.finalize();
      }
   }
}
