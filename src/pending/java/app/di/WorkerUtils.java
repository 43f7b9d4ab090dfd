package app.di;

import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import scanner.ExportType;

import text.CameraOrientationFormatter;

import app.kotlin.reflect.Intrinsics;

import inject.Provider;
import inject.ProviderCache;

public abstract class WorkerUtils {
   // true for the states 3, 4 and 6 (SUCCEEDED, FAILED, CANCELLED in getWorkStateName)
   public static final boolean isRetryableStatus(int state) {
      return state == 3 || state == 4 || state == 6;
   }

   /**
    * Adds the value's hash to the running hash, then multiplies, and overflow wraps silently. For
    * example, combineHash(5, 17, 31) = (5 + 17) * 31 = 682.
    */
   public static int combineHash(int value, int hash, int multiplier) {
      return (Integer.hashCode(value) + hash) * multiplier;
   }

   /**
    * Boolean.hashCode is 1231 for true and 1237 for false, so combineHashBool(0, 31, true) = 1231
    * * 31 = 38161.
    */
   public static int combineHashBool(int hash, int multiplier, boolean value) {
      return (Boolean.hashCode(value) + hash) * multiplier;
   }

   /**
    * Long.hashCode XORs the high and low 32 bits, so combineHashLong(0, 31, 1) = 1 * 31 = 31.
    */
   public static int combineHashLong(int hash, int multiplier, long value) {
      return (Long.hashCode(value) + hash) * multiplier;
   }

   public static errors.IllegalPresetException createBuilder(Object result) {
      common.ResultUtils.checkResult(result);
      return new errors.IllegalPresetException();
   }

   /**
    * Binds the value at index before returning. The returned signal is new and is not linked to
    * the query.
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
    * Each call wraps a new SwitchingProvider, so two calls with the same id give separate
    * wrappers.
    */
   public static Provider createProvider(AppComponent2 component, int id) {
      return ProviderCache.wrap(new SwitchingProvider(component, id));
   }

   /**
    * An offset of 1 returns the last element. An offset of 0, or one larger than the size, throws
    * IndexOutOfBoundsException.
    */
   public static Object getFromEnd(ArrayList list, int offset) {
      return list.get(list.size() - offset);
   }

   /**
    * The prefix comes first despite the parameter order, so (7, "id") gives "id7".
    */
   public static String concatIntAndString(int value, String prefix) {
      return (new StringBuilder(prefix)).append(value).toString();
   }

   public static String concatClassName(Number number, String suffix) {
      return number.getClass().getName().concat(suffix);
   }

   /**
    * The builder keeps the appended text after the call returns.
    */
   public static String appendBoolAndString(StringBuilder builder, boolean value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * Increments before appending, so a counter at 0 appends 1. The builder is changed in place.
    */
   public static String appendNextId(AtomicInteger counter, StringBuilder builder) {
      builder.append(counter.incrementAndGet());
      return builder.toString();
   }

   public static StringBuilder buildLongString(long value, String prefix, String middle, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(middle).append(suffix);
   }

   /**
    * Only a flag of 0 throws, and the exception carries no message.
    */
   public static void throwIfZero(int flag) {
      if(flag == 0) {
         NullPointerException exception = new NullPointerException();
         Intrinsics.sanitizeStackTrace(exception, Intrinsics.class.getName());
         throw exception;
      }
   }

   /**
    * Only a flag of 0 throws. The message names the first caller frame outside Intrinsics, for
    * example "Parameter specified as non-null is null: method a.B.run, parameter name".
    */
   public static void throwIfParameterNull(int flag, String parameterName) {
      if(flag == 0) {
         StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
         String className = Intrinsics.class.getName();

         // skip to the first Intrinsics frame, then past all of them to reach the caller
         int index;
         for(index = 0; !stackTrace[index].getClassName().equals(className); ++index) {
            ;
         }

         while(stackTrace[index].getClassName().equals(className)) {
            ++index;
         }

         StackTraceElement caller = stackTrace[index];
         String message = CameraOrientationFormatter.appendAll("Parameter specified as non-null is null: method ",
                 caller.getClassName(), ".", caller.getMethodName(), ", parameter ").append(parameterName).toString();
         NullPointerException exception = new NullPointerException(message);
         Intrinsics.sanitizeStackTrace(exception, Intrinsics.class.getName());
         throw exception;
      }
   }

   public static void appendLongAndStrings(long value, String first, String second, StringBuilder builder) {
      builder.append(value);
      builder.append(first);
      builder.append(second);
   }

   /**
    * The strings are executed in argument order.
    */
   public static void addFourStrings(ExportType target, String first, String second, String third, String fourth) {
      target.execute(first);
      target.execute(second);
      target.execute(third);
      target.execute(fourth);
   }

   /**
    * Unknown codes, including 0, return the text "null", not a null reference.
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

   /**
    * Unknown states return the text "null", not a null reference.
    */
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
}
