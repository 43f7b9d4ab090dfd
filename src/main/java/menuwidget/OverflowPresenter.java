package menuwidget;

import androidx.appcompat.widget.ActionMenuView;
import events.ErrorEvent;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import menu.MenuBuilder;

/**
 * ActionMenuView's menu callbacks under their shrunk name. ActionMenuView keeps them in
 * package-private fields (no getter), so of() and itemClickListener() read those fields.
 */
public class OverflowPresenter implements MenuStorage {
    public final androidx.appcompat.view.menu.MenuBuilder.Callback callback;
    public final Host host = new Host();

    public OverflowPresenter(androidx.appcompat.view.menu.MenuBuilder.Callback callback) {
        this.callback = callback;
    }

    public void onMenuModeChange(MenuBuilder menuBuilder) {
        if (callback != null) callback.onMenuModeChange(menuBuilder);
    }

    /** The view's MenuBuilder callback (mMenuBuilderCallback), or null when none is set. */
    public static OverflowPresenter of(ActionMenuView view) {
        Object cb = read(view, "mMenuBuilderCallback");
        return cb instanceof androidx.appcompat.view.menu.MenuBuilder.Callback ? new OverflowPresenter((androidx.appcompat.view.menu.MenuBuilder.Callback) cb) : null;
    }

    /** The view's item click listener (mOnMenuItemClickListener) when it is one of these. */
    public static MenuStorage itemClickListener(ActionMenuView view) {
        Object l = read(view, "mOnMenuItemClickListener");
        return l instanceof MenuStorage ? (MenuStorage) l : null;
    }

    private static Object read(Object owner, String name) {
        try {
            Field f = ActionMenuView.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The host whose menu providers get the selection first. */
    public static final class Host {
        public final HostHelper menuHostHelper = new HostHelper();
    }

    public static final class HostHelper {
        public final List<ErrorEvent> menuProviders = new CopyOnWriteArrayList<>();
    }
}
