/*
 * Value holding the retail and cost price texts typed for one product; the no-argument form starts
 * both as empty strings. copy$default builds a new draft and takes a field from the source when
 * that field's bit is set in the mask: bit 1 for retailText, bit 2 for costText. For example,
 * copy$default(d, "12", null, 2) gives retail "12" and d's cost text.
 */
package app.pricing;

import camera.CameraOrientationFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class PriceInputDraft {

    public final String retailText;

    public final String costText;

    public PriceInputDraft() {
        this("", "");
    }

    public PriceInputDraft(String retailText, String costText) {
        this.retailText = retailText;
        this.costText = costText;
    }

    public static PriceInputDraft copy$default(PriceInputDraft priceInputDraft, String str, String str2, int i) {
        if ((i & 1) != 0) {
            str = priceInputDraft.retailText;
        }
        if ((i & 2) != 0) {
            str2 = priceInputDraft.costText;
        }
        // Both texts must be non-null after the mask is applied, so a null passed without its bit
        // set fails here.
        Intrinsics.checkNotNullParameter(str, "retailText");
        Intrinsics.checkNotNullParameter(str2, "costText");
        return new PriceInputDraft(str, str2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceInputDraft)) {
            return false;
        }
        PriceInputDraft priceInputDraft = (PriceInputDraft) other;
        return !Intrinsics.areEqual(this.retailText, priceInputDraft.retailText) ? false : Intrinsics.areEqual(this.costText, priceInputDraft.costText);
    }

    @Override
    public final int hashCode() {
        return this.costText.hashCode() + (this.retailText.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return CameraOrientationFormatter.join("PriceInputDraft(retailText=", this.retailText, ", costText=", this.costText, ")");
    }
}
