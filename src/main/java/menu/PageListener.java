package menu;

/** ViewPager's page-change listener under its shrunk name. */
public interface PageListener {
    void onPageSelected(int position);

    void onOffsetChanged(int position, float offset);
}
