package menu;

import android.content.Context;

/** AppCompat's SubMenuBuilder under its shrunk name: a menu that knows the menu it opened from. */
public class MenuItemBase extends MenuBuilder {
    public final androidx.appcompat.view.menu.MenuBuilder parentMenu;

    public MenuItemBase(Context context, androidx.appcompat.view.menu.MenuBuilder parentMenu) {
        super(context);
        this.parentMenu = parentMenu;
    }
}
