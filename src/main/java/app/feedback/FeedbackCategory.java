package app.feedback;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Feedback categories in spinner order; code is the key the backend takes and returns.
 */
public enum FeedbackCategory {
    FEATURE("FEATURE"),
    ACCOUNT("ACCOUNT"),
    DATA("DATA"),
    PAYMENT("PAYMENT"),
    OTHER("OTHER");

    public static final EnumEntries<FeedbackCategory> entries = EnumEntriesKt.enumEntries(values());
    public static final List<FeedbackCategory> all = entries;

    public final String code;

    FeedbackCategory(String code) {
        this.code = code;
    }
}
