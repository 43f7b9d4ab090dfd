package app.contribution

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/** 刷新登录态并同步表单登录标记。 */
internal suspend fun ContributionViewModel.AuthStateSync() {
    // A bound phone alone also counts as logged in.
    val account = authRepository.fetchCloudAccountState()
    state.update { it.copy(loggedIn = account.authenticated || account.phoneBound) }
}

/** Runs AuthStateSync on the view model's scope (from Java callers). */
fun ContributionViewModel.launchAuthStateSync() {
    viewModelScope.launch { AuthStateSync() }
}
