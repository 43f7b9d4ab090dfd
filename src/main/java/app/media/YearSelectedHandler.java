package app.media;

import android.content.Context;

import java.util.List;

import app.databinding.WheelDateBinding;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The year wheel of ViewUtils.showDatePicker: takes the picked year (the wheel position indexes
 * years), then refills the month and day wheels, which clamp the month and day into range, and
 * the selected-date text.
 */
public final class YearSelectedHandler implements Function1<Object, Unit> {
    public final ObjectRef selectedRef;
    public final List years;
    public final WheelDate minDate;
    public final ObjectRef maxRef;
    public final WheelDateBinding binding;
    public final String[] monthNames;
    public final Context context;

    public YearSelectedHandler(ObjectRef selectedRef, List years, WheelDate minDate, ObjectRef maxRef,
            WheelDateBinding binding, String[] monthNames, Context context) {
        this.selectedRef = selectedRef;
        this.years = years;
        this.minDate = minDate;
        this.maxRef = maxRef;
        this.binding = binding;
        this.monthNames = monthNames;
        this.context = context;
    }

    @Override
    public Unit invoke(Object position) {
        int year = ((Number) years.get((Integer) position)).intValue();
        // Mask 6 keeps month and day; the wheels below clamp them for the new year.
        selectedRef.element = WheelDate.copy((WheelDate) selectedRef.element, year, 0, 0, 6);
        ViewUtils.updateMonthWheel(selectedRef, minDate, maxRef, binding, monthNames, true);
        ViewUtils.updateDayWheel(selectedRef, minDate, maxRef, binding, context, true);
        ViewUtils.updateSelectedText(binding, context, selectedRef);
        return Unit.INSTANCE;
    }
}
