package util;

/** Phone number as the account screen shows it: 138****1234. */
public final class PhoneFormat {
    private PhoneFormat() {
    }

    /** Masks the middle four digits of an 11-digit number; other values are returned as given. */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() == 13 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits.length() == 11 ? digits.substring(0, 3) + "****" + digits.substring(7) : phone;
    }
}
