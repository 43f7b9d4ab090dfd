/*
 * Turns a wheel index into a date change or a menu action. The six-argument constructor serves two
 * branches. Case 0 maps the index to a month, and case 1 maps it to a day within the allowed
 * range. Both write a copied WheelDate into the selected ref and refresh the views that depend on
 * it. The five-argument constructor fixes validator at 2 for the default branch, which routes an
 * Integer to one of three callbacks.
 */
package app.media;

import android.content.Context;

import app.databinding.WheelDateBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Lambda;
import app.util.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.cyravia.support.StockHelpersKt;



import ranges.DateResult;


import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * One listener type serves three wheels. validator picks the branch and decides what type each
 * Object field holds, so the casts below must match the constructor that was used.
 */
public final class WheelValueHandler implements Function1 {
   public final int validator;

   public final Object original;

   public final Serializable monthsWithYears;

   public final Object changes;

   public final Object monthWheel;

   public final Object dayWheel;

   /**
    * onShown, onItem and onOther are cast to Lambda, so callbacks that are not Kotlin lambdas fail
    * here with ClassCastException.
    */
   public WheelValueHandler(Set shown, Function1 onShown, List items, Function1 onItem, Function0 onOther) {
      this.validator = 2;
      this.original = shown;
      this.monthsWithYears = (Lambda) onShown;
      this.changes = items;
      this.monthWheel = (Lambda) onItem;
      this.dayWheel = (Lambda) onOther;
   }

   public WheelValueHandler(ObjectRef selected, WheelDate minDate, ObjectRef maxDate, WheelDateBinding monthWheel, Context context, int position) {
      this.validator = position;
      this.original = selected;
      this.changes = minDate;
      this.monthsWithYears = maxDate;
      this.monthWheel = monthWheel;
      this.dayWheel = context;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.validator) {
         case 0: {
            ObjectRef selected = (ObjectRef) this.original;
            WheelDate minDate = (WheelDate) this.changes;
            ObjectRef maxRef = (ObjectRef) this.monthsWithYears;
            WheelDateBinding binding = (WheelDateBinding) this.monthWheel;
            Context context = (Context) this.dayWheel;
            int day = (Integer)p1;
            int year = ((WheelDate) selected.element).year;
            WheelDate maxDate = (WheelDate) maxRef.element;
            // The index is offset by the first allowed month, which is minDate.month when the
            // selected year equals minDate's year and 1 otherwise; e.g. minDate.month 3 and index
            // 2 in that year give month 5.
            int minM = year == minDate.year ? minDate.month : 1;
            int maxM = year == maxDate.year ? maxDate.month : 12;
            new DateResult(minM, maxM, 1);
            int monthIdx = minM + day;
            selected.element = WheelDate.copy((WheelDate) selected.element, 0, monthIdx, 0, 5);
            // Only the day wheel is rebuilt after a month change, since the day range is computed
            // from year and month; the text is refreshed last from the new selection.
            ViewUtils.updateDayWheel(selected, minDate, maxRef, binding, context, true);
            ViewUtils.updateSelectedText(binding, context, selected);
            break;
         }
         case 1: {
            ObjectRef selected = (ObjectRef) this.original;
            WheelDate minDate = (WheelDate) this.changes;
            ObjectRef maxRef = (ObjectRef) this.monthsWithYears;
            WheelDateBinding binding = (WheelDateBinding) this.monthWheel;
            Context context = (Context) this.dayWheel;
            int day = (Integer)p1;
            WheelDate current = (WheelDate) selected.element;
            // Index 0 maps to the first valid day from dayRange for the current year and month: a
            // range starting at 10 with index 4 gives day 14.
            kotlin.ranges.IntProgression validDays = StockHelpersKt.dayRange(current.year, current.month, minDate, (WheelDate) maxRef.element);
            selected.element = WheelDate.copy((WheelDate) selected.element, 0, 0, validDays.getFirst() + day, 3);
            ViewUtils.updateSelectedText(binding, context, selected);
            break;
         }
         default: {
            Set shown = (Set) this.original;
            Lambda onShown = (Lambda) this.monthsWithYears;
            List items = (List) this.changes;
            Lambda onItem = (Lambda) this.monthWheel;
            Lambda onOther = (Lambda) this.dayWheel;
            Integer value = (Integer) p1;
            int index = value;
            // shown is checked first, so a value in that set goes to onShown even when it is also
            // a valid index into items; an index at or past the end of items runs onOther.
            if (shown.contains(value)) {
               ((Function1) onShown).invoke(value);
            } else if (index < items.size()) {
               ((Function1) onItem).invoke(items.get(index));
            } else {
               ((Function0) onOther).invoke();
            }
            return Unit.INSTANCE;
         }
      }
      return Unit.INSTANCE;
   }
}
