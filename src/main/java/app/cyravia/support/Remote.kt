package app.cyravia.support

import app.auth.RemoteOutcome
import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope

/** Runs one backend call (IO and HTTP errors logged as in [runAndLogSuspend]) and sorts its envelope into a [RemoteOutcome]. */
suspend fun <T> remote(call: suspend () -> ApiEnvelope<T>): RemoteOutcome<T> {
    val envelope = runAndLogSuspend(null) { call() } ?: return RemoteOutcome.Unusable
    val data = envelope.data
    return when {
        envelope.code != 0 -> RemoteOutcome.Failure(envelope.code, envelope.message)
        data == null -> RemoteOutcome.Unusable
        else -> RemoteOutcome.Success(data)
    }
}
