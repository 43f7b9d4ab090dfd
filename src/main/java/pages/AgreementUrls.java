package pages;

import java.util.LinkedHashMap;

/** Agreement page of each kind (user, privacy, membership), under /agreements/ on the web origin. */
public final class AgreementUrls {
    public static final LinkedHashMap<String, String> urls = new LinkedHashMap<>();

    static {
        urls.put("user", "user.html");
        urls.put("privacy", "privacy.html");
        urls.put("membership", "membership.html");
    }

    private AgreementUrls() {
    }
}
