/*
 * Acts on the print-method choice. Index 0 puts the document in PrintPreviewActivity's static
 * pending field and starts that activity; any other index opens the printer dialog. The dialog is
 * inflated from dialog_print, each view is looked up and checked, and the fields are filled from
 * the PrinterSink's settings. Two SetModeClickListener instances change a shared paper-width cell.
 * Two PrintOrderClickListener instances, for the test and the print button, share that cell, a
 * busy flag, the lifecycle scope, the LAN printer and the dialog.
 */
package app.printing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.document.PrintPreviewActivity;

import app.media.AnimatedDialog;
import app.media.DialogPosition;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import print.FragmentFeedbackBinding;
import app.printer.Printer;
import app.shared.ScanFeedback;
import app.cyravia.support.StockHelpersKt;
import kotlin.jvm.internal.Ref;
import printer.PrinterSink;
import receipt.OrderDocument;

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
            androidx.fragment.app.Fragment fragment = fragmentFeedbackBinding.fragment;
            OrderDocument previousDocument = PrintPreviewActivity.pendingFragmentHolder;
            Intrinsics.checkNotNullParameter(orderDocument, "doc");
            // The document reaches the activity through a static field, not the intent, so it must
            // be set before startActivity. A later choice overwrites it.
            PrintPreviewActivity.pendingFragmentHolder = orderDocument;
            fragment.startActivity(new Intent(context, PrintPreviewActivity.class));
            return Unit.INSTANCE;
        }
        kotlinx.coroutines.CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragmentFeedbackBinding.fragment);
        PrinterSink store = fragmentFeedbackBinding.store.getValue();
        Printer lanPrinter = fragmentFeedbackBinding.lanPrinter.getValue();
        // Checking store and lanPrinter here means the dialog is never built when either holder is
        // empty.
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(lanPrinter, "lanPrinter");
        Intrinsics.checkNotNullParameter(orderDocument, "document");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_print, null, false);
        // missingId is moved forward before each lookup. When a lookup returns null, the exception
        // names that view. The order is btn_paper_58, btn_paper_80, btn_print_do, btn_print_test,
        // et_print_host, et_print_port, then layout_dialog_footer.
        int missingId = R.id.btn_paper_58;
        View paper58 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_paper_58);
        if (paper58 != null) {
            missingId = R.id.btn_paper_80;
            View paper80 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_paper_80);
            if (paper80 != null) {
                missingId = R.id.btn_print_do;
                View printButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_print_do);
                if (printButton != null) {
                    missingId = R.id.btn_print_test;
                    View testButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_print_test);
                    if (testButton != null) {
                        missingId = R.id.et_print_host;
                        TextView hostInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_print_host);
                        if (hostInput != null) {
                            missingId = R.id.et_print_port;
                            EditText portInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_print_port);
                            if (portInput != null) {
                                missingId = R.id.layout_dialog_footer;
                                // The footer is only checked for presence; it is not kept.
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_dialog_footer) != null) {
                                    // The inflated view itself is the LinearLayout root passed to
                                    // the dialog.
                                    LinearLayout root = (LinearLayout) view;
                                    ScanFeedback views = new ScanFeedback();
                                    views.unitLeft = paper58;
                                    views.unitRight = paper80;
                                    views.hostInput = hostInput;
                                    views.portInput = portInput;
                                    DialogPosition position = DialogPosition.CENTER;
                                    AnimatedDialog dialog = new AnimatedDialog(context, position, 28);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    dialog.setContentView(root);
                                    // paperWidth and busyFlag are Ref cells, so every listener
                                    // below sees changes made by the others. The width starts at
                                    // the saved setting, and the busy flag starts false.
                                    Ref.IntRef paperWidth = new Ref.IntRef();
                                    paperWidth.element = store.getSettings().paperWidth;
                                    Ref.BooleanRef busyFlag = new Ref.BooleanRef();
                                    hostInput.setText(store.getSettings().host);
                                    portInput.setText(String.valueOf(store.getSettings().port));
                                    // The port field holds the saved port but is hidden (8 is
                                    // View.GONE), so only the host field is shown.
                                    portInput.setVisibility(8);
                                    // Runs before the listeners are attached, so the toggle first
                                    // reflects the saved width.
                                    StockHelpersKt.applyUnitToggleStyle(context, views, paperWidth);
                                    // The last argument is 0 for btn_paper_58 and 1 for
                                    // btn_paper_80.
                                    paper58.setOnClickListener(new SetModeClickListener(paperWidth, views, context, 0));
                                    paper80.setOnClickListener(new SetModeClickListener(paperWidth, views, context, 1));
                                    // The test button gets 0 and the print button gets 1; all
                                    // other arguments are the same objects.
                                    testButton.setOnClickListener(new PrintOrderClickListener(store, orderDocument, views, context, paperWidth, busyFlag, scope, lanPrinter, dialog, 0));
                                    printButton.setOnClickListener(new PrintOrderClickListener(store, orderDocument, views, context, paperWidth, busyFlag, scope, lanPrinter, dialog, 1));
                                    dialog.show();
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
