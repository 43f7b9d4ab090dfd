/*
 * Three shared DiffUtil item callbacks for ProductListAdapter's lists. In each, the id test
 * decides whether an old and a new entry are the same row, and equals then decides whether that
 * row must be rebound.
 */
package app.inventory.ui;

import androidx.recyclerview.widget.DiffUtil;
import app.inventory.Product;

/** The item callbacks of ProductListAdapter's lists: products (archived list) and suggestions by product id, group chips by group id; contents by equals. */
public final class InventoryDiffCallbacks {
    /**
     * The private constructor means no instance is ever made; only the static constants are used.
     */
    private InventoryDiffCallbacks() {
    }

    public static final DiffUtil.ItemCallback PRODUCT_COMPARATOR = new DiffUtil.ItemCallback<Product>() {
        @Override public boolean areItemsTheSame(Product oldItem, Product newItem) { return oldItem.id == newItem.id; }
        // When the ids match but equals differs, the row is rebound in place rather than removed
        // and inserted.
        @Override public boolean areContentsTheSame(Product oldItem, Product newItem) { return oldItem.equals(newItem); }
    };

    public static final DiffUtil.ItemCallback SUGGESTION_COMPARATOR = new DiffUtil.ItemCallback<SuggestionItem>() {
        // A suggestion is identified by the id of the product it wraps.
        @Override public boolean areItemsTheSame(SuggestionItem oldItem, SuggestionItem newItem) { return oldItem.product.id == newItem.product.id; }
        @Override public boolean areContentsTheSame(SuggestionItem oldItem, SuggestionItem newItem) { return oldItem.equals(newItem); }
    };

    public static final DiffUtil.ItemCallback GROUP_COMPARATOR = new DiffUtil.ItemCallback<GroupUi>() {
        // Objects.equals makes two null group ids count as the same chip and never throws on a
        // null id.
        @Override public boolean areItemsTheSame(GroupUi oldItem, GroupUi newItem) { return java.util.Objects.equals(oldItem.id, newItem.id); }
        @Override public boolean areContentsTheSame(GroupUi oldItem, GroupUi newItem) { return oldItem.equals(newItem); }
    };
}
