/*
 * ListAdapter whose rows are diffed by product id and then by Product.equals. Binding a row
 * detaches its old watchers, fills both inputs from draftOf and attaches fresh watchers bound to
 * this product. As a result, recycled views never report edits for a previous product.
 */
package app.pricing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.TextChangeListener;
import app.inventory.Product;

import com.cyrorio.cyravia.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Rows of the price-fill screen: each product with its retail and cost inputs. The texts come
 * from draftOf (the typed draft, else the stored prices); each edit goes to onRetailTextChanged or
 * onCostTextChanged with the product id.
 */
public final class PriceInputController extends ListAdapter<Product, PriceInputController.FillViewHolder> {

    public static final DiffUtil.ItemCallback<Product> DIFF = new DiffUtil.ItemCallback<Product>() {
        @Override
        public boolean areItemsTheSame(Product oldItem, Product newItem) {
            // Matching ids keep the row in place; a changed product is then rebound rather than
            // removed and re-inserted.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(Product oldItem, Product newItem) {
            // A false result rebinds the row, which re-reads the draft and resets the input texts.
            return oldItem.equals(newItem);
        }
    };

    public final Function1 draftOf;
    public final Function2 onRetailTextChanged;
    public final Function2 onCostTextChanged;

    public PriceInputController(Function1 draftOf, Function2 onRetailTextChanged, Function2 onCostTextChanged) {
        super(DIFF);
        this.draftOf = draftOf;
        this.onRetailTextChanged = onRetailTextChanged;
        this.onCostTextChanged = onCostTextChanged;
    }

    @Override
    public FillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_fill, parent, false);
        return new FillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FillViewHolder holder, int position) {
        Product product = getItem(position);
        holder.nameView.setText(product.name);
        holder.barcodeView.setText(product.barcode);
        // The old watchers go first, so setting the texts below is not reported as an edit.
        if (holder.retailWatcher != null) {
            holder.retailInput.removeTextChangedListener(holder.retailWatcher);
        }
        if (holder.costWatcher != null) {
            holder.costInput.removeTextChangedListener(holder.costWatcher);
        }
        // draftOf must return a PriceInputDraft, or the cast throws ClassCastException.
        PriceInputDraft draft = (PriceInputDraft) draftOf.invoke(product);
        holder.retailInput.setText(draft.retailText);
        holder.costInput.setText(draft.costText);
        // New watchers capture this row's product, so edits go to the product now shown. Callback
        // kind 0 is used for the retail input and kind 1 for the cost input.
        holder.retailWatcher = new TextChangeListener(4, new AdviceEditCallback(this, product, 0));
        holder.costWatcher = new TextChangeListener(4, new AdviceEditCallback(this, product, 1));
        holder.retailInput.addTextChangedListener(holder.retailWatcher);
        holder.costInput.addTextChangedListener(holder.costWatcher);
    }

    /** One product row; keeps its watchers so a rebind can detach them. */
    public static final class FillViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView barcodeView;
        public final EditText retailInput;
        public final EditText costInput;
        /**
         * Both watchers are null until the first bind, which is why binding checks them before
         * removal.
         */
        public TextChangeListener retailWatcher;
        public TextChangeListener costWatcher;

        public FillViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_fill_name);
            barcodeView = view.findViewById(R.id.tv_fill_barcode);
            retailInput = view.findViewById(R.id.et_fill_retail);
            costInput = view.findViewById(R.id.et_fill_cost);
        }
    }
}
