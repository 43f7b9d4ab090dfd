/*
 * One-argument callback with two behaviours chosen by kind. Kind 0 turns a dimension resource id
 * into whole pixels; any other kind shows a toast saying a shelf-life record was updated or added.
 */
package app.inventory.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyrorio.cyravia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceFunction implements Function1 {
    public final int kind;
    public final Context context;

    public ResourceFunction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs an Integer argument and other kinds need a Boolean; anything else
                // makes the cast throw ClassCastException.
                int dimen = ((Integer) it).intValue();
                return Integer.valueOf(this.context.getResources().getDimensionPixelSize(dimen));
            default:
                boolean exists = ((Boolean) it).booleanValue();
                int msgRes = exists ? R.string.shelf_life_record_updated : R.string.shelf_life_record_added;
                Context context = this.context;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(msgRes), 0).show();
                return Unit.INSTANCE;
        }
    }
}
