package app.shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

/**
 * View binding of the shared app bar (layout_app_bar: iv_back, tv_title, iv_action), also used as
 * a plain holder of the views of a few rows and screens: the four-view constructor keeps the root
 * and three views, and the no-arg one leaves every slot for the caller to fill. Slots are typed
 * Object; callers cast them to the view type they stored.
 */
public final class AppBarBinding implements app.util.RewardVideoListener {
    public Object root;
    public Object header;
    public Object content;
    public Object action;
    public Object leading;
    public Object title;
    public Object subtitle;
    public Object icon;
    public Object inner;
    public Object container;
    public Object contentView;
    public Object recyclerView;
    public Object emptyView;
    public Object webView;
    public Object stats;
    public Object boxRemove;
    public Object actionIcon;
    public Object backButton;
    public Object ivCell;
    public Object typeView;
    public Object timeView;
    public Object titleText;
    public Object tvDate;
    public Object tvBarcodeCount;
    public Object tvTotalQuantity;
    public Object rewardGranted;
    public Object rewardArrived;
    public Object transId;
    public Object resultCallback;
    public Object rowsContainer;
    public Object titleView;
    public Object actionButton;
    public Object btnAction;
    public Object btnBack;
    public Object btnRight;
    public Object navIcon;
    public Object navButton;
    public Object imageView;
    public Object ivCheck;
    public Object appbar;
    public Object appBar;
    public Object frontImage;
    public Object firstView;
    public Object secondView;
    public Object rootView;
    public Object messageText;
    public Object menuItemListener;
    public ImageView ivBack;
    public TextView tvTitle;
    public ImageView ivAction;
    /** The word over iv_action (tv_action_word): the screen that shows the action puts its word there. */
    public TextView actionWord;

    public AppBarBinding() {
    }

    public AppBarBinding(View root, Object first, Object second, Object third) {
        this.root = root;
        this.header = first;
        this.content = second;
        this.action = third;
        // An item_record row (RecordAdapter) passes tv_barcode_count, tv_date and tv_total_quantity in this order.
        this.tvBarcodeCount = first;
        this.tvDate = second;
        this.tvTotalQuantity = third;
        // BenefitCompareFragment passes its app bar, vip_compare_groups (the plan rows' container) and its scroll view.
        this.rowsContainer = second;
    }

    public View getRoot() {
        return (View) root;
    }

    /**
     * Binds an app bar: layout_app_bar (iv_back, tv_title, iv_action) or the screens' own bars
     * with appbar_back, appbar_title and appbar_action.
     */
    public static AppBarBinding bind(View view) {
        int id = R.id.iv_back;
        View back = view.findViewById(id);
        if (back == null) {
            back = view.findViewById(R.id.appbar_back);
        }
        if (back != null) {
            id = R.id.tv_title;
            TextView title = view.findViewById(id);
            if (title == null) {
                title = view.findViewById(R.id.appbar_title);
            }
            if (title != null) {
                id = R.id.iv_action;
                View action = view.findViewById(id);
                if (action == null) {
                    action = view.findViewById(R.id.appbar_action);
                }
                if (action != null) {
                    AppBarBinding binding = new AppBarBinding(view, back, title, action);
                    binding.ivBack = back instanceof ImageView ? (ImageView) back : null;
                    binding.tvTitle = title;
                    binding.ivAction = action instanceof ImageView ? (ImageView) action : null;
                    binding.actionWord = view.findViewById(R.id.tv_action_word);
                    binding.backButton = back;
                    binding.leading = back;
                    binding.title = title;
                    binding.actionIcon = action;
                    binding.titleView = title;
                    binding.actionButton = action;
                    binding.btnAction = action;
                    binding.btnBack = back;
                    binding.navIcon = back;
                    binding.navButton = back;
                    binding.rootView = view;
                    binding.titleText = title;
                    binding.trailingButton = action;
                    binding.btnSort = action;
                    // The screens read the same three views under other names: the back icon as the result
                    // screen's frontImage and the feedback screens' btnRight (its click goes back), the title
                    // as messageText, the trailing icon as the records' check-bill icon and the print icon.
                    binding.ivCheck = action;
                    binding.frontImage = back;
                    binding.imageView = action;
                    binding.messageText = title;
                    binding.btnRight = back;
                    binding.firstView = back;
                    binding.secondView = title;
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** The bar's action view as the valuation screen reads it. */
    public Object trailingButton;

    /** The bar's action view as the stock summary's sort button. */
    public Object btnSort;
}
