package app.stocktake2

/** 共建提交：图片上传失败。 */
object ContributionRejected : ApiResult

/** 共建提交：重复提交（code 2006）。 */
object DuplicateContribution : ApiResult

/** 共建提交：空响应。 */
object ContributionUnknown : ApiResult

/** 反馈提交：重复提交（code 2006）。 */
object DuplicateFeedback : LedgerResult

/** 反馈提交：图片上传失败或空响应。 */
object FeedbackUnknown : LedgerResult
