/*
 * Drives the print menu of the stock-in and stock-out result pages. dispatchClick builds a fresh
 * popup under the tapped icon, and each row's index goes to PrintClickListener. The permission
 * launcher saves the document as an image once storage access is granted. It is registered in the
 * constructor, so this object must be built before the fragment is created. The result page fills
 * document after loading, and it is read only when a callback fires.
 */
package print;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.cyrorio.cyravia.R;

import app.printing.ImageSaveCoroutine;
import app.printing.PrintClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import printer.PrinterSink;
import app.printer.Printer;
import receipt.OrderDocument;
import receipt.OrderKind;

/**
 * 入库单/出库单结果页的打印菜单：点打印图标弹出「保存为图片 / 打印」，打印再选 A4 或小票。
 * document 由结果页在单据加载后填入；为空时两项都只关闭菜单。
 */
public final class FragmentFeedbackBinding {
    public final Fragment fragment;
    public final OrderKind kind;
    public OrderDocument document;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final Lazy<PrinterSink> store;
    public final Lazy<Printer> lanPrinter;

    public FragmentFeedbackBinding(Fragment fragment, OrderKind kind) {
        this.fragment = fragment;
        this.kind = kind;
        // requireContext runs on first access, so the store must first be used while the fragment
        // is attached.
        this.store = LazyKt.lazy(() -> new PrinterSink(fragment.requireContext()));
        this.lanPrinter = LazyKt.lazy(Printer::new);
        // Android 9 and older need the storage permission before the image can be saved.
        this.permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // The document is read when the result arrives; a denial or a still-missing document
            // does nothing.
            OrderDocument doc = this.document;
            if (granted && doc != null) {
                Context context = fragment.requireContext();
                // Launched in the fragment's lifecycle scope, so the save is cancelled when the
                // fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> new ImageSaveCoroutine(context, doc).save(cont));
            }
        });
    }

    /** 在 anchor 下方弹出打印菜单。 */
    public final void dispatchClick(View anchor) {
        Context context = anchor.getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xFFFFFFFF);
        menu.setElevation(8 * context.getResources().getDisplayMetrics().density);
        PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The loop index is the action handed to PrintClickListener: 0 saves the image, 1 prints.
        int[] labels = {R.string.order_save_image, R.string.order_print};
        // 16dp in pixels; at density 2.0 pad is 32, so rows get 24px top and bottom and 64px right
        // padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(context);
            item.setText(labels[i]);
            item.setTextSize(15);
            item.setTextColor(0xFF111827);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(pad, pad * 3 / 4, pad * 2, pad * 3 / 4);
            item.setOnClickListener(new PrintClickListener(popup, this, i));
            menu.addView(item);
        }
        popup.showAsDropDown(anchor);
    }
}
