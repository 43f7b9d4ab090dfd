package productedit;

import android.view.View;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;

/** Focus on the low-stock field marks the low-stock tutorial step as done ("low_stock_focused"). */
public final class StocktakeItemRow implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public StocktakeItemRow(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            TutorialManager.setFlag("low_stock_focused", true);
        }
    }
}
