/*
 * Suspends, passing each groupItems list from the view model to a kind-6 SuspendResumeLambda.
 */
package app.inventory.ui

import app.contribution.SuspendResumeLambda
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment

/**
 * 收集 ViewModel 的分组列表并同步到适配器（SuspendResumeLambda kind 6）。
 */
suspend fun collectGroupManageSelection(fragment: GroupManageFragment) {
    fragment.getViewModel().groupItems.collect(SuspendResumeLambda(6, fragment))
}
