package menuwidget;

/** ActionMenuView.OnMenuItemClickListener under its shrunk name. */
public interface MenuStorage {
}
