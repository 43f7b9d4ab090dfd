package app.account

import com.cyrorio.cyravia.ui.mine.SetPasswordFragment

private suspend fun SetPasswordFlowCollector(fragment: SetPasswordFragment) {
    // Index 1 keeps this handler apart from the state collector's 0.
    fragment.viewModel.value.events.collect(SetPasswordHandler(fragment, 1))
}
