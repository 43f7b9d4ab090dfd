package app.format;

/** Phone number normalisation for the account dialogs. */
public final class PhoneFormatter {
    private PhoneFormatter() {
    }

    /** The 11-digit national number without spaces, dashes or +86, or null when it is not one. */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() == 13 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits.length() == 11 ? digits : null;
    }
}
