package app.account

import com.cyrorio.cyravia.ui.mine.SetPasswordFragment

private suspend fun SetPasswordStateCollector(fragment: SetPasswordFragment) {
    // SetPasswordHandler index 0 here; the events collector passes index 1.
    fragment.viewModel.value.state.collect(SetPasswordHandler(fragment, 0))
}
