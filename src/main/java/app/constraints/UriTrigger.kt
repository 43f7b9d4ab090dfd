/*
 * Pairs a content URI with whether its descendants also trigger; two instances are equal when both
 * fields match, and the hash combines them consistently with equals.
 */
package app.constraints

import android.net.Uri

class UriTrigger(
    val isTriggeredForDescendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UriTrigger
        if (uri != other.uri) return false
        return isTriggeredForDescendants == other.isTriggeredForDescendants
    }

    override fun hashCode(): Int {
        val result = uri.hashCode() * 31
        return isTriggeredForDescendants.hashCode() + result
    }
}
