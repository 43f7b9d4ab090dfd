/*
 * Immutable snapshot of the membership screen: entitlement, whether a payment is in progress, plan
 * prices, plan config and the selected pay channel. Changes go through copy, which builds a new
 * instance, so a MutableStateFlow holding it sees updates by equality. The constructor and copy
 * reject null for every reference field.
 */
package app.membership;

import app.di.WorkerUtils;
import app.policy.Entitlement;
import app.policy.PaymentChannel;
import app.policy.PlanConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class UiState {
    public final Entitlement entitlement;
    public final boolean paying;
    public final Map planPrices;
    public final PlanConfig planConfig;
    public final PaymentChannel selectedPayChannel;

    public UiState(Entitlement entitlement, boolean paying, Map planPrices, PlanConfig planConfig, PaymentChannel selectedPayChannel) {
        Intrinsics.checkNotNullParameter(entitlement, "entitlement");
        Intrinsics.checkNotNullParameter(planPrices, "planPrices");
        Intrinsics.checkNotNullParameter(planConfig, "planConfig");
        Intrinsics.checkNotNullParameter(selectedPayChannel, "selectedPayChannel");
        this.entitlement = entitlement;
        this.paying = paying;
        this.planPrices = planPrices;
        this.planConfig = planConfig;
        this.selectedPayChannel = selectedPayChannel;
    }

    // Each set bit of mask takes that field from uiState instead of the argument.
    public static UiState copy(UiState uiState, Entitlement entitlement, boolean paying, Map planPrices, PlanConfig planConfig, PaymentChannel paymentChannel, int mask) {
        if ((mask & 1) != 0) {
            entitlement = uiState.entitlement;
        }
        if ((mask & 2) != 0) {
            paying = uiState.paying;
        }
        if ((mask & 4) != 0) {
            planPrices = uiState.planPrices;
        }
        if ((mask & 8) != 0) {
            planConfig = uiState.planConfig;
        }
        if ((mask & 16) != 0) {
            paymentChannel = uiState.selectedPayChannel;
        }
        // The null checks run after the mask is applied, so a null argument is fine when its bit
        // is set: copy(s, null, false, null, null, ch, 15) takes the first four fields from s and
        // only needs ch to be non-null.
        Intrinsics.checkNotNullParameter(entitlement, "entitlement");
        Intrinsics.checkNotNullParameter(planPrices, "planPrices");
        Intrinsics.checkNotNullParameter(planConfig, "planConfig");
        Intrinsics.checkNotNullParameter(paymentChannel, "selectedPayChannel");
        return new UiState(entitlement, paying, planPrices, planConfig, paymentChannel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        // Equality covers all five fields; the pay channel is compared by reference with !=, the
        // others with Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.entitlement, uiState.entitlement) || this.paying != uiState.paying || !Intrinsics.areEqual(this.planPrices, uiState.planPrices) || !Intrinsics.areEqual(this.planConfig, uiState.planConfig) || this.selectedPayChannel != uiState.selectedPayChannel) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 at each step,
        // so objects equal under equals give the same hash.
        return this.selectedPayChannel.hashCode() + ((this.planConfig.hashCode() + ((this.planPrices.hashCode() + WorkerUtils.combineHashBool(this.entitlement.hashCode() * 31, 31, this.paying)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "UiState(entitlement=" + this.entitlement + ", paying=" + this.paying + ", planPrices=" + this.planPrices + ", planConfig=" + this.planConfig + ", selectedPayChannel=" + this.selectedPayChannel + ")";
    }
}
