/*
 * bind looks up the day, month and year text views by id under the given root and wraps them. If
 * one is not found, it throws a NullPointerException naming the first missing id. The constructor
 * stores each option under three names that all refer to one object.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

/** View binding of view_shelf_life_unit: the day / month / year options of a shelf-life unit. */
public final class ShelfLifeUnitBinding {
    public final LinearLayout root;
    public final TextView option1;
    public final TextView option2;
    public final TextView option3;
    // The scan and contribution screens read the same options under these names.
    public final TextView firstUnitView;
    public final TextView secondUnitView;
    public final TextView thirdUnitView;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;

    /**
     * firstUnitView and firstOption are option1 itself, and likewise for the second and third
     * options. Nothing is null-checked here, unlike in bind.
     */
    public ShelfLifeUnitBinding(LinearLayout root, TextView option1, TextView option2, TextView option3) {
        this.root = root;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.firstUnitView = option1;
        this.secondUnitView = option2;
        this.thirdUnitView = option3;
        this.firstOption = option1;
        this.secondOption = option2;
        this.thirdOption = option3;
    }

    public static ShelfLifeUnitBinding bind(View view) {
        // id always holds the id searched most recently, so the exception names the missing view.
        // For example, if day and month are found but year is not, id is tv_unit_year.
        int id = R.id.tv_unit_day;
        TextView day = view.findViewById(id);
        if (day != null) {
            id = R.id.tv_unit_month;
            TextView month = view.findViewById(id);
            if (month != null) {
                id = R.id.tv_unit_year;
                TextView year = view.findViewById(id);
                if (year != null) {
                    // The root must itself be a LinearLayout; any other view type fails with a
                    // ClassCastException after all three lookups succeed.
                    return new ShelfLifeUnitBinding((LinearLayout) view, day, month, year);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
