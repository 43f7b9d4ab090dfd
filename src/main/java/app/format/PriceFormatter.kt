package app.format

import app.util.ViewUtils

/** Formats prices kept in tenths (jiao) as yuan, as ViewUtils.formatJiao does: 125 -> "12.5", 80 -> "8". */
object PriceFormatter {
    @JvmStatic
    fun format(jiao: Int): String = ViewUtils.formatJiao(jiao)
}
