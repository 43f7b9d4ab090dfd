package ads.pangle;

/** The app's local commerce store as the repositories hold it; CommerceStorage is the one implementation. */
public interface LocalStorage {
    /** Counts one rewarded unlock of this shelf-life batch today. */
    void incrementBatchUnlock(long batchId);
}
