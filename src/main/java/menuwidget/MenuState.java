package menuwidget;

import menu.MenuBuilder;
import menu.MenuPresenter;

/** AppCompat's ActionMenuPresenter under its shrunk name: its own menu and the callback it reports to. */
public class MenuState {
    public MenuBuilder menu;
    public MenuPresenter callback;
}
