package app.format

import java.util.Locale

/** Formats prices kept in cents (the code's "jiao" fields) as yuan: 1250 -> "12.50". */
object PriceFormatter {
    @JvmStatic
    fun format(cents: Int): String = String.format(Locale.CHINA, "%.2f", cents / 100.0)
}
