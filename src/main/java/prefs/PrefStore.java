/*
 * Abstract holder of private string fields named as preference keys, a trash clean counter and a
 * string-to-string cache. It declares no methods, so these fields are reachable only from inside
 * this class.
 */
package prefs;

import java.util.HashMap;
import java.util.Map;

public abstract class PrefStore {
    private String seenGraphTutorialKey;
    private String suggestionNotifiedPrefixKey;
    private String excludeFromStatsKey;
    private String expiryModeKey;
    private String langKey;
    private String ocrCustomPatternKey;
    private String ocrDateStrategyKey;
    private String ocrKeywordsKey;
    private String ocrTriggersKey;
    private String ocrTriggersV2Key;
    private String recentAccountsKey;
    private String recentExpiryDatesKey;
    private String recentSearchesKey;
    private String recentSuppliersKey;
    private String syncBarcodeOnlyKey;
    private int trashCleanCount;
    /**
     * The cache map is created with the object, so it starts empty rather than null.
     */
    private Map<String, String> cache = new HashMap();
}
