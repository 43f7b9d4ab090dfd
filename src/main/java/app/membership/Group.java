package app.membership;

import com.cyrorio.cyravia.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Sections of the membership benefit table, in display order; title is a string resource. */
public enum Group {
    SCAN(R.string.vip_group_scan),
    STORE(R.string.vip_group_store),
    DATA(R.string.vip_group_data),
    ADS(R.string.vip_group_ads);

    public static final List<Group> all = Collections.unmodifiableList(Arrays.asList(values()));

    public final int title;

    Group(int title) {
        this.title = title;
    }
}
