/*
 * Runs one of three suspending remote calls, chosen by kind, and passes the constructor slots on
 * as that call's arguments. Kind 0 binds a phone number through the auth repository and turns the
 * response into a BindPhoneResult. Kind 1 requests a quota boost, and any other kind submits
 * feedback. Each branch casts the slots to the types it expects, so a slot holding the wrong type
 * throws ClassCastException.
 */
package app.account2

import app.stocktake2.FeedbackSubmitter
import com.cyrorio.cyravia.data.remote.dto.AccountPhoneBindRequest
import com.cyrorio.cyravia.data.remote.dto.FeedbackCreateRequestDto
import app.feedback.FeedbackCategory
import app.account2.AccountCallResult as Result

// 0 -> bindPhone, 1 -> boostQuotaFallback, else createFeedback
class ApiCallJob(
    private val kind: Int,
    private val text: String,
    private val payload: Any?,
    private val source: Any?,
    private val extra: Any?,
) {
    // Args: kind, text, payload, source, extra
    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                // In this branch, extra holds the repository, and text and payload become the two
                // strings of the bind request, in that order.
                val repo = extra as AuthRepository
                // The raw response is first turned into the shared AccountCallResult, so this
                // branch can map it to the bind-specific outcomes below.
                val result = repo.toResult(
                    repo.api.bindPhone(
                        AccountPhoneBindRequest(text, payload as String)
                    ),
                    acceptNullData = true,
                    null,
                )
                return when (result) {
                    Result.Success -> {
                        // The account is refreshed only after a successful bind, and before
                        // Success is returned.
                        repo.refreshAccount()
                        BindPhoneResult.Success
                    }
                    Result.CodeInvalid -> BindPhoneResult.CodeInvalid
                    Result.PhoneOccupied -> BindPhoneResult.PhoneOccupied
                    Result.AlreadyBound -> BindPhoneResult.AlreadyBound
                    Result.TooFrequent -> BindPhoneResult.TooFrequent
                    // Service, server and network failures all collapse into one Failed outcome,
                    // so callers cannot tell them apart.
                    Result.ServiceUnavailable,
                    Result.ServerError,
                    Result.NoNetwork -> BindPhoneResult.Failed
                }
            }
            1 -> {
                // In this branch, source holds the repository and extra is an optional third
                // string, so null passes through.
                val remote = source as EntitlementRepository
                return remote.api.boostQuotaFallback(
                    text,
                    payload as String,
                    extra as String?,
                )
            }
            else -> {
                // In this branch, source holds the submitter and extra the category, whose code
                // leads the request, followed by text and the payload list.
                val repo = source as FeedbackSubmitter
                val cat = extra as FeedbackCategory
                return repo.api.createFeedback(
                    FeedbackCreateRequestDto(cat.code, text, payload as List<String>)
                )
            }
        }
    }
}
