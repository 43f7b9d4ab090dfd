/*
 * Holds existing archive details; name defaults to an empty string and every other field defaults
 * to null.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ContributionExistingArchive(
    val name: String = "",
    val brand: String? = null,
    val spec: String? = null,
    val manufacturer: String? = null,
    val shelfLifeValue: Int? = null,
    val shelfLifeUnit: String? = null,
    val imageUrl: String? = null
)
