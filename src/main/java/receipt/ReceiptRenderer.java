/*
 * Draws orders onto an Android Canvas, scaling every size from a 1080 px reference width by
 * paperPx / 1080. paginate splits the item count into index ranges of at most 34. drawPage then
 * draws one range, and takes pageIndex and pageCount for the page label. Each drawPage call builds
 * a fresh paint set through createPaints, which uses PaintFactory, so text-align changes made
 * while drawing stay within that call. ellipsize trims names and barcodes to a measured pixel
 * width. Row height and column offsets depend on the spec's indexed flag.
 */
package receipt;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;


import android.graphics.Canvas;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import flow.j;

/**
 * 屏幕画布单据的排版：以 1080 像素纸宽为基准，字号、边距、列宽按 paperPx / 1080 等比缩放。
 */
public abstract class ReceiptRenderer {

    /**
     * 按真实像素宽度二分截断，超宽时末尾加「…」。
     */
    public static String ellipsize(String text, Paint paint, float maxPx) {
        // Fast path: text that already fits is returned unchanged, with no ellipsis.
        if (paint.measureText(text) <= maxPx) return text;
        // lo is the longest prefix length known to fit with "…" appended. If none fits, lo stays 0
        // and the result is "…" alone.
        int lo = 0, hi = text.length();
        while (lo < hi) {
            // Rounding up makes mid always greater than lo, so setting lo = mid still shrinks the
            // range and the loop ends.
            int mid = (lo + hi + 1) / 2;
            if (paint.measureText(text.substring(0, mid) + "…") <= maxPx) lo = mid;
            else hi = mid - 1;
        }
        return text.substring(0, lo) + "…";
    }

    /** 每页固定 34 行明细 */
    private static final int ROWS_PER_PAGE = 34;

    /**
     * 按条目数把明细切页，每页一个 0-based 下标区间（供 drawPage 取本页 slice）。
     * 每页固定 34 条；空列表给一个空区间（无商品页仍能打印抬头/合计）。
     */
    public static List paginate(int itemCount) {
        // Zero items still gives one empty range, so a single page can carry the header and
        // footer. A negative count makes an empty range below, and the result is an empty list.
        if (itemCount == 0) return Collections.singletonList(RangesKt.until(0, 0));
        IntRange indices = RangesKt.until(0, itemCount);
        List<List<Object>> chunks = new ArrayList<>();
        List<Object> chunk = null;
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            // A new chunk opens on the first index and after each 34. For example, 70 items give
            // chunks of 34, 34 and 2.
            if (chunk == null || chunk.size() == ROWS_PER_PAGE) {
                chunk = new ArrayList<>(ROWS_PER_PAGE);
                chunks.add(chunk);
            }
            chunk.add(iterator.next());
        }
        List<IntRange> pages = new ArrayList<>(chunks.size());
        for (List<Object> c : chunks) {
            // Each chunk becomes an inclusive range from its first to its last index, e.g. 70
            // items give 0..33, 34..67 and 68..69.
            pages.add(new IntRange(((Number) c.get(0)).intValue(), ((Number) c.get(c.size() - 1)).intValue()));
        }
        return pages;
    }

    /**
     * 在画布上画一页单据：header 为真时画抬头与表头，画 range 内的明细（左侧编号按 range 起点连续），
     * footer 为真时画合计与备注，多页时右上角画页码。paperPx 为纸宽，paperHeightPx 为纸高
     * （编号模式下用来把每页的行铺满纸面）。
     */
    public static void drawPage(Canvas canvas, OrderDocument doc, float paperPx, float paperHeightPx,
                         IntRange range, boolean header, boolean footer, PaintSpec spec,
                         int pageIndex, int pageCount) {
        String remark = doc.remark;
        String storeName = doc.storeName;
        List<OrderLine> lines = doc.lines;
        float verticalScale = spec.verticalScale;
        boolean indexed = spec.indexed;
        // 按画布放大/缩小各档字号与边距
        PaintSet ps = createPaints(paperPx, spec);
        Paint linePaint = ps.linePaint;
        Paint titlePaint = ps.titlePaint;
        Paint lightPaint = ps.lightPaint;
        Paint smallPaint = ps.smallPaint;
        Paint normalPaint = ps.normalPaint;
        Paint boldPaint = ps.boldPaint;
        // Reference-to-actual scale. At paperPx 540, unit is 0.5 and the 48 px margin becomes 24.
        float unit = paperPx / 1080.0F;
        float marginPx = 48.0F * paperPx / 1080.0F;
        float rightPx = paperPx - marginPx;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(doc.createdAtMillis));
        float lineHeight = ps.lineHeight;
        // Baselines are y positions, so the first line sits one line height below the top margin.
        float cur = marginPx + lineHeight;

        // 抬头 + 副标题 + 表头
        if (header) {
            // The shared title paint is put back to LEFT right after, because later text assumes
            // left alignment.
            titlePaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(doc.kind == OrderKind.STOCK_OUT ? "出库单" : "入库单", paperPx / 2.0F, cur, titlePaint);
            titlePaint.setTextAlign(Paint.Align.LEFT);
            cur += lineHeight;
            // 副标题：有门店名时「门店名（加粗）+ 时间（小字）」，否则只有时间
            if (!storeName.isBlank()) {
                String store = "门店：" + storeName;
                canvas.drawText(store, marginPx, cur, boldPaint);
                // The time starts after the measured store label plus a 24-unit gap.
                canvas.drawText("时间：" + time, paperPx * 24.0F / 1080.0F + (boldPaint.measureText(store) + marginPx), cur, smallPaint);
            } else {
                canvas.drawText("时间：" + time, marginPx, cur, smallPaint);
            }
            cur += lineHeight;
            if (indexed) {
                // 编号模式四列：序号(右对齐) | 条码 | 商品 | 数量(右对齐)
                float barcodeGap = paperPx * 12.0F / 1080.0F;
                // The serial number is right-aligned at this x, and the barcode column starts one
                // 12-unit gap to its right.
                float startCx = paperPx * 44.0F / 1080.0F + marginPx;
                float barcodeCx = startCx + barcodeGap;
                boldPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("序号", startCx, cur, boldPaint);
                boldPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("条码", barcodeCx, cur, boldPaint);
                // This x equals nameCx in the indexed row loop, so the 商品 heading lines up with
                // the item names.
                canvas.drawText("商品", paperPx * 150.0F / 1080.0F + barcodeCx + barcodeGap, cur, boldPaint);
                boldPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("数量", rightPx, cur, boldPaint);
                boldPaint.setTextAlign(Paint.Align.LEFT);
            } else {
                // 左「商品」、右「数量」（数量右对齐）
                canvas.drawText("商品", marginPx, cur, boldPaint);
                boldPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("数量", rightPx, cur, boldPaint);
                boldPaint.setTextAlign(Paint.Align.LEFT);
            }
            // Only 0.6 of a line height is added here, because each row loop adds its own height
            // before drawing.
            cur += lineHeight * 0.6F;
        }

        // 每条明细的行高：编号模式按纸高把 ROWS_PER_PAGE 行铺满，且不小于 0.85 倍行距
        float total;
        if (!indexed) {
            // Plain mode gives each item a fixed 2.6 line heights, covering the name line plus the
            // barcode 0.85 line heights lower.
            total = 2.6F * lineHeight;
        } else {
            float padding = 2.0F * (verticalScale * paperPx / 1080.0F);
            // The free height is what remains after two margins, 3.6 line heights, and 80 units
            // plus two line heights, shared among 34 rows. Example: paperPx 1080, height 2400,
            // lineHeight 60 and verticalScale 10 give padding 20, and fit = 1888/34 − 20 ≈ 35.5.
            float fit = (paperHeightPx - marginPx * 2.0F
                    - (indexed ? 3.6F * lineHeight : 3 * lineHeight + 60.0F * paperPx / 1080.0F)
                    - (80.0F * paperPx / 1080.0F + lineHeight * 2.0F)) / ROWS_PER_PAGE - padding;
            float min = lineHeight * 0.85F;
            // Continuing the example, fit is below 0.85 × 60 = 51, so the row height becomes 51 +
            // 20 = 71.
            total = (fit < min ? min : fit) + padding;
        }

        if (indexed) {
            // This padding is half the padding added to the row height above. It lifts the
            // baseline above the row's bottom edge.
            float padding = verticalScale * paperPx / 1080.0F;
            float barcodeGap = paperPx * 12.0F / 1080.0F;
            float startCx = paperPx * 44.0F / 1080.0F + marginPx;
            float barcodeCx = startCx + barcodeGap;
            float barcodeWidth = paperPx * 150.0F / 1080.0F;
            float nameCx = barcodeCx + barcodeWidth + barcodeGap;
            int index = 0;
            for (OrderLine line : (List<OrderLine>) j.u0(lines, range)) {
                cur += total;
                float baseline = cur - padding;
                normalPaint.setTextAlign(Paint.Align.RIGHT);
                // Numbers continue across pages from the range start, so the second 34-row page
                // starts at 35.
                canvas.drawText(String.valueOf(range.getFirst() + index + 1), startCx, baseline, normalPaint);
                normalPaint.setTextAlign(Paint.Align.LEFT);
                // The barcode is cut to the fixed 150-unit column width using the light paint's
                // own metrics.
                canvas.drawText(ellipsize(line.barcode, lightPaint, barcodeWidth), barcodeCx, baseline, lightPaint);
                normalPaint.setTextAlign(Paint.Align.RIGHT);
                String qtyStr = "×" + line.quantity;
                canvas.drawText(qtyStr, rightPx, baseline, normalPaint);
                normalPaint.setTextAlign(Paint.Align.LEFT);
                // 商品名宽度：从商品列起点到数量文字左侧，两侧各留一个间距
                float nameWidth = rightPx - barcodeGap - normalPaint.measureText(qtyStr) - barcodeGap - nameCx;
                canvas.drawText(ellipsize(line.name, normalPaint, nameWidth), nameCx, baseline, normalPaint);
                // The separator sits 3 units below the text descent, so it stays clear of letters
                // that drop below the baseline.
                float lineY = 3.0F * unit + (baseline + normalPaint.getFontMetrics().descent);
                canvas.drawLine(marginPx, lineY, rightPx, lineY, linePaint);
                index++;
            }
        } else {
            for (OrderLine line : (List<OrderLine>) j.u0(lines, range)) {
                float nameY = cur + lineHeight;
                // The name may span the full width minus margins and 140 units kept free for the
                // right-aligned quantity.
                canvas.drawText(ellipsize(line.name, normalPaint, paperPx - marginPx * 2 - 140.0F * paperPx / 1080.0F), marginPx, nameY, normalPaint);
                normalPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("×" + line.quantity, rightPx, nameY, normalPaint);
                normalPaint.setTextAlign(Paint.Align.LEFT);
                // 条码在商品名下方，略缩进
                float barcodeOffset = lineHeight * 0.85F;
                float barcodeY = nameY + barcodeOffset;
                // The barcode is indented 24 units and drawn without ellipsizing.
                canvas.drawText(line.barcode, paperPx * 24.0F / 1080.0F + marginPx, barcodeY, lightPaint);
                // Net advance is lineHeight + 0.85·lineHeight + (total − 0.85·lineHeight −
                // lineHeight) = total. The divider is then drawn at the row's bottom edge.
                cur = barcodeY + (total - barcodeOffset - lineHeight);
                canvas.drawLine(marginPx, cur, rightPx, cur, linePaint);
            }
        }
        if (footer) {
            // 合计按整单（不只本页）
            float totalY = 1.4F * lineHeight + cur;
            int total2 = 0;
            for (OrderLine line : lines) total2 += line.quantity;
            canvas.drawText("合计 " + total2 + " 件", marginPx, totalY, boldPaint);
            canvas.drawText("共 " + lines.size() + " 种条码", marginPx, totalY + lineHeight, smallPaint);
            // The remark is drawn as one line without ellipsizing, and a blank remark is skipped.
            if (!remark.isBlank()) canvas.drawText(remark, marginPx, lineHeight * 2 + totalY, lightPaint);
        }
        if (pageCount > 1) {
            // 页码右上角右对齐
            smallPaint.setTextAlign(Paint.Align.RIGHT);
            // The addition runs left to right before string concatenation, so zero-based index 0
            // of 3 prints "1 / 3".
            canvas.drawText(pageIndex + 1 + " / " + pageCount, rightPx, lineHeight * 0.75F + marginPx, smallPaint);
            smallPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /**
     * Two preset size specs, given in reference pixels at the 1080 px base. createPaints scales
     * them to the actual paper width.
     */
    public static final PaintSpec LARGE_SPEC = new PaintSpec(56.0F, 34.0F, 38.0F, 38.0F, 30.0F, 224);
    public static final PaintSpec SMALL_SPEC = new PaintSpec(34.0F, 19.0F, 17.0F, 17.0F, 15.0F, 32);


    /** 排版基准纸宽（像素）：尺寸按 paperPx / 1080 等比缩放。 */
    private static final float SCREEN_REF_PX = 1080f;
    /** 组装 Canvas 用画笔组。 */
    public static PaintSet createPaints(float paperPx, PaintSpec spec) {
        // Every size passed to the factory is multiplied by this, e.g. 0.5 at paperPx 540.
        float scale = paperPx / SCREEN_REF_PX;
        PaintFactory create = new PaintFactory(scale);
        // The normal paint is built first because its font metrics set the line height for the
        // whole page.
        Paint normalPaint = (Paint) create.invoke(spec.textSize, -13949406, false);
        Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
        // 行距 = 1.5 倍正文字高
        float lineHeight = (fontMetrics.descent - fontMetrics.ascent) * 1.5F;

        Paint titlePaint = (Paint) create.invoke(spec.titleSize, -15368131, true);
        Paint smallPaint = (Paint) create.invoke(spec.smallSize, -7700360, false);
        Paint boldPaint = (Paint) create.invoke(spec.boldSize, -13949406, true);
        Paint lightPaint = (Paint) create.invoke(spec.lightSize, -7700360, false);
        // 浅色分隔线
        Paint linePaint = new Paint();
        linePaint.setColor(-1317668);
        linePaint.setStrokeWidth(scale * 2.0F);
        return new PaintSet(titlePaint, smallPaint, boldPaint, normalPaint, lightPaint, linePaint, lineHeight);
    }
}
