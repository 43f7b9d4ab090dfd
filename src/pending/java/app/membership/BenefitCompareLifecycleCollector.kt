package app.membership

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.commerce.BenefitCompareFragment

suspend fun BenefitCompareLifecycleCollector(fragment: BenefitCompareFragment) {
    // Collection restarts each time the view reaches STARTED and is cancelled when it drops below.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        BenefitCompareCollector(fragment)
    }
}
