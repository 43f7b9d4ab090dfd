package app.scan

import app.quota.AccountRepository
import app.repository.StatusRepository
import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope
import com.cyrorio.cyravia.data.remote.dto.UserProfileResponse
import com.cyrorio.cyravia.ui.scan.ScanFragment

/** Runs the view model's sync source. */
suspend fun ScanFragment.syncRemote() =
    scanViewModel.syncSource.sync()

/** Returns the signed-in user's id, or null when the profile call fails or has no data. */
suspend fun AccountRepository.fetchUserId(): Long? {
    val envelope: ApiEnvelope<UserProfileResponse> = api.getUserProfile()
    // Only code 0 counts as success; any other code returns null even when data is present.
    if (envelope.code == 0) {
        val data = envelope.data
        if (data != null) {
            return data.userId
        }
    }
    return null
}

/** Fetches the status through the repository's API. */
suspend fun StatusRepository.loadStatus() =
    api.fetchStatus()
