package Q0;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** AndroidX RecyclerView.ViewHolder under the short name the view holders extend: field a is itemView. */
public abstract class C0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public C0_2(View itemView) {
        super(itemView);
        a = itemView;
    }
}
