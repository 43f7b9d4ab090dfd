package menu;

import android.content.Context;

/** AppCompat's MenuBuilder under the shrunk name the merged callbacks use; the real class does the work. */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
