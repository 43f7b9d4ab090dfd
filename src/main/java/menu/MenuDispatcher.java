package menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

/** AppCompat's CascadingMenuPopup state under its shrunk name: the shown menus and the handler that opens submenus. */
public class MenuDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuEntry> showingMenus = new ArrayList<>();
}
