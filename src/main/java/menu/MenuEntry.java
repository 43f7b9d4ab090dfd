package menu;

/** AppCompat's CascadingMenuPopup.CascadingMenuInfo under its shrunk name: one shown menu. */
public class MenuEntry {
    public final MenuBuilder menu;

    public MenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
