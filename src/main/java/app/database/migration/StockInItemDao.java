package app.database.migration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Holder shared by several roles, each filled by its own constructor: the stock_in_item DAO
 * (database, adapters and statements set by AppDatabase_Impl), a view-model lazy for fragments
 * (getValue), and the views of two list rows. Slots are typed Object; callers cast them.
 */
public final class StockInItemDao {
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateStatement;
    public Object clearStatement;
    public Object deleteStatement;

    public View root;
    public ImageView ivMatchThumb;
    public TextView tvMatchBarcode;
    public TextView tvMatchName;
    public TextView tvMatchStock;
    public TextView tvBarcode;
    public TextView tvName;
    public TextView tvCountedQty;
    public View viewFlash;
    public android.widget.EditText nameInput;
    public TextView cancelButton;
    public TextView confirmButton;
    /** The create-team dialog's use of the same layout: its title and name field (inputField is nameInput). */
    public TextView titleView;
    public android.widget.EditText inputField;

    private ViewModelLazy<ViewModel> lazy;

    public StockInItemDao() {
    }

    /** View-model lazy: the class to create and the store, factory and extras producers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public StockInItemDao(Object viewModelClass, Object storeProducer, Object factoryProducer, Object extrasProducer) {
        this.lazy = new ViewModelLazy((KClass) viewModelClass, (Function0) storeProducer, (Function0) factoryProducer, (Function0) extrasProducer);
    }

    /** Row of the stock-out match list. */
    public StockInItemDao(LinearLayout root, ImageView ivMatchThumb, TextView tvMatchBarcode, TextView tvMatchName, TextView tvMatchStock) {
        this.root = root;
        this.ivMatchThumb = ivMatchThumb;
        this.tvMatchBarcode = tvMatchBarcode;
        this.tvMatchName = tvMatchName;
        this.tvMatchStock = tvMatchStock;
    }

    /** Row of the stocktake count list. */
    public StockInItemDao(FrameLayout root, TextView tvBarcode, TextView tvName, TextView tvCountedQty, View viewFlash) {
        this.root = root;
        this.tvBarcode = tvBarcode;
        this.tvName = tvName;
        this.tvCountedQty = tvCountedQty;
        this.viewFlash = viewFlash;
    }

    public final Object getValue() {
        return lazy.getValue();
    }

    public final boolean isInitialized() {
        return lazy.isInitialized();
    }

    /** The team rename dialog (dialog_team_rename): its name field and its cancel / confirm buttons. */
    public static StockInItemDao inflate(android.view.LayoutInflater inflater) {
        View view = inflater.inflate(com.cyrorio.cyravia.R.layout.dialog_team_rename, null, false);
        StockInItemDao binding = new StockInItemDao();
        binding.root = view;
        binding.nameInput = view.findViewById(com.cyrorio.cyravia.R.id.et_team_name);
        binding.cancelButton = view.findViewById(com.cyrorio.cyravia.R.id.btn_team_rename_cancel);
        binding.confirmButton = view.findViewById(com.cyrorio.cyravia.R.id.btn_team_rename_confirm);
        binding.titleView = view.findViewById(com.cyrorio.cyravia.R.id.tv_team_rename_title);
        binding.inputField = binding.nameInput;
        return binding;
    }
}
