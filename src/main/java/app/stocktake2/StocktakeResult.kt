/*
 * Declares a submit outcome type with an empty case, and two singleton preview states.
 */
package app.stocktake2

/** 提交盘点的结果：成功 [StocktakeSuccess]、上报失败 [ReportFailed]，或没有可提交的草稿。 */
interface StocktakeResult {
    object NothingToSubmit : StocktakeResult
}

/** 确认前检查失败（同步未就绪或检查出错）。 */
object CheckFailed : PreviewState

/** 没有可确认的盘点草稿。 */
object NothingToConfirm : PreviewState
