/*
 * Draws a whole order document onto one bitmap 1080 pixels wide and returns it as the coroutine
 * result. h creates a new instance for each start, and invoke runs l on it at once. l measures a
 * line height with LARGE_SPEC, sizes the bitmap from the number of lines, fills it white and has
 * ReceiptRenderer draw every line as a single page.
 */
package app.printing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import receipt.OrderDocument;
import receipt.PaintSpec;
import receipt.ReceiptRenderer;

import java.util.List;

public final class RenderDocumentCoroutine extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OrderDocument document;

    public RenderDocumentCoroutine(OrderDocument orderDocument, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.document = orderDocument;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RenderDocumentCoroutine(document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenderDocumentCoroutine) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        E.g_2.N(obj);
        OrderDocument orderDocument = document;
        Intrinsics.checkNotNullParameter(orderDocument, "doc");
        List list = orderDocument.lines;
        PaintSpec paintSpec = ReceiptRenderer.LARGE_SPEC;
        float width = 1080.0f;
        float lineHeight = ReceiptRenderer.createPaints(width, paintSpec).lineHeight;
        // Row height is 2.6 line heights, and the header is 3 line heights plus 156. The footer is
        // 2 line heights plus 80, plus one more line when G5.e.l0 is false for the remark. For
        // example, with line height 40, 10 lines and a counted remark: 10 × 104 + 276 + 200 = 1516
        // pixels, truncated by the int cast.
        float rowHeight = (0.6f * lineHeight) + (lineHeight * 2.0f);
        float footerHeight = (lineHeight * 2.0f) + 80.0f + (G5.e.l0(orderDocument.remark) ? 0.0f : lineHeight);
        float headerHeight = (2.0f * 48.0f) + ((3.0f * lineHeight) + 60.0f);
        int widthPx = 1080;
        int heightPx = (int) ((((float) list.size()) * rowHeight) + headerHeight + footerHeight);

        Bitmap createBitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        // -1 is opaque white as an ARGB int.
        canvas.drawColor(-1);

        // Covers every line index. With no lines, the range 0..-1 is empty and the bitmap holds
        // only the header and footer height.
        kotlin.ranges.IntRange pageRange = new kotlin.ranges.IntRange(0, list.size() - 1);
        ReceiptRenderer.drawPage(canvas, document, width, heightPx, pageRange,
            true, true, ReceiptRenderer.LARGE_SPEC, 0, 1);
        return (Bitmap) createBitmap;
    }
}
