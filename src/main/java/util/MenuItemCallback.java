package util;

import android.view.MenuItem;
import menu.MenuBuilder;
import menu.MenuItemImpl;

/** AppCompat's MenuItemHoverListener under the shrunk name app.barcode.SwitchDelegate implements. */
public interface MenuItemCallback {
    void onItemHoverEnter(MenuBuilder menuBuilder, MenuItemImpl menuItem);

    void cancelPendingMenu(MenuBuilder menuBuilder, MenuItem menuItem);
}
