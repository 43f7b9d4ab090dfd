package app.catalog

import app.media.DateUtils

/** A product's name with its spec after it ("name spec"); the formatted barcode when the name is blank. */
fun productDisplayName(name: String, spec: String, barcode: String): String = when {
    name.isBlank() -> DateUtils.formatBarcode(barcode)
    spec.isBlank() -> name.trim()
    else -> name.trim() + " " + spec.trim()
}
