package menu;

/** AppCompat's MenuPresenter.Callback under its shrunk name (shouldCloseMenu = onOpenSubMenu). */
public interface MenuPresenter {
    void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing);

    boolean shouldCloseMenu(MenuBuilder menuBuilder);
}
