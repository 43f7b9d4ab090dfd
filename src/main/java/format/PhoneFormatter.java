package format;

/** Phone number as the set-password hint shows it. */
public final class PhoneFormatter {
    private PhoneFormatter() {
    }

    /** 138****1234 for an 11-digit number (with or without +86), null otherwise. */
    public static String mask(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() == 13 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits.length() == 11 ? digits.substring(0, 3) + "****" + digits.substring(7) : null;
    }
}
