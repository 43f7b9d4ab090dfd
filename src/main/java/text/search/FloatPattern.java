package text.search;

import kotlin.text.Regex;

/**
 * The floating-point literal grammar of Double.valueOf (as its documentation gives it), which
 * Kotlin's toBigDecimalOrNull screens text with before parsing.
 */
public final class FloatPattern {
    private FloatPattern() {}

    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;
    private static final String HEX_STRING = "(0[xX]" + HEX_DIGITS + "(\\.)?)|(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + ")";
    private static final String NUMBER = "(" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|(\\.(" + DIGITS + ")(" + EXP + ")?)|((" + HEX_STRING + ")[pP][+-]?" + DIGITS + ")";

    public static final Regex REGEX = new Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|((" + NUMBER + ")[fFdD]?))[\\x00-\\x20]*");
}
