/*
 * Turns a discount advice into its tier label, read from string resources in the context's locale.
 */
package formatting;

import android.content.Context;

import app.inventory.DiscountAdvice;

import com.cyrorio.cyravia.R;

/** Texts of a discount advice. */
public final class AdviceFormatting {

    private AdviceFormatting() {
    }

    /** The advice tier as a short label, e.g. "八五折" or "清仓". */
    public static String headlineLabel(Context context, DiscountAdvice advice) {
        // Switching on a null tier, or passing a null advice, throws NullPointerException.
        switch (advice.tier) {
            case OBSERVE:
                return context.getString(R.string.price_advice_tier_observe);
            case SLIGHT:
                return context.getString(R.string.price_advice_tier_slight);
            case LIGHT:
                return context.getString(R.string.price_advice_tier_light);
            case PROMO:
                return context.getString(R.string.price_advice_tier_promo);
            case DEEP:
                return context.getString(R.string.price_advice_tier_deep);
            // Any tier not matched above gets the clearance label, including any constant added to
            // the tier enum later.
            default:
                return context.getString(R.string.price_advice_tier_clearance);
        }
    }
}
