/*
 * Gathers static helpers: hash-combining steps for hashCode, StringBuilder steps for toString
 * text, Room query binding and SQL execution, Intent and layout builders, Kotlin null-check
 * throws, and number-to-name lookups for work states and network types. The class is abstract and
 * has only static members, so it cannot be instantiated directly. Each alias in the lower block
 * forwards to one upper helper, so changing that helper changes the aliases too.
 */
package app.di;

import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkerUtils {
   // true for the states 3, 4 and 6 (SUCCEEDED, FAILED, CANCELLED in getWorkStateName)
   public static final boolean isRetryableStatus(int state) {
      return state == 3 || state == 4 || state == 6;
   }

   /**
    * One hashCode step: Integer.hashCode is the value itself, so (5, 7, 31) gives (5 + 7) * 31 =
    * 372; overflow wraps silently.
    */
   public static int combineHash(int value, int hash, int multiplier) {
      return (Integer.hashCode(value) + hash) * multiplier;
   }

   /**
    * Boolean.hashCode gives 1231 for true and 1237 for false, so (0, 31, true) gives 1231 * 31 =
    * 38161.
    */
   public static int combineHashBool(int hash, int multiplier, boolean value) {
      return (Boolean.hashCode(value) + hash) * multiplier;
   }

   public static int combineHashLong(int hash, int multiplier, long value) {
      return (Long.hashCode(value) + hash) * multiplier;
   }

   /**
    * throwOnFailure rethrows the exception held by a failed Kotlin Result; on success a new
    * NoWhenBranchMatchedException is returned, not thrown.
    */
   public static kotlin.NoWhenBranchMatchedException createBuilder(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      return new kotlin.NoWhenBranchMatchedException();
   }

   /**
    * Binds value at the 1-based SQLite parameter index, then returns a fresh, uncancelled
    * CancellationSignal.
    */
   public static CancellationSignal createCancellationSignal(RoomSQLiteQuery query, int index, long value) {
      query.bindLong(index, value);
      return new CancellationSignal();
   }

   public static Intent createIntentWithLong(Context context, Class target, String key, long value) {
      return (new Intent(context, target)).putExtra(key, value);
   }

   public static RelativeLayout.LayoutParams createRelativeLayoutParams(int width, int height, int rule) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
      params.addRule(rule);
      return params;
   }

   /**
    * An offset of 1 returns the last element and size returns the first; 0 or anything above size
    * throws IndexOutOfBoundsException.
    */
   public static Object getFromEnd(ArrayList list, int offset) {
      return list.get(list.size() - offset);
   }

   public static String concatIntAndString(int value, String prefix) {
      return (new StringBuilder(prefix)).append(value).toString();
   }

   /**
    * Uses the runtime class, so an Integer gives "java.lang.Integer" followed by suffix; a null
    * number throws NullPointerException.
    */
   public static String concatClassName(Number number, String suffix) {
      return number.getClass().getName().concat(suffix);
   }

   /**
    * Mutates the caller's builder as well as returning its text, so a builder holding "Row(ok="
    * with true and ")" yields "Row(ok=true)".
    */
   public static String appendBoolAndString(StringBuilder builder, boolean value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * Increments before appending, so a counter at 0 appends 1, and concurrent callers never draw
    * the same number.
    */
   public static String appendNextId(AtomicInteger counter, StringBuilder builder) {
      builder.append(counter.incrementAndGet());
      return builder.toString();
   }

   public static StringBuilder buildLongString(long value, String prefix, String middle, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(middle).append(suffix);
   }

   /**
    * A flag of 0 throws NullPointerException; any other value returns normally.
    */
   public static void throwIfZero(int flag) {
      if(flag == 0) {
         Intrinsics.throwJavaNpe();
      }
   }

   public static void throwIfParameterNull(int flag, String parameterName) {
      if(flag == 0) {
         // Kotlin's own check builds the message from the first caller frame outside Intrinsics.
         Intrinsics.checkNotNullParameter(null, parameterName);
      }
   }

   public static void appendLongAndStrings(long value, String first, String second, StringBuilder builder) {
      builder.append(value);
      builder.append(first);
      builder.append(second);
   }

   /**
    * Runs the statements in argument order; if one throws, the later ones do not run, and nothing
    * here wraps them in a transaction.
    */
   public static void addFourStrings(SupportSQLiteDatabase target, String first, String second, String third, String fourth) {
      target.execSQL(first);
      target.execSQL(second);
      target.execSQL(third);
      target.execSQL(fourth);
   }

   /**
    * Known numbers are 1 to 6; any other, including 0, returns the four-letter text "null", not a
    * null reference.
    */
   public static String getNetworkTypeName(int type) {
      switch(type) {
      case 1:
         return "NOT_REQUIRED";
      case 2:
         return "CONNECTED";
      case 3:
         return "UNMETERED";
      case 4:
         return "NOT_ROAMING";
      case 5:
         return "METERED";
      case 6:
         return "TEMPORARILY_UNMETERED";
      default:
         return "null";
      }
   }

   public static String getWorkStateName(int state) {
      switch(state) {
      case 1:
         return "ENQUEUED";
      case 2:
         return "RUNNING";
      case 3:
         return "SUCCEEDED";
      case 4:
         return "FAILED";
      case 5:
         return "BLOCKED";
      case 6:
         return "CANCELLED";
      default:
         return "null";
      }
   }

   // The same helpers under the names the value classes call them by.

   public static int hashInt(int value, int hash, int multiplier) {
      return combineHash(value, hash, multiplier);
   }

   public static int mixInt(int value, int hash, int multiplier) {
      return combineHash(value, hash, multiplier);
   }

   public static int hashBoolean(int hash, int multiplier, boolean value) {
      return combineHashBool(hash, multiplier, value);
   }

   public static int mixBoolean(int hash, int multiplier, boolean value) {
      return combineHashBool(hash, multiplier, value);
   }

   public static int combineHashBoolean(int hash, int multiplier, boolean value) {
      return combineHashBool(hash, multiplier, value);
   }

   public static int hashLong(int hash, int multiplier, long value) {
      return combineHashLong(hash, multiplier, value);
   }

   public static int mixLong(int hash, int multiplier, long value) {
      return combineHashLong(hash, multiplier, value);
   }

   /** A null string adds 0, as a data class hashes a nullable field. */
   public static int combineHashString(int hash, int multiplier, String value) {
      // For example (0, 31, "a") gives 97 * 31 = 3007.
      return ((value == null ? 0 : value.hashCode()) + hash) * multiplier;
   }

   public static Intent intentWithLongExtra(Context context, Class target, String key, long value) {
      return createIntentWithLong(context, target, key, value);
   }

   /** For example ("+", 5) as getQuantityStr(5, "+") gives "+5". */
   public static String getQuantityStr(int value, String prefix) {
      return concatIntAndString(value, prefix);
   }

   public static String closeWithBoolean(StringBuilder builder, boolean value, String suffix) {
      return appendBoolAndString(builder, value, suffix);
   }

   public static String appendClosing(StringBuilder builder, boolean value, String suffix) {
      return appendBoolAndString(builder, value, suffix);
   }
}
