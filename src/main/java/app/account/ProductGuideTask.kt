/*
 * Opens an operation guide from help and feedback. It first asks ProductCheckViewModel whether any
 * product exists. If one does, the requested tutorial opens directly; otherwise a confirm dialog
 * appears whose positive action opens SCAN_IN. The check suspends, so the dialog or navigation
 * follows the repository query.
 */
package app.account

import app.common.AppUtils
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.mine.HelpFeedbackFragment
import com.cyrorio.cyravia.ui.tutorial.TutorialId

/**
 * 帮助与反馈内操作引导入口。
 *
 * 商品库为空时先弹窗提示，不直接进入引导。
 */
internal class ProductGuideTask(
    private val helpFeedbackFragment: HelpFeedbackFragment,
    private val tutorial: TutorialId,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(helpFeedbackFragment) {
    // The fragment's viewModel must hold a ProductCheckViewModel, or this cast throws.
    if ((viewModel.value as ProductCheckViewModel).hasItems()) {
        navigateToMain(tutorial)
    } else {
        // requireContext throws if the fragment is no longer attached when the query returns.
        AppUtils.showConfirmDialog(
            requireContext(),
            R.string.guide_no_product_title,
            R.string.guide_no_product_message,
            {
                // Confirming always starts SCAN_IN, not the requested tutorial; cancelable
                // = false blocks back and outside taps.
                navigateToMain(TutorialId.SCAN_IN)
            },
            R.string.guide_no_product_positive,
            destructiveConfirm = false,
        )
    }
}
}
}
