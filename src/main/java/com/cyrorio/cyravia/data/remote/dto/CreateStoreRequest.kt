/*
 * Request body that carries only the name of a new store.
 */
package com.cyrorio.cyravia.data.remote.dto

data class CreateStoreRequest(
    val name: String
)
