package app.shelflife;

import java.util.Collections;
import java.util.List;

/**
 * The home screen's notice cards, already sorted by type.
 */
public final class HomeNoticeState {
    public static final HomeNoticeState EMPTY = new HomeNoticeState(Collections.<HomeNoticeCard>emptyList());

    public final List<HomeNoticeCard> notices;

    public HomeNoticeState(List<HomeNoticeCard> notices) {
        this.notices = notices;
    }
}
