package binding;

import menu.MenuBuilder;
import menu.MenuEntry;
import menu.MenuItemImpl;

/**
 * The delayed open that a hover over a menu item schedules (AppCompat's cascading popup): it closes
 * the menu shown after the hovered one, then opens the item's submenu when it has an enabled one.
 */
public class OpenSubMenuRunnable implements Runnable {
    // Keep the submenu's parent open while the submenu opens (MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED)
    private static final int FLAG_KEEP_OPEN_ON_SUBMENU_OPENED = 4;
    /** The hover listener (app.barcode.SwitchDelegate) that scheduled this open. */
    public final Object owner;
    public final MenuEntry nextEntry;
    public final MenuItemImpl item;
    public final MenuBuilder menu;

    public OpenSubMenuRunnable(Object owner, MenuEntry nextEntry, MenuItemImpl item, MenuBuilder menu) {
        this.owner = owner;
        this.nextEntry = nextEntry;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextEntry != null) {
            nextEntry.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
