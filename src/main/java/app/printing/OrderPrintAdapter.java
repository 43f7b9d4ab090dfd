/*
 * Feeds an order to the Android print framework as a PDF. onLayout starts a fresh PdfDocument and
 * reports an unknown page count. onWrite then splits the order's lines into pages, draws each page
 * through ReceiptRenderer at 595 x 842 points (A4), and writes the result to the destination
 * supplied by the framework. The two calls share the document through the pdfDocument field, which
 * is closed and cleared after each write, so every write needs a layout before it.
 */
package app.printing;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import receipt.OrderDocument;
import receipt.PaintSpec;
import receipt.ReceiptRenderer;

import java.io.FileOutputStream;
import java.util.List;

public final class OrderPrintAdapter extends PrintDocumentAdapter {
    public PdfDocument pdfDocument;
    public final OrderDocument order;

    public OrderPrintAdapter(OrderDocument order) {
        this.order = order;
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras) {
        // A document left over from an earlier layout is closed before being replaced, so its
        // resources are released.
        PdfDocument pdfDocument = this.pdfDocument;
        if (pdfDocument != null) {
            pdfDocument.close();
        }
        this.pdfDocument = new PdfDocument();
        // Content type 0 is CONTENT_TYPE_DOCUMENT and page count -1 is PAGE_COUNT_UNKNOWN. Passing
        // true reports the layout as changed on every call.
        PrintDocumentInfo printDocumentInfoBuild = new PrintDocumentInfo.Builder("order.pdf").setContentType(0).setPageCount(-1).build();
        callback.onLayoutFinished(printDocumentInfoBuild, true);
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback) {
        Throwable error = null;
        PdfDocument pdfDocument = this.pdfDocument;
        // This branch is reached when onWrite runs without a preceding onLayout, or after an
        // earlier write has already closed the document.
        if (pdfDocument == null) {
            callback.onWriteFailed("no document");
            return;
        }
        try {
            PaintSpec paintSpec = ReceiptRenderer.LARGE_SPEC;
            List<IntRange> listPaginate = ReceiptRenderer.paginate(this.order.lines.size());
            int i = 0;
            for (IntRange orderPage : listPaginate) {
                int pageNumber = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Page numbers are 1-based, so the page at index 0 is numbered 1.
                PdfDocument.Page pageStartPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder((int) 595.0f, (int) 842.0f, pageNumber).create());
                PaintSpec paintSpec2 = ReceiptRenderer.LARGE_SPEC;
                Canvas canvas = pageStartPage.getCanvas();
                // drawPage is told whether this is the first and the last page, plus the
                // zero-based index and the total count. A single-page order gets both flags true.
                ReceiptRenderer.drawPage(canvas, this.order, 595.0f, 842.0f, orderPage, i == 0, i == CollectionsKt.getLastIndex(listPaginate), ReceiptRenderer.SMALL_SPEC, i, listPaginate.size());
                pdfDocument.finishPage(pageStartPage);
                i = pageNumber;
            }
            // The requested page ranges are not consulted: every page is written, and ALL_PAGES is
            // reported.
            pdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (Throwable th) {
            error = th;
        }
        // Exactly one callback fires: onWriteFinished on success, or onWriteFailed with the
        // throwable's message, which may be null.
        if (error == null) {
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        }
        if (error != null) {
            callback.onWriteFailed(error.getMessage());
        }
        // The document is closed and cleared on both outcomes.
        pdfDocument.close();
        this.pdfDocument = null;
    }
}
