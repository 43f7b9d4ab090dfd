package app.drm

import android.media.MediaDrm
import java.util.UUID

/**
 * Reads the device's Widevine id (MediaDrm "deviceUniqueId") as a hex string, the preferred device
 * id of SessionStore. Gives null where the device has no Widevine DRM or refuses the request.
 */
class WidevineIdSource {
    fun widevineId(): String? {
        val uuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        return try {
            val drm = MediaDrm(uuid)
            try {
                drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID).joinToString("") { "%02x".format(it) }
            } finally {
                drm.close()
            }
        } catch (e: Exception) {
            null
        }
    }
}
