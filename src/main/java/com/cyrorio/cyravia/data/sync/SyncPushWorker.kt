/*
 * Runs one background sync pass. It pushes local changes through SyncManager, then pulls remote
 * changes through SyncPuller, each stamped with the current time. The dependencies come from
 * WorkerEntryPoint. A push network error asks WorkManager to retry while the attempt count is low.
 * Access denial on either side clears the session. Otherwise pending stocktake submissions are
 * resubmitted, and after a clean push any due pending items trigger an expedited sync.
 */
package com.cyrorio.cyravia.data.sync

import app.account2.AuthRepository
import app.account2.StoreSwitch
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import di.CoroutineDefaults
import app.stocktake2.StocktakeSubmitter
import app.sync.SyncPuller
import app.sync.SyncManager
import app.sync.SyncScheduler

// 同步 Worker：先推本地变更再拉远端；推送网络错误时在前 5 次尝试内重试
class SyncPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    // 每次取用时从应用上下文获取入口点
    private val entryPoint: WorkerEntryPoint
        get() = CoroutineDefaults.get(applicationContext, WorkerEntryPoint::class.java)

    override suspend fun doWork(): Result {
        // Read once here, because each access to the entryPoint getter does a fresh lookup.
        val component = entryPoint
        val push = component.push.runSync(System.currentTimeMillis())
        // runAttemptCount starts at 0, so attempts 0 to 4 retry. From count 5 on, the pull runs
        // even though the push had a network error.
        if (push.networkError && runAttemptCount < 5) return Result.retry()
        val pull = component.pull.pullChanges(System.currentTimeMillis())
        // 任一方被拒绝访问：清理会话，必要时安排一次加急同步
        if (push.accessDenied || pull.accessDenied) {
            val switched = component.authRepository.clearSession()
            // An expedited sync is queued only when clearSession returns a StoreSwitch. Any other
            // result just ends the run.
            if (switched is StoreSwitch) component.scheduler.enqueueExpediteSync()
            return Result.success()
        }
        // 失败不影响本次同步结果
        runCatching { component.syncUseCase.resubmitPending() }
        // 网络错误/拒批时不再检查到期待推项
        if (push.networkError || push.batchRejected) return Result.success()
        // Reached only when the push had neither a network error nor a batch rejection.
        if (component.push.hasDuePending(System.currentTimeMillis())) component.scheduler.enqueueExpediteSync()
        // Every path except the early retry reports success.
        return Result.success()
    }

    // Worker 所需依赖的入口点
    interface WorkerEntryPoint {
        val push: SyncManager
        val pull: SyncPuller
        val authRepository: AuthRepository
        val syncUseCase: StocktakeSubmitter
        val scheduler: SyncScheduler
    }
}
