package menuwidget;

/** A tab/index selection listener under its shrunk name. */
public interface MenuViewListener {
    void onIndexSelected(int index);
}
