/*
 * Reports a barcode's contribution state, with existing nesting a ContributionExistingArchive that
 * defaults to null; editable and pendingOwn default to false.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ContributionStatusResponse(
    val barcode: String,
    val archiveExists: Boolean,
    val hasPending: Boolean,
    val canSubmit: Boolean,
    val existing: ContributionExistingArchive? = null,
    val editable: Boolean = false,
    val pendingOwn: Boolean = false
)
