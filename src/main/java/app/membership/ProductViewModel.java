/*
 * View model exposing the plan config as a flow. The state is seeded once from the repository's
 * current CommerceSnapshot at construction, and ResetUnlockContinuation is launched in the view
 * model scope, which is cancelled when the view model is cleared.
 */
package app.membership;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.account2.CommerceSnapshot;
import app.account2.EntitlementRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ProductViewModel extends ViewModel {
    public final EntitlementRepository commerce;
    public final MutableStateFlow state;
    public final K5.I_2 stateFlow;

    public ProductViewModel(EntitlementRepository commerce) {
        Intrinsics.checkNotNullParameter(commerce, "commerce");
        this.commerce = commerce;
        this.state = K5.N_2.b(((CommerceSnapshot) commerce.getState().getValue()).planConfig);
        this.stateFlow = new K5.I_2(this.state);
        H5.A_2.n(ViewModelKt.getViewModelScope(this), null, new ResetUnlockContinuation(this, null), 3);
    }
}
