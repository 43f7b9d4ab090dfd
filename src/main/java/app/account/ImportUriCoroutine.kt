/*
 * Uploads an image from a Uri, asks the auth repository to apply the returned URL to the profile,
 * then clears the uploading flag and emits exactly one outcome event.
 */
package app.account

import android.net.Uri
import app.account2.ProfileActionContinuation
import app.account2.RemoteUrl
import app.account2.UpdateFailed
import app.account2.UpdateNetworkError
import app.stocktake2.UploadFailed
import app.stocktake2.UrlResult
import app.cyravia.support.runAndLogSuspend

internal class ImportUriCoroutine(
    private val viewModel: AccountSecurityViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // Starts as failure, so both UploadFailed and UpdateFailed leave this value unchanged and emit
    // ProfileUpdateFailed.
    var updateAddress: Any = ProfileUpdateFailed
    when (val result = viewModel.uploadImage.uploadImage(uri)) {
        is UrlResult -> {
            val r = runAndLogSuspend(
                UpdateNetworkError,
                ProfileActionContinuation(viewModel.authRepository, result.url, null, 2)
                )
            when (r) {
                UpdateNetworkError -> updateAddress = ProfileUpdateNetworkError
                UpdateFailed -> Unit
                is RemoteUrl -> {
                    // The account is reloaded only when the repository returns a RemoteUrl.
                    viewModel.reloadAccount()
                    updateAddress = ProfileUpdateSuccess
                }
            }
        }
        UploadFailed -> Unit
    }
    // This runs on every path that does not throw, and always before the event is emitted.
    viewModel.uploading.value = false
    viewModel.renameEvents.emit(updateAddress)
}
}
