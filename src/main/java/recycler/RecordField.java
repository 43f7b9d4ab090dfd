package recycler;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** AndroidX {@link LinearSnapHelper} under the name its caller uses (the wheel's snap helper): attach = attachToRecyclerView. */
public class RecordField extends LinearSnapHelper {
    public RecordField(int kind) {}

    public final void attach(RecyclerView recyclerView) { attachToRecyclerView(recyclerView); }
}
