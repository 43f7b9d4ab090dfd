package media;

import androidx.fragment.app.Fragment;

import app.inventory.QueryRange;
import binding2.ProfileBinding;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Reads views of a fragment when first asked. Kind 12: the query screen's preset chips, each
 * QueryRange with its chip in QueryRange order (the custom range has no chip). Needs the binding.
 */
public final class FragmentLambda implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public FragmentLambda(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ProfileBinding binding = ((ShelfLifeQueryFragment) fragment).binding;
        LinkedHashMap<QueryRange, Object> chips = new LinkedHashMap<>();
        chips.put(QueryRange.TODAY, binding.nameView);
        chips.put(QueryRange.WITHIN_7, binding.statusView);
        chips.put(QueryRange.WITHIN_15, binding.emailView);
        chips.put(QueryRange.WITHIN_30, binding.phoneView);
        chips.put(QueryRange.WITHIN_60, binding.addressView);
        chips.put(QueryRange.EXPIRED, binding.titleView);
        return chips;
    }
}
