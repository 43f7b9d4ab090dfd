package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;

/** Intents that open a product's shelf-life page. */
public final class ShelfLifeIntents {

    private ShelfLifeIntents() {
    }

    /** Opens ShelfLifeActivity for the product; the activity reads the "productId" extra. */
    public static Intent forProduct(Context context, long productId) {
        return new Intent(context, ShelfLifeActivity.class).putExtra("productId", productId);
    }
}
