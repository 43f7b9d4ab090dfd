/*
 * Both steps run in order, each wrapped so its failure never skips the other, yet a
 * CancellationException is rethrown so cancelling the caller still stops startup.
 */
package app.di

import android.util.Log
import com.cyrorio.cyravia.CyraViaApp
import kotlinx.coroutines.CancellationException

/** 冷启动：恢复登录会话（异常被拦截），随后执行盘点确认（失败被忽略） */
suspend fun CyraViaApp.startupSessionTask() {
    runCatching {
        authRepository.refreshSessionState()
    }.onFailure { e ->
        if (e is CancellationException) throw e
        Log.e("CyraViaApp", "冷启动会话恢复异常（已拦截，不 crash）", e)
    }
    runCatching {
        stocktakeConfirmUseCase.resubmitPending()
    }.onFailure { e ->
        if (e is CancellationException) throw e
    }
}
