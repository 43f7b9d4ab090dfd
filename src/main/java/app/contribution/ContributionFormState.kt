/*
 * Holds one immutable snapshot of the contribution form, so every change means building a new
 * instance. Kotlin code does that through the data class's copy, and Java code through copyMasked,
 * which rebuilds all fourteen fields in declaration order. The defaults give an empty form that is
 * not logged in and not editable, with the unit DAY, no photo, no image and no status.
 */
package app.contribution

import android.net.Uri
import app.inventory.ShelfLifeUnit

/**
 * The contribution form: typed fields, the picked photo or the archive's image, the status of the
 * barcode in the archive and the submit flags.
 */
data class ContributionFormState(
    @JvmField val loggedIn: Boolean = false,
    @JvmField val barcode: String = "",
    @JvmField val name: String = "",
    @JvmField val brand: String = "",
    @JvmField val spec: String = "",
    @JvmField val manufacturer: String = "",
    @JvmField val shelfLifeValueText: String = "",
    @JvmField val shelfLifeUnit: ShelfLifeUnit = ShelfLifeUnit.DAY,
    @JvmField val photoUri: Uri? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val matchedBarcode: String? = null,
    @JvmField val editable: Boolean = false,
    @JvmField val status: ContributionStatus? = null,
    @JvmField val submitting: Boolean = false
) {
    companion object {
        /** Copy for the Java listeners: each bit of mask that is set keeps the current field (bit 0 = loggedIn). */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            s: ContributionFormState, loggedIn: Boolean, barcode: String?, name: String?, brand: String?, spec: String?,
            manufacturer: String?, shelfLifeValueText: String?, shelfLifeUnit: ShelfLifeUnit?, photoUri: Uri?,
            imageUrl: String?, matchedBarcode: String?, editable: Boolean, status: ContributionStatus?, submitting: Boolean,
            mask: Int
        ): ContributionFormState {
            // Tests one bit of the mask. For example, mask 5 (binary 101) keeps loggedIn (bit 0)
            // and name (bit 2) from s, while bit 1 is clear, so barcode comes from the argument.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // A kept field ignores its argument, which may then be null. A non-kept, non-null
            // field (barcode through shelfLifeUnit) needs a real value or !! throws. A non-kept
            // nullable field such as photoUri or status simply takes the argument, so passing null
            // clears it.
            return ContributionFormState(
                if (keep(0)) s.loggedIn else loggedIn,
                if (keep(1)) s.barcode else barcode!!,
                if (keep(2)) s.name else name!!,
                if (keep(3)) s.brand else brand!!,
                if (keep(4)) s.spec else spec!!,
                if (keep(5)) s.manufacturer else manufacturer!!,
                if (keep(6)) s.shelfLifeValueText else shelfLifeValueText!!,
                if (keep(7)) s.shelfLifeUnit else shelfLifeUnit!!,
                if (keep(8)) s.photoUri else photoUri,
                if (keep(9)) s.imageUrl else imageUrl,
                if (keep(10)) s.matchedBarcode else matchedBarcode,
                if (keep(11)) s.editable else editable,
                if (keep(12)) s.status else status,
                if (keep(13)) s.submitting else submitting
            )
        }
    }
}
