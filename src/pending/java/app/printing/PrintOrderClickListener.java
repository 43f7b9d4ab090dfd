package app.printing;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.shared.AppBarBinding;
import bindings.ListFactory;
import app.media.AnimatedDialog;
import printer.PrintRepository;
import printer.PrinterSettings;
import printer.PrinterSink;
import receipt.OrderDocument;
import receipt.OrderKind;
import receipt.OrderLine;
import receipt.ReceiptFormatter;
import app.kotlin.reflect.BooleanHolder;
import refs.IntHolder;
import scopes.CoroutineBuilders;
import app.cyravia.support.StockHelpersKt;

import com.cyrorio.cyravia.R;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Click handler that reads the printer settings, saves them, encodes a receipt and sends it in a
 * background job. Action 0 prints a one-line test order; any other action prints the real order.
 */
public final class PrintOrderClickListener implements View.OnClickListener {
    public final int action;
    public final PrinterSink printer;
    public final OrderDocument printOrder;
    public final AppBarBinding printerSettings;
    public final Context context;
    public final IntHolder previewState;
    public final BooleanHolder printFlag;
    public final LifecycleOwner scope;
    public final PrintRepository printRepository;
    public final AnimatedDialog dialog;

    public PrintOrderClickListener(PrinterSink printer, OrderDocument printOrder, AppBarBinding printerSettings, Context context, IntHolder previewState, BooleanHolder printFlag, LifecycleOwner scope, PrintRepository printRepository, AnimatedDialog dialog, int action) {
        this.action = action;
        this.printer = printer;
        this.printOrder = printOrder;
        this.printerSettings = printerSettings;
        this.context = context;
        this.previewState = previewState;
        this.printFlag = printFlag;
        this.scope = scope;
        this.printRepository = printRepository;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        LifecycleOwner scope = this.scope;
        IntHolder previewState = this.previewState;
        AppBarBinding printerSettings = this.printerSettings;
        OrderDocument printOrder = this.printOrder;
        PrinterSink printer = this.printer;
        switch (action) {
            case 0: {
                Context context = this.context;
                PrinterSettings settings = StockHelpersKt.readPrinterSettings(context, printerSettings, previewState);
                // When readPrinterSettings returns null, nothing is saved or sent.
                if (settings != null) {
                    // Settings are saved even when a job is already running and this click sends
                    // nothing.
                    printer.save(settings);
                    OrderKind kind = printOrder.kind;
                    long timestamp = printOrder.timestamp;
                    List list = ListFactory.listOf(new OrderLine("\u6253\u5370\u6d4b\u8bd5", "TEST", 1));
                    // The test order reuses the real order's kind and timestamp, with a single
                    // line and two empty strings.
                    OrderDocument testOrder = new OrderDocument(kind, timestamp, list, "", "");
                    Charset charset = ReceiptFormatter.CHARSET;
                    byte[] bytes = ReceiptFormatter.encode(testOrder, settings.layout);
                    BooleanHolder printFlag = this.printFlag;
                    // Only one print job at a time.
                    if (!printFlag.value) {
                        // The flag is set before the launch, so a second click arriving before the
                        // job starts sends nothing.
                        printFlag.value = true;
                        // Only the message resource differs from the real print: print_test_sent
                        // here, print_done there.
                        CoroutineBuilders.launch(scope, null, new PrintSendJob(printFlag, this.printRepository, bytes, settings, context, R.string.print_test_sent, this.dialog, null), 3);
                    }
                }
                return;
            }
            default: {
                Context context = this.context;
                PrinterSettings settings = StockHelpersKt.readPrinterSettings(context, printerSettings, previewState);
                if (settings != null) {
                    printer.save(settings);
                    Charset charset = ReceiptFormatter.CHARSET;
                    byte[] bytes = ReceiptFormatter.encode(printOrder, settings.layout);
                    BooleanHolder printFlag = this.printFlag;
                    // Same single-job guard as the test print.
                    if (!printFlag.value) {
                        printFlag.value = true;
                        CoroutineBuilders.launch(scope, null, new PrintSendJob(printFlag, this.printRepository, bytes, settings, context, R.string.print_done, this.dialog, null), 3);
                    }
                }
                return;
            }
        }
    }
}
