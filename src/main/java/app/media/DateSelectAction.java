/*
 * Handles a pick on one wheel of the date picker. It looks up the value at the picked index in
 * state, stores a copied WheelDate carrying that value in tags, then refreshes the month wheel,
 * the day wheel and the selected-date text.
 */
package app.media;

import android.content.Context;

import app.databinding.WheelDateBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.util.ViewUtils;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DateSelectAction implements Function1 {

   public final ObjectRef tags;

   public final List state;

   public final WheelDate requestCode;

   public final ObjectRef max;

   public final WheelDateBinding display;

   public final String[] months;

   public final Context context;

   public DateSelectAction(ObjectRef selected, List months, WheelDate minDate, ObjectRef maxDate, WheelDateBinding monthWheel, String[] dayWheel, Context context) {
      this.tags = selected;
      this.state = months;
      this.requestCode = minDate;
      this.max = maxDate;
      this.display = monthWheel;
      this.months = dayWheel;
      this.context = context;
   }

   @Override
   public final Object invoke(Object p1) {
      int monthIdx = (Integer)p1;
      // tags is written first because both wheel refreshes and the text update read it; the index
      // must lie within state, or get throws.
      this.tags.element = WheelDate.copy((WheelDate)this.tags.element, ((Number)this.state.get(monthIdx)).intValue(), 0, 0, 6);
      ViewUtils.updateMonthWheel(this.tags, this.requestCode, this.max, this.display, months, true);
      ViewUtils.updateDayWheel(this.tags, this.requestCode, this.max, this.display, context, true);
      ViewUtils.updateSelectedText(this.display, context, this.tags);
      return Unit.INSTANCE;
   }
}
