package receipt;

import binding2.EscPosBuilder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * ESC/POS 热敏小票的文本排版。
 *
 * 小票是一维字节流（GBK 编码，按 \n 换行）；行宽按 GBK 字节计（1 中文 = 2 半角），
 * 靠空格自己排对齐，截断也按字节数。
 *   - [truncate] / [padRow] / [byteWidth]：按"字节 = 半角数"这一套行宽算法（与输出设备无关）。
 *   - [OrderDocument]：单据的数据来源，纯数据、不含设备细节。
 *
 * 为什么截断按字节而不是按字符：ESC/POS 小票是 GBK，一个中文占半角的 2 倍，
 * 按字符截可能让整行超出/错位；按字节逐字累加才能保证列对齐。
 */
public abstract class ReceiptFormatter {

    public static final Charset GBK_CHARSET = Charset.forName("GBK");

    /** 按 GBK 字节宽度截断（1 中文 = 2 半角），超出加「..」。名称过长时保持列对齐。 */
    public static String truncate(int width, String text) {
        // Text that already fits is returned unchanged, without "..".
        if (byteWidth(text) <= width) return text;
        StringBuilder sb = new StringBuilder();
        int used = 0;
        for (char c : text.toCharArray()) {
            // Uses the same width rule as byteWidth, so the measuring and the cutting agree.
            int cw = c < 128 ? 1 : 2;        // GBK: ASCII 占 1 字节，CJK 占 2 字节
            // Two columns are kept free for "..". With width 10, "苹果香蕉橙子" (12) keeps 4 characters
            // (8) and becomes 10 with "..".
            if (used + cw > width - 2) break; // 预留「..」
            sb.append(c);
            used += cw;
        }
        // For width >= 2 the result is never wider than width.
        return sb + "..";
    }

    /** GBK 下字节宽度：ASCII=1，CJK 等非 ASCII=2（小票上中文占 2 个半角） */
    public static int byteWidth(String s) {
        int w = 0;
        // Counts UTF-16 chars, so every char at 128 or above counts as 2, whatever GBK encodes it
        // to.
        for (int i = 0; i < s.length(); i++) w += (s.charAt(i) < 128) ? 1 : 2;
        return w;
    }

    /**
     * 生成 ESC/POS 小票字节（width 为每行半角数）。
     *   - 标题「入库单/出库单」加粗居中
     *   - 时间 / 商品列表 / 合计 / 备注，过长自动截断
     *   - 末尾走纸 3 行后切纸
     */
    public static byte[] buildEscPosReceipt(OrderDocument doc, int width) {
        List<OrderLine> lines = doc.lines;
        String remark = doc.remark;
        EscPosBuilder p = new EscPosBuilder(6);
        // writeLine casts the same buffer, so commands and text stay in the order they were
        // written.
        ByteArrayOutputStream buffer = (ByteArrayOutputStream) p.buffer;
        // Resetting first keeps bold or alignment left over from an earlier job off this receipt.
        p.command(27, 64);      // ESC @ 初始化
        p.command(27, 97, 1);   // ESC a 1 居中
        p.command(27, 69, 1);   // ESC E 1 加粗
        writeLine(p, doc.kind == OrderKind.STOCK_OUT ? "出库单" : "入库单");
        // Bold and centering are switched off before the body, so only the title uses them.
        p.command(27, 69, 0);
        p.command(27, 97, 0);
        writeLine(p, "时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(doc.createdAtMillis)));
        // 分隔线 + 列表头（商品名左 / 数量右，两端对齐），每行商品名、数量各占一列
        writeLine(p, "─".repeat(width / 2));
        // Width 32 gives a 26-column name field and 6 columns for the quantity.
        int nameW = width - 6;  // 商品列，数量列占末尾约 6 半角（右对齐）
        writeLine(p, padRow(nameW, width, "商品", "数量"));
        // 每行两行：①商品名（左列）+ ×数量（数量列右对齐）②缩进的条码
        for (OrderLine l : lines) {
            writeLine(p, padRow(nameW, width, truncate(nameW, l.name), "×" + l.quantity));
            // The two-space indent plus width - 2 keeps the barcode line within width.
            writeLine(p, "  " + truncate(width - 2, l.barcode));
        }
        writeLine(p, "─".repeat(width / 2));
        int total = 0;
        for (OrderLine l : lines) total += l.quantity;
        writeLine(p, "合计 " + total + " 件 · " + lines.size() + " 种条码");
        if (!remark.isBlank()) writeLine(p, truncate(width, remark));
        for (int i = 0; i < 3; i++) buffer.write(10);
        p.command(29, 86, 0);   // GS V 0 切纸
        return buffer.toByteArray();
    }

    /** 按 GBK 编码写入一行文本并换行。 */
    public static final void writeLine(EscPosBuilder p, String text) {
        ByteArrayOutputStream buffer = (ByteArrayOutputStream) p.buffer;
        // String.getBytes swaps characters GBK cannot map for its replacement byte instead of
        // failing.
        buffer.writeBytes(text.getBytes(GBK_CHARSET));
        buffer.write(10);
    }

    /**
     * 单列对齐行：左侧「商品列」(GBK 字节宽度、按宽度截断保持列对齐) + 中间空格填充
     * + 右侧「数量列」右对齐到 totalWidth。商品列用 GBK 字节计，这样中文也不会挤歪
     * 数量列。纯字符串运算（无 Canvas），故标题「商品」、每行商品名、「数量」
     * 都走它，保证 ESC/POS 上整齐，而不止标题。
     */
    public static String padRow(int nameColWidth, int totalWidth, String name, String qty) {
        String n = truncate(nameColWidth, name);
        int left = nameColWidth - byteWidth(n);
        // Example: columns 26 and 32 with "商品" and "数量" give left 22 and mid 2, so 4+22+2+4 = 32.
        // When qty needs more than the remaining columns, mid stays 0 and the row runs wider than
        // totalWidth.
        int mid = totalWidth - nameColWidth - byteWidth(qty);
        if (mid < 0) mid = 0;
        return n + " ".repeat(left) + " ".repeat(mid) + qty;
    }

}
