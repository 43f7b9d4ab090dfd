package app.activity

import android.view.View
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.main.MainActivity

/** Bottom-bar tab: 0 home, 1 stock in/out, 2 inventory, 3 mine; tapping one navigates to its destination. */
class TabClickListener(private val activity: MainActivity, private val tab: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.navigateTo(TAB_DESTINATIONS[tab])
    }

    companion object {
        /** Destination ids in tab order, the order of MainActivity.navIcons. */
        @JvmField
        val TAB_DESTINATIONS = intArrayOf(R.id.homeFragment, R.id.stockInFragment, R.id.inventoryFragment, R.id.mineFragment)
    }
}
