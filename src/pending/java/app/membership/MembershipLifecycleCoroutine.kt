package app.membership

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.commerce.MembershipFragment

suspend fun MembershipFragment.MembershipLifecycleCoroutine() {
    // Loading is cancelled when the view drops below STARTED. It runs again on each return to
    // STARTED.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        MembershipLoadCoroutine()
    }
}
