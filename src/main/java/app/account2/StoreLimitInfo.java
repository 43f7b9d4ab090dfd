/*
 * Immutable record of a store limit, the count of valid stores, a guest store name and three guest
 * counters, compared field by field. Only guestStoreName is handled as possibly null. equals and
 * hashCode agree on all six fields, and toString lists them in declaration order.
 */
package app.account2;

import app.camera.CameraOrientationFormatter;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StoreLimitInfo {

    public final int storeLimit;
    public final int validStoreCount;

    public final String guestStoreName;

    public final int guestProductCount;

    public final int guestDocumentCount;

    public final int guestActiveLifeCount;

    /**
     * No range checks are made, so negative counts or a validStoreCount above storeLimit are
     * stored as given.
     */
    public StoreLimitInfo(int storeLimit, int validStoreCount, String guestStoreName, int guestProductCount, int guestDocumentCount, int guestActiveLifeCount) {
        this.storeLimit = storeLimit;
        this.validStoreCount = validStoreCount;
        this.guestStoreName = guestStoreName;
        this.guestProductCount = guestProductCount;
        this.guestDocumentCount = guestDocumentCount;
        this.guestActiveLifeCount = guestActiveLifeCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreLimitInfo)) {
            return false;
        }
        StoreLimitInfo storeLimitInfo = (StoreLimitInfo) obj;
        // The ints compare by value and the name goes through Intrinsics.areEqual, so two null
        // names count as equal.
        return this.storeLimit == storeLimitInfo.storeLimit && this.validStoreCount == storeLimitInfo.validStoreCount && Intrinsics.areEqual(this.guestStoreName, storeLimitInfo.guestStoreName) && this.guestProductCount == storeLimitInfo.guestProductCount && this.guestDocumentCount == storeLimitInfo.guestDocumentCount && this.guestActiveLifeCount == storeLimitInfo.guestActiveLifeCount;
    }

    @Override
    public final int hashCode() {
        // Starts from storeLimit's hash times 31 and folds in validStoreCount through mixInt with
        // multiplier 31.
        int hash = WorkerUtils.mixInt(this.validStoreCount, Integer.hashCode(this.storeLimit) * 31, 31);
        String str = this.guestStoreName;
        // A null name adds 0; the guest product and document counts are folded in with mixInt, and
        // guestActiveLifeCount is added last without a multiply.
        return Integer.hashCode(this.guestActiveLifeCount) + WorkerUtils.mixInt(this.guestDocumentCount, WorkerUtils.mixInt(this.guestProductCount, (hash + (str == null ? 0 : str.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int storeLimit = this.storeLimit;
        int validStoreCount = this.validStoreCount;
        String str = this.guestStoreName;
        int productCount = this.guestProductCount;
        int documentCount = this.guestDocumentCount;
        int activeLifeCount = this.guestActiveLifeCount;
        // builderOf receives the first two values and the three leading labels; the remaining
        // fields are appended after it in declaration order.
        StringBuilder builder = CameraOrientationFormatter.builderOf(storeLimit, validStoreCount, "StoreLimitInfo(storeLimit=", ", validStoreCount=", ", guestStoreName=");
        builder.append(str);
        builder.append(", guestProductCount=");
        builder.append(productCount);
        builder.append(", guestDocumentCount=");
        builder.append(documentCount);
        builder.append(", guestActiveLifeCount=");
        builder.append(activeLifeCount);
        builder.append(")");
        return builder.toString();
    }
}
