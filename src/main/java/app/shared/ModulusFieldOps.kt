package app.shared

import app.barcode.Pdf417Field

// The PDF417 field's operations under the names TaggedHolder's polynomial kind (8) uses.

/** Addition in the field (modulo 929). */
fun Pdf417Field.add(left: Int, right: Int): Int = addMod(left, right)

/** The zero polynomial of the field. */
val Pdf417Field.zero: TaggedHolder get() = zeroPoly
