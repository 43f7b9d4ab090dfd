package menu;

import android.view.MenuItem;

/** AppCompat's MenuItemImpl (final there) under its shrunk name: the menu item a hover refers to. */
public interface MenuItemImpl extends MenuItem {
}
