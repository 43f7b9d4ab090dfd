/*
 * Renders an order document as a list of 1240 × 1754 bitmaps, one per line range returned by
 * ReceiptRenderer.paginate. h creates a new instance for each start, and invoke runs l on it at
 * once. Each page gets a new white canvas and a drawPage call with its line range, two flags, its
 * index and the page count. The bitmaps are returned in page order.
 */
package app.printing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import receipt.OrderDocument;
import receipt.PaintSpec;
import receipt.ReceiptRenderer;

import java.util.ArrayList;
import java.util.List;

public final class RenderPagesCoroutine extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OrderDocument document;

    public RenderPagesCoroutine(OrderDocument orderDocument, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.document = orderDocument;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RenderPagesCoroutine(document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenderPagesCoroutine) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        int i = 0;
        E.g_2.N(obj);
        PaintSpec paintSpec = ReceiptRenderer.LARGE_SPEC;
        OrderDocument orderDocument = document;
        // paginate receives only the line count and returns IntRange values of line indices.
        List paginate = ReceiptRenderer.paginate(orderDocument.lines.size());
        ArrayList arrayList = new ArrayList(l5.l_2.X(paginate));
        for (Object obj2 : paginate) {
            int nextIndex = i + 1;
            // i can only go negative after int overflow; that path calls l5.k_2.W and then throw
            // null.
            if (i < 0) {
                l5.k_2.W();
                throw null;
            }
            kotlin.ranges.IntRange pageRange = (kotlin.ranges.IntRange) obj2;
            // One A4 page at 150 dpi.
            Bitmap createBitmap = Bitmap.createBitmap(1240, 1754, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawColor(-1);
            PaintSpec paintSpec2 = ReceiptRenderer.LARGE_SPEC;
            // The first flag is true only for index 0. The second flag compares i with
            // l5.k_2.R(paginate). Pages are drawn with SMALL_SPEC.
            ReceiptRenderer.drawPage(canvas, orderDocument, 1240.0f, 1754.0f, pageRange, i == 0, i == l5.k_2.R(paginate), ReceiptRenderer.SMALL_SPEC, i, paginate.size());
            arrayList.add(createBitmap);
            i = nextIndex;
        }
        return arrayList;
    }
}
