package util;

import android.view.MenuItem;
import menu.MenuBuilder;

/** AppCompat's MenuBuilder.Callback under the shrunk name app.barcode.SwitchDelegate implements. */
public interface MenuCallback {
    boolean onTeamMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem);

    void dismissMenu(MenuBuilder menuBuilder);
}
