/*
 * Immutable snapshot of the commerce screen: the entitlement, quota rows, whether a redemption is
 * running, the build channel, the API base URL and whether HTTP logging is on. New states come
 * from copy, which takes changes to four fields and always carries buildChannel and apiBaseUrl
 * over. equals, hashCode and toString cover all six fields.
 */
package app.commerce;

import java.util.ArrayList;
import java.util.List;

import app.policy.Entitlement;

import kotlin.jvm.internal.Intrinsics;

import app.context.TextUtils2;

import app.di.WorkerUtils;

import app.util.ListHashing;

public final class UiState {

    public final String apiBaseUrl;

    public final String buildChannel;

    public final Entitlement entitlement;
    public final boolean httpLogEnabled;

    public final List rows;
    public final boolean redeeming;

    public UiState(Entitlement entitlement, List rows, boolean redeeming, String buildChannel, String apiBaseUrl, boolean httpLogEnabled) {
        // Both checks reject null before any field is set, so a built instance never has a null
        // entitlement or rows.
        Intrinsics.checkNotNullParameter(entitlement, "entitlement");
        Intrinsics.checkNotNullParameter(rows, "rows");
        this.entitlement = entitlement;
        this.rows = rows;
        this.redeeming = redeeming;
        this.buildChannel = buildChannel;
        this.apiBaseUrl = apiBaseUrl;
        this.httpLogEnabled = httpLogEnabled;
    }

    // A set bit in mask keeps the matching value of uiState instead of the argument.
    public static UiState copy$default(UiState uiState, Entitlement entitlement, ArrayList arrayList, boolean redeeming, boolean httpLogEnabled, int mask) {
        // Example: mask 0x25 keeps entitlement, redeeming and httpLogEnabled from uiState and
        // takes only rows from the argument. Bits 8 and 0x10 are never read.
        if ((mask & 1) != 0) {
            entitlement = uiState.entitlement;
        }
        List list = arrayList;
        if ((mask & 2) != 0) {
            list = uiState.rows;
        }
        if ((mask & 4) != 0) {
            redeeming = uiState.redeeming;
        }
        if ((mask & 0x20) != 0) {
            httpLogEnabled = uiState.httpLogEnabled;
        }
        // Forces a NullPointerException for a null uiState when no mask bit has dereferenced it
        // yet.
        uiState.getClass();
        Intrinsics.checkNotNullParameter(entitlement, "entitlement");
        Intrinsics.checkNotNullParameter(list, "rows");
        return new UiState(entitlement, list, redeeming, uiState.buildChannel, uiState.apiBaseUrl, httpLogEnabled);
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
        return Intrinsics.areEqual(this.entitlement, uiState.entitlement) && Intrinsics.areEqual(this.rows, uiState.rows) && this.redeeming == uiState.redeeming && Intrinsics.areEqual(this.buildChannel, uiState.buildChannel) && Intrinsics.areEqual(this.apiBaseUrl, uiState.apiBaseUrl) && this.httpLogEnabled == uiState.httpLogEnabled;
    }

    @Override
    public final int hashCode() {
        // Chains a multiply-by-31 fold in field order, starting with entitlement and adding
        // httpLogEnabled last, so equal states hash equally.
        return Boolean.hashCode(this.httpLogEnabled) + TextUtils2.hashString(TextUtils2.hashString(WorkerUtils.hashBoolean(ListHashing.hashList(this.rows, this.entitlement.hashCode() * 31, 31), 31, this.redeeming), 31, this.buildChannel), 31, this.apiBaseUrl);
    }

    @Override
    public final String toString() {
        return "UiState(entitlement=" + this.entitlement + ", rows=" + this.rows + ", redeeming=" + this.redeeming + ", buildChannel=" + this.buildChannel + ", apiBaseUrl=" + this.apiBaseUrl + ", httpLogEnabled=" + this.httpLogEnabled + ")";
    }

    /** copy$default under the name DevTestClickListener calls. */
    public static UiState copy(UiState uiState, Entitlement entitlement, ArrayList rows, boolean redeeming, boolean httpLogEnabled, int mask) {
        return copy$default(uiState, entitlement, rows, redeeming, httpLogEnabled, mask);
    }
}
