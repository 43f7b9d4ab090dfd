/*
 * StoreResult success case wrapping one StoreResponse, with equality and hashing delegated to that
 * response.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import com.cyrorio.cyravia.data.remote.dto.StoreResponse;

public final class StoreFetchSuccess implements StoreResult {

    public final StoreResponse store;

    public StoreFetchSuccess(StoreResponse store) {
        this.store = store;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof StoreFetchSuccess) && Intrinsics.areEqual(this.store, ((StoreFetchSuccess) obj).store);
    }

    @Override
    public final int hashCode() {
        // store must be non-null, since no check exists in the constructor and a null one throws
        // NullPointerException here.
        return this.store.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Success(...), not by class name.
        return "Success(store=" + this.store + ")";
    }
}
