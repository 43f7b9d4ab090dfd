package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Category of a feedback ticket; code is the value the backend stores. */
public enum FeedbackCategory {
    FEATURE("FEATURE"),
    ACCOUNT("ACCOUNT"),
    DATA("DATA"),
    PAYMENT("PAYMENT"),
    OTHER("OTHER");

    public static final List<FeedbackCategory> entries = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List<FeedbackCategory> all = entries;

    public final String code;

    FeedbackCategory(String code) {
        this.code = code;
    }
}
