/*
 * Fetches one feedback record through the API envelope and maps the result to a state: success
 * carries the data, business code 1003 becomes FeedbackNotFound, and anything else becomes
 * FeedbackFailure.
 */
package app.stocktake2

import app.auth.Result as ApiResult
import app.auth.CyraViaApi
import app.cyravia.support.requestEnvelope

class FeedbackRepository(
  val api: CyraViaApi,
) {
  suspend fun fetchFeedback(feedbackId: Long): FeedbackState {
    val result = requestEnvelope {
      api.getFeedback(feedbackId)
    }
    return when (result) {
      is ApiResult.Success -> FeedbackOk(result.data)
      is app.auth.BizError -> if (result.code == 1003) {
        FeedbackNotFound
      } else {
        FeedbackFailure
      }
      else -> FeedbackFailure
    }
  }
}
