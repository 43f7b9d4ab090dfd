package login;

import kotlin.jvm.internal.Intrinsics;
import text.search.RegexMatcher;

public abstract class InputValidator {
    public static final RegexMatcher PASSWORD_PATTERN;
    public static final RegexMatcher PHONE_PATTERN;

    static {
        // Exactly 11 digits with a leading 1, e.g. 13800000000.
        PHONE_PATTERN = new RegexMatcher("^1\\d{10}$");
        // 8 to 20 non-space characters containing at least one letter and one digit.
        PASSWORD_PATTERN = new RegexMatcher("^(?=.*[A-Za-z])(?=.*\\d)\\S{8,20}$");
    }

    public static boolean isValidPhone(String str) {
        Intrinsics.checkNotNullParameter(str, "phone");
        return PHONE_PATTERN.matches(str);
    }

    /**
     * TOO_WEAK when the password does not match PASSWORD_PATTERN (8 to 20 characters with a
     * letter and a digit), MISMATCH when the confirmation differs, otherwise null.
     */
    public static PasswordError validatePassword(String password, String confirmPassword) {
        if (!PASSWORD_PATTERN.matches(password)) {
            return PasswordError.TOO_WEAK;
        }
        return password.equals(confirmPassword) ? null : PasswordError.MISMATCH;
    }
}
