package app.contribution

import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.contribution.ContributionFragment

/** 收集表单事件流。 */
internal suspend fun ContributionFragment.ContributionEventObserver() {
    // Each event is received once. Error notices show the message text directly, while other
    // results use string resources.
    viewModel.eventFlow.collect { event ->
        when (event) {
            ContributionPending -> toast(msgId = R.string.contribution_submit_pending)
            ContributionAutoApproved -> toast(msgId = R.string.contribution_submit_approved)
            ContributionSubmitted -> toast(msgId = R.string.contribution_submit_ok)
            ContributionDuplicateNotice -> toast(msgId = R.string.contribution_submit_duplicate)
            ContributionRejectedNotice -> toast(msgId = R.string.contribution_rejected)
            is ContributionErrorNotice -> toast(text = event.message)
            ContributionUnknownNotice -> toast(msgId = R.string.contribution_status_unknown)
        }
    }
}
