package app.stocktake2

import app.auth.ApiResult
import app.auth.CyraViaApi
import app.cyravia.support.requestEnvelope

class FeedbackRepository(
  private val api: CyraViaApi,
) {
  suspend fun fetchFeedback(feedbackId: Long): FeedbackState {
    val result = requestEnvelope {
      api.getFeedback(feedbackId)
    }
    return when (result) {
      is ApiResult.Success -> FeedbackOk(result.data)
      is ApiResult.BizError -> if (result.code == 1003) {
        FeedbackNotFound
      } else {
        FeedbackFailure
      }
      ApiResult.Empty -> FeedbackFailure
    }
  }
}
