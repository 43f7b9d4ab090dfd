package app.media;

import android.view.View;
import android.widget.PopupWindow;
import app.shelflife2.BatchMode;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;

/** A batch-mode option of the shelf-life list's popup: closes the popup and filters the list by the mode. */
public final class OptionClickListener implements View.OnClickListener {
    public final PopupWindow window;
    public final ShelfLifeFragment fragment;
    public final BatchMode mode;
    public final int kind;

    public OptionClickListener(PopupWindow window, ShelfLifeFragment fragment, BatchMode mode, int kind) {
        this.window = window;
        this.fragment = fragment;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        fragment.getViewModel().setFilter(mode);
    }
}
