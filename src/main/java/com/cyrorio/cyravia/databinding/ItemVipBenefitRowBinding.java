/*
 * Binds one membership-benefit row and exposes it through the ViewBinding interface. inflate
 * creates item_vip_benefit_row, adds it to the parent when asked, and hands the row to bind. bind
 * requires all four child views and stops at the first one missing, throwing with that view's
 * resource name. A layout change that drops one of them is therefore caught when the row is bound,
 * not when the field is first used.
 */
package com.cyrorio.cyravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyrorio.cyravia.R;

/** View binding of item_vip_benefit_row: one benefit of the membership comparison (label, free, member). */
public final class ItemVipBenefitRowBinding implements ViewBinding {
    /**
     * Private, with getRoot as its only accessor, as the ViewBinding interface expects.
     */
    private final LinearLayout rootView;
    public final View dividerBenefit;
    public final TextView tvBenefitFree;
    public final TextView tvBenefitLabel;
    public final TextView tvBenefitPro;

    private ItemVipBenefitRowBinding(LinearLayout rootView, View dividerBenefit, TextView tvBenefitFree, TextView tvBenefitLabel, TextView tvBenefitPro) {
        this.rootView = rootView;
        this.dividerBenefit = dividerBenefit;
        this.tvBenefitFree = tvBenefitFree;
        this.tvBenefitLabel = tvBenefitLabel;
        this.tvBenefitPro = tvBenefitPro;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemVipBenefitRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the row itself, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.item_vip_benefit_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any view whose tree holds the four ids; the view passed in must itself be a
     * LinearLayout.
     */
    public static ItemVipBenefitRowBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names exactly the missing view;
        // if tv_benefit_label is absent, id is R.id.tv_benefit_label at the throw.
        int id = R.id.divider_benefit;
        View divider = rootView.findViewById(id);
        if (divider != null) {
            id = R.id.tv_benefit_free;
            TextView free = rootView.findViewById(id);
            if (free != null) {
                id = R.id.tv_benefit_label;
                TextView label = rootView.findViewById(id);
                if (label != null) {
                    id = R.id.tv_benefit_pro;
                    TextView pro = rootView.findViewById(id);
                    if (pro != null) {
                        return new ItemVipBenefitRowBinding((LinearLayout) rootView, divider, free, label, pro);
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName gives the name in its full
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
