package app.kotlin;

/** Kotlin's ResultKt under the name its callers use, and the app's own member merged into it (colorize). */
public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    /** text with every occurrence of keyword (ignoring case) in color, as the search suggestions show a match; a blank keyword leaves it plain. */
    public static CharSequence colorize(int color, String text, String keyword) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        if (keyword == null || keyword.trim().isEmpty()) {
            return spannable;
        }
        String lowerText = text.toLowerCase(java.util.Locale.ROOT);
        String lowerKeyword = keyword.toLowerCase(java.util.Locale.ROOT);
        for (int i = lowerText.indexOf(lowerKeyword); i >= 0; i = lowerText.indexOf(lowerKeyword, i + lowerKeyword.length())) {
            spannable.setSpan(new android.text.style.ForegroundColorSpan(color), i, i + lowerKeyword.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
