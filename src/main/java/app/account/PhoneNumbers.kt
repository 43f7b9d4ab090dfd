package app.account

/** The phone number as digits only, without spaces, dashes or a +86 / 86 country prefix; null stays null. */
internal fun String?.normalizePhone(): String? {
    if (this == null) return null
    val digits = filter { it.isDigit() }
    return if (digits.length == 13 && digits.startsWith("86")) digits.substring(2) else digits
}
