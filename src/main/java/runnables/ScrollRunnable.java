package runnables;

import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;
import databinding.FragmentProductEditBinding;

/**
 * Scroll steps posted to a view's queue so they run after the current layout. Kind 12 scrolls the
 * product edit form to its shelf-life field (posted after the field was focused).
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        FragmentProductEditBinding binding = ((ProductEditFragment) this.target).binding;
        if (binding != null) {
            binding.scrollEdit.smoothScrollTo(0, binding.etProductShelfLife.getTop());
        }
    }
}
