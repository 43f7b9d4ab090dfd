package app.stocktake2

/** 图片上传结果：成功为 [UrlResult]，失败为 [UploadFailed]。 */
interface UploadResult {
    object UploadFailed : UploadResult
}

/** 列表拉取结果：成功为 [ItemsResult]，业务错误或空响应为 [EmptyList]。 */
interface StoreListResult

object EmptyList : StoreListResult

/** 单条反馈的加载结果：成功为 [FeedbackOk]，否则为 [Unlocked]（code 1003）或 [Locked]。 */
interface FeedbackState {
    object Unlocked : FeedbackState
    object Locked : FeedbackState
}

/** 商品共建状态：有结果为 [ContributionOk]，否则为 [None]。 */
interface ContributionStatusResult {
    object None : ContributionStatusResult
}

/** 云端档案查询结果：命中为 [ArchiveHit]；否则未收录、已下架（5010）、门店受限（5011）或查询失败。 */
interface ArchiveOutcome {
    object NotFound : ArchiveOutcome
    object Removed : ArchiveOutcome
    object StoreLimit : ArchiveOutcome
    object Failed : ArchiveOutcome
}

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
