/*
 * Value holder that pairs a feature key, a string resource id for its label, and its QuotaState.
 * Equality, hashing and text are built from all three fields.
 */
package app.commerce;

import app.policy.QuotaState;

import kotlin.jvm.internal.Intrinsics;

import app.di.WorkerUtils;

public final class QuotaRow {

    public final String feature;
    public final int labelRes;

    public final QuotaState state;

    public QuotaRow(String feature, int labelRes, QuotaState state) {
        this.feature = feature;
        this.labelRes = labelRes;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuotaRow)) {
            return false;
        }
        QuotaRow quotaRow = (QuotaRow) obj;
        return Intrinsics.areEqual(this.feature, quotaRow.feature) && this.labelRes == quotaRow.labelRes && Intrinsics.areEqual(this.state, quotaRow.state);
    }

    @Override
    public final int hashCode() {
        // Requires feature and state to be non-null. labelRes is folded into feature's hash times
        // 31 through WorkerUtils.hashInt, and then state's hash is added.
        return this.state.hashCode() + WorkerUtils.hashInt(this.labelRes, this.feature.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "QuotaRow(feature=" + this.feature + ", labelRes=" + this.labelRes + ", state=" + this.state + ")";
    }
}
