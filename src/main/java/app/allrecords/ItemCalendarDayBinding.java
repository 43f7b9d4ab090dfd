/*
 * inflate builds the day cell without attaching it to parent, then the private constructor looks
 * up the day text and dot views by id.
 */
package app.allrecords;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyrorio.cyravia.R;

/** View binding of item_calendar_day.xml (one day cell of the record calendar). */
public final class ItemCalendarDayBinding {
    public final LinearLayout root;
    public final Object dateView;
    public final Object dot;

    private ItemCalendarDayBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null when the layout lacks the id, which leaves that field null.
        this.dateView = root.findViewById(R.id.tv_calendar_day);
        this.dot = root.findViewById(R.id.view_calendar_dot);
    }

    public static ItemCalendarDayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemCalendarDayBinding((LinearLayout) inflater.inflate(R.layout.item_calendar_day, parent, false));
    }
}
