package app.printing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Y_2;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.document.PrintPreviewActivity;

import app.media.AnimatedDialog;
import app.media.DialogPosition;
import binding.FragmentFeedbackBinding;
import printer.LanPrinter;
import printer.PrinterConfig;
import printsetup.PaperButtons;
import receipt.OrderDocument;

/**
 * Handles the chosen print method: 0 opens the preview activity, any other value opens the LAN
 * printer dialog.
 */
public final class PrintDialogAction implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final OrderDocument document;
    public final FragmentFeedbackBinding fragmentHolder;

    public PrintDialogAction(FragmentFeedbackBinding fragmentFeedbackBinding, Context context, OrderDocument orderDocument) {
        this.fragmentHolder = fragmentFeedbackBinding;
        this.context = context;
        this.document = orderDocument;
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentFeedbackBinding fragmentFeedbackBinding = this.fragmentHolder;
        Context context = this.context;
        OrderDocument orderDocument = this.document;
        if (((Integer) obj).intValue() == 0) {
            F0.z_2 fragment = (F0.z_2) fragmentFeedbackBinding.fragment;
            OrderDocument previousDocument = PrintPreviewActivity.pendingFragmentHolder;
            y5.k_2.e(orderDocument, "doc");
            // The document reaches the activity through a static field, not the Intent, so it must
            // be set before the activity starts, and each call replaces the previous one.
            PrintPreviewActivity.pendingFragmentHolder = orderDocument;
            fragment.W(new Intent(context, PrintPreviewActivity.class));
            return k5.k_2.a;
        }
        androidx.lifecycle.LifecycleOwner scope = Y_2.f((F0.z_2) fragmentFeedbackBinding.fragment);
        // Settings are read once when the dialog opens, so the host and port shown do not follow
        // later changes.
        PrinterConfig store = (PrinterConfig) ((kotlin.Lazy) fragmentFeedbackBinding.store).getValue();
        LanPrinter lanPrinter = (LanPrinter) ((kotlin.Lazy) fragmentFeedbackBinding.lanPrinter).getValue();
        y5.k_2.e(store, "store");
        y5.k_2.e(lanPrinter, "lanPrinter");
        y5.k_2.e(orderDocument, "document");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_print, null, false);
        // missingId always names the view being looked up, so the exception at the end reports the
        // first missing view.
        int missingId = R.id.btn_paper_58;
        View paper58 = (TextView) F2.p_2.o(R.id.btn_paper_58, view);
        if (paper58 != null) {
            missingId = R.id.btn_paper_80;
            View paper80 = (TextView) F2.p_2.o(R.id.btn_paper_80, view);
            if (paper80 != null) {
                missingId = R.id.btn_print_do;
                View printButton = (TextView) F2.p_2.o(R.id.btn_print_do, view);
                if (printButton != null) {
                    missingId = R.id.btn_print_test;
                    View testButton = (TextView) F2.p_2.o(R.id.btn_print_test, view);
                    if (testButton != null) {
                        missingId = R.id.et_print_host;
                        TextView hostInput = (EditText) F2.p_2.o(R.id.et_print_host, view);
                        if (hostInput != null) {
                            missingId = R.id.et_print_port;
                            EditText portInput = (EditText) F2.p_2.o(R.id.et_print_port, view);
                            if (portInput != null) {
                                missingId = R.id.layout_dialog_footer;
                                if ((LinearLayout) F2.p_2.o(R.id.layout_dialog_footer, view) != null) {
                                    // The inflated view is itself the dialog root.
                                    LinearLayout root = (LinearLayout) view;
                                    r1.g_2 views = new r1.g_2();
                                    views.a = paper58;
                                    views.b = paper80;
                                    views.c = hostInput;
                                    views.d = portInput;
                                    DialogPosition position = DialogPosition.CENTER;
                                    AnimatedDialog dialog = new AnimatedDialog(context, position, 28);
                                    y5.k_2.d(root, "getRoot(...)");
                                    dialog.setContentView(root);
                                    // paperWidth and busyFlag are created once and passed to every
                                    // listener below, so they all share the same instances.
                                    y5.o_2 paperWidth = new y5.o_2();
                                    paperWidth.a = store.getSettings().paperWidth;
                                    y5.n_2 busyFlag = new y5.n_2();
                                    hostInput.setText(store.getSettings().host);
                                    portInput.setText(String.valueOf(store.getSettings().port));
                                    // The port field is filled but hidden (8 is View.GONE).
                                    portInput.setVisibility(8);
                                    PaperButtons.update(context, views, paperWidth);
                                    paper58.setOnClickListener(new PaperWidthClickListener(paperWidth, views, context, 0));
                                    paper80.setOnClickListener(new PaperWidthClickListener(paperWidth, views, context, 1));
                                    // Test and print get identical arguments except the last: 0
                                    // for test, 1 for print.
                                    testButton.setOnClickListener(new PrintButtonClickListener(store, orderDocument, views, context, paperWidth, busyFlag, scope, lanPrinter, dialog, 0));
                                    printButton.setOnClickListener(new PrintButtonClickListener(store, orderDocument, views, context, paperWidth, busyFlag, scope, lanPrinter, dialog, 1));
                                    dialog.show();
                                    return k5.k_2.a;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the layout; the message names it.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
