/*
 * A Runnable that moves the product edit scroll view until the low-stock field sits about a third
 * of the way down the visible area.
 */
package tasks;

import android.graphics.Rect;
import databinding.FragmentProductEditBinding;

/** The low-stock tutorial step's scroll: brings the product edit screen's low-stock field into view. */
public final class ViewPostTask implements Runnable {
    public final int kind;
    public final FragmentProductEditBinding binding;

    public ViewPostTask(int kind, FragmentProductEditBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void run() {
        // Starts from the field's own drawing bounds.
        Rect rect = new Rect();
        binding.etLowStock.getDrawingRect(rect);
        // Moves the rect into the scroll view's coordinates, so top becomes the field's offset
        // inside the scroll content.
        binding.scrollEdit.offsetDescendantRectToMyCoords(binding.etLowStock, rect);
        // Example: top 900 and height 1200 give 900 - 400 = 500; a field near the top gives a
        // negative value, which clamps to 0.
        binding.scrollEdit.smoothScrollTo(0, Math.max(rect.top - binding.scrollEdit.getHeight() / 3, 0));
    }
}
