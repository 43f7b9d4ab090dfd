/*
 * Refreshes every quota, then syncs the view model's pause flag and reason with the scan status:
 * an allowed status unpauses and clears the reason, and any other status is mapped to a pause
 * reason.
 */
package app.scan

import app.policy.Allow as ScanAllowed
import app.policy.ShowMember

suspend fun AdStateTask(
    viewModel: ScanViewModel,
) {
                val isPaused = viewModel.isPaused
                val commerceRepository = viewModel.commerceRepository
                val blockedReason = viewModel.blockedReason
                commerceRepository.refreshAllQuotas()
                when (val status = commerceRepository.scanStatus()) {
                    is ScanAllowed -> {
                        isPaused.value = false
                        blockedReason.value = null
                    }

                    else -> if (isPaused.value) {
                        // An already paused screen keeps any reason it has; ShowMember maps to the
                        // daily cap, and every other blocked status maps to the ad window.
                        if (blockedReason.value == null) {
                            blockedReason.value = when (status) {
                                is ShowMember -> PauseReason.DAILY_CAP
                                else -> PauseReason.AD_WINDOW
                            }
                        }
                    } else {
                        viewModel.showBlockedReason(
                            when (status) {
                                is ShowMember -> PauseReason.DAILY_CAP
                                else -> PauseReason.AD_WINDOW
                            },
                        )
                    }
                }
            }
