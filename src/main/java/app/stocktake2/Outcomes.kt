/*
 * Declares the result types of uploads, list and feedback loads, cloud archive lookups,
 * per-barcode lookup progress and rewarded-ad unlocks. Each type is an interface, and its cases
 * here are singleton objects. They carry no data, so one instance serves every result, and callers
 * tell the cases apart by identity or by a when on type.
 */
package app.stocktake2

/** 图片上传结果：成功为 [UrlResult]，失败为 [UploadFailed]。 */
interface UploadResult

object UploadFailed : UploadResult

/** 列表拉取结果：成功为 [ItemsResult]，业务错误或空响应为 [EmptyList]。 */
interface StoreListResult

object EmptyList : StoreListResult

/** 单条反馈的加载结果：成功为 [FeedbackOk]，否则为 [FeedbackNotFound]（code 1003）或 [FeedbackFailure]。 */
interface FeedbackState

object FeedbackNotFound : FeedbackState
object FeedbackFailure : FeedbackState

/** 商品共建状态：有结果为 [ContributionOk]，否则为 [None]。 */
interface ContributionStatusResult {
    /**
     * None is nested, so callers name it as ContributionStatusResult.None; as an object it equals
     * only itself.
     */
    object None : ContributionStatusResult
}

/** 云端档案查询结果：命中为 [ArchiveHit]，否则为下列之一。 */
interface ArchiveOutcome

/** 云端没有收录该条码。 */
object CloudMiss : ArchiveOutcome

/** 条码无效。 */
object InvalidBarcode : ArchiveOutcome

/** 档案已被下架（code 5010）。 */
object CloudRejected : ArchiveOutcome

/** 今日云端档案查询次数已用完（code 5011）。 */
object CloudUnavailable : ArchiveOutcome

/** 查询失败（其它错误码、空响应或异常）。 */
object CloudFailure : ArchiveOutcome

/** 扫码后每个条码的档案查询进度：查询中、已解决、查询失败。 */
interface ErrorEvent

object LoadingEvent : ErrorEvent
object ResolvedEvent : ErrorEvent
object CloudFailureEvent : ErrorEvent

/** 看激励视频解锁历史窗口的结果（广告失败原因为 [AdFailure2]）。 */
interface UnlockResult : AdOutcome {
    /**
     * UnlockResult extends AdOutcome, so each of these cases can also be passed wherever an
     * AdOutcome is taken.
     */
    object Success : UnlockResult
    object Exhausted : UnlockResult
    object AdDisabled : UnlockResult
    object Network : UnlockResult
    object Failed : UnlockResult
}

/** 看激励视频解锁保质期批次的结果（广告失败为 [ContributionFailure]）。 */
interface RewardedShelfPaySelectorOutcome {
    object Recorded : RewardedShelfPaySelectorOutcome
    object Loading : RewardedShelfPaySelectorOutcome
    object NotReady : RewardedShelfPaySelectorOutcome
    object LimitReached : RewardedShelfPaySelectorOutcome
    object Unavailable : RewardedShelfPaySelectorOutcome
}

/** 数据导出的解锁状态（广告失败为 [AdFailure]）。 */
interface DataExportStatus : Marker {
    /**
     * DataExportStatus extends Marker, so every case below is also accepted wherever a Marker is
     * expected.
     */
    object Succeeded : DataExportStatus
    object RetryLater : DataExportStatus
    object NeedsPhone : DataExportStatus
    object NeedsPassword : DataExportStatus
    object Unavailable : DataExportStatus
}
