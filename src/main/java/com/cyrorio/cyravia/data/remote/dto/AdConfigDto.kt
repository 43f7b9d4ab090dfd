/*
 * Maps placement keys to per-placement ad settings, tagged with an integer version.
 */
package com.cyrorio.cyravia.data.remote.dto

data class AdConfigDto(
    val placements: Map<String, AdPlacementConfigDto> = emptyMap(),
    val version: Int = 0,
)
