package app.shelflife

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Added to the home list once a saved scroll slot must be restored: at the next layout of the
 * list it scrolls the page so row [position] is at the top, then removes itself.
 */
class AnchorScrollListener(
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: ShelfLifeCalendarFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        val list = v as RecyclerView
        val row = list.layoutManager?.findViewByPosition(position) ?: return
        val binding = fragment.binding ?: return
        binding.rootScroll.scrollTo(0, list.top + row.top)
    }
}
