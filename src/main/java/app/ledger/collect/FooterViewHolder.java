/*
 * Holds the inflated list-end footer row; it has no binding or fields of its own.
 */
package app.ledger.collect;

import Q0.C0_2;

import android.view.View;

public final class FooterViewHolder extends C0_2 {
    public FooterViewHolder(View view) {
        super(view);
    }
}
