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
public final class AppBarBinding {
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
    public ImageView ivBack;
    public TextView tvTitle;
    public ImageView ivAction;

    public AppBarBinding() {
    }

    public AppBarBinding(View root, Object first, Object second, Object third) {
        this.root = root;
        this.header = first;
        this.content = second;
        this.action = third;
    }

    public View getRoot() {
        return (View) root;
    }

    public static AppBarBinding bind(View view) {
        int id = R.id.iv_back;
        ImageView back = view.findViewById(id);
        if (back != null) {
            id = R.id.tv_title;
            TextView title = view.findViewById(id);
            if (title != null) {
                id = R.id.iv_action;
                ImageView action = view.findViewById(id);
                if (action != null) {
                    AppBarBinding binding = new AppBarBinding(view, back, title, action);
                    binding.ivBack = back;
                    binding.tvTitle = title;
                    binding.ivAction = action;
                    binding.backButton = back;
                    binding.title = title;
                    binding.actionIcon = action;
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
