package o3;

import android.content.Context;
import android.content.Intent;

import com.cyrorio.cyravia.ui.stockout.StockOutScanActivity;

/** Intents that open the stock-out scan screen. */
public final class StockOutIntents {
    private StockOutIntents() {
    }

    /**
     * Opens stock-out scanning for recordId (null starts a new record). Bit 2 of defaults leaves
     * manualOnly at its default (the camera page); without it the manual page opens.
     */
    public static Intent createStockOutIntent(Context context, Long recordId, int defaults) {
        Intent intent = new Intent(context, StockOutScanActivity.class);
        if (recordId != null) {
            intent.putExtra("recordId", recordId.longValue());
        }
        intent.putExtra("manualOnly", (defaults & 4) == 0);
        return intent;
    }
}
