/*
 * Starts a receipt print when a button is clicked: action 0 prints a one-line test receipt, and
 * any other action prints the given order. Both paths read the printer target from the settings
 * UI, save it, format the receipt as ESC/POS bytes for the target's paper width, and launch a
 * PrintJobCoroutine in the supplied scope. The shared printFlag holder lets a job launch only
 * while the flag is clear. The coroutine receives the flag and the dialog along with the bytes.
 */
package app.printing;

import android.content.Context;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

import app.shared.ScanFeedback;
import app.print.PrinterTarget;
import app.printer.Printer;
import app.media.AnimatedDialog;
import printer.PrinterSink;
import receipt.OrderDocument;
import receipt.OrderKind;
import receipt.OrderLine;
import receipt.ReceiptFormatter;
import scopes.CoroutineBuilders;
import app.cyravia.support.StockHelpersKt;

import com.cyrorio.cyravia.R;

import java.util.List;

public final class PrintOrderClickListener implements View.OnClickListener {
    public final int action;
    public final PrinterSink printer;
    public final OrderDocument printOrder;
    public final ScanFeedback printerSettings;
    public final Context context;
    /**
     * previewState and printFlag are mutable holders, read at click time rather than copied at
     * construction.
     */
    public final Ref.IntRef previewState;
    public final Ref.BooleanRef printFlag;
    public final CoroutineScope scope;
    public final Printer printRepository;
    public final AnimatedDialog dialog;

    public PrintOrderClickListener(PrinterSink printer, OrderDocument printOrder, ScanFeedback printerSettings, Context context, Ref.IntRef previewState, Ref.BooleanRef printFlag, CoroutineScope scope, Printer printRepository, AnimatedDialog dialog, int action) {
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
        CoroutineScope scope = this.scope;
        Ref.IntRef previewState = this.previewState;
        ScanFeedback printerSettings = this.printerSettings;
        OrderDocument printOrder = this.printOrder;
        PrinterSink printer = this.printer;
        switch (action) {
            case 0: {
                Context context = this.context;
                PrinterTarget settings = StockHelpersKt.parsePrinterTarget(context, printerSettings, previewState);
                // A null target means the settings could not be parsed, and the click then does
                // nothing.
                if (settings != null) {
                    // Settings are saved before the busy check, so they are stored even when no
                    // new job starts.
                    printer.save(settings);
                    OrderKind kind = printOrder.kind;
                    long timestamp = printOrder.createdAtMillis;
                    // The test order keeps the real order's kind and timestamp but has a single
                    // line with quantity 1 and empty strings for the two trailing fields.
                    List list = java.util.Collections.singletonList(new OrderLine("\u6253\u5370\u6d4b\u8bd5", "TEST", 1));
                    OrderDocument testOrder = new OrderDocument(kind, timestamp, list, "", "");
                    byte[] bytes = ReceiptFormatter.buildEscPosReceipt(testOrder, settings.paperWidth);
                    Ref.BooleanRef printFlag = this.printFlag;
                    // Only one print job at a time.
                    if (!printFlag.element) {
                        // The flag is set before the launch, so a second click that arrives before
                        // the job runs is ignored.
                        printFlag.element = true;
                        Printer lanPrinter = this.printRepository;
                        AnimatedDialog dialog = this.dialog;
                        // The test path reports with print_test_sent; the order path below reports
                        // with print_done.
                        CoroutineBuilders.launch(scope, null, (kotlin.jvm.functions.Function2) (s, c) -> new PrintJobCoroutine(printFlag, lanPrinter, bytes, settings, context, R.string.print_test_sent, dialog).run((kotlin.coroutines.Continuation) c), 3);
                    }
                }
                return;
            }
            default: {
                Context context = this.context;
                PrinterTarget settings = StockHelpersKt.parsePrinterTarget(context, printerSettings, previewState);
                if (settings != null) {
                    printer.save(settings);
                    // Unlike action 0, this path formats the real order's lines.
                    byte[] bytes = ReceiptFormatter.buildEscPosReceipt(printOrder, settings.paperWidth);
                    Ref.BooleanRef printFlag = this.printFlag;
                    if (!printFlag.element) {
                        printFlag.element = true;
                        Printer lanPrinter = this.printRepository;
                        AnimatedDialog dialog = this.dialog;
                        CoroutineBuilders.launch(scope, null, (kotlin.jvm.functions.Function2) (s, c) -> new PrintJobCoroutine(printFlag, lanPrinter, bytes, settings, context, R.string.print_done, dialog).run((kotlin.coroutines.Continuation) c), 3);
                    }
                }
                return;
            }
        }
    }
}
