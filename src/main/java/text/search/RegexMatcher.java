package text.search;

import java.util.regex.Pattern;

/** A compiled regular expression that tells whether a whole input matches it (phone and password rules). */
public final class RegexMatcher {
    private final Pattern pattern;

    public RegexMatcher(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
