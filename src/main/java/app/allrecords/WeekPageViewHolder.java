/*
 * Holder for one week page, whose root is the page layout held by the SwitchDelegate. dayViews
 * keeps the per-day bindings in the order the days were added.
 */
package app.allrecords;

import Q0.C0_2;

import android.widget.LinearLayout;

import app.barcode.SwitchDelegate;

import java.util.ArrayList;

public final class WeekPageViewHolder extends C0_2 {
    public final ArrayList dayViews;

    public WeekPageViewHolder(SwitchDelegate switchDelegate, ArrayList arrayList) {
        super((LinearLayout) switchDelegate.target);
        this.dayViews = arrayList;
    }
}
