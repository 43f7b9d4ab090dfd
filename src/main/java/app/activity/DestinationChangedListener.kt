/*
 * On each destination change, recolours every bottom-bar icon, brand for the shown tab and
 * unselected for the rest, and records each chosen colour in navIconColors at the icon's index.
 */
package app.activity

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.main.MainActivity

/** Tints the bottom-bar icon of the tab whose destination is shown, and the others as unselected. */
class DestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // A destination outside TAB_DESTINATIONS gives -1, which matches no icon index, so every
        // icon turns unselected.
        val selected = TabClickListener.TAB_DESTINATIONS.indexOf(destination.id)
        activity.navIcons.forEachIndexed { index, icon ->
            val color = ContextCompat.getColor(activity, if (index == selected) R.color.brand else R.color.nav_unselected)
            activity.navIconColors[index] = color
            icon.imageTintList = ColorStateList.valueOf(color)
        }
    }
}
