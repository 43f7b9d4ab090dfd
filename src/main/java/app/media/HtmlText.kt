@file:JvmName("HtmlText")

package app.media

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The text read as HTML (legacy mode), for messages that carry simple markup. */
fun String.htmlSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
