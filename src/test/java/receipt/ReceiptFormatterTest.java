/*
 * Builds a two-line stock-out receipt at 32 columns and checks its fixed leading and trailing
 * command bytes, the GBK-decoded title, a long product name shortened with ".." so its row spans
 * exactly 32 byte columns, and the totals line.
 */
package receipt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ReceiptFormatterTest {

    @Test
    public void escPosReceiptHasBoldTitleAlignedRowsTotalsAndCut() {
        OrderDocument doc = new OrderDocument(OrderKind.STOCK_OUT, 0L, Arrays.asList(
                new OrderLine("特级有机纯牛奶家庭装超值大容量", "6901234567892", 3),
                new OrderLine("Cola", "6909876543210", 2)), "", "");

        byte[] bytes = ReceiptFormatter.buildEscPosReceipt(doc, 32);

        assertArrayEquals(new byte[] {27, 64, 27, 97, 1, 27, 69, 1}, Arrays.copyOf(bytes, 8));
        assertArrayEquals(new byte[] {10, 10, 10, 29, 86, 0}, Arrays.copyOfRange(bytes, bytes.length - 6, bytes.length));
        String text = new String(bytes, ReceiptFormatter.GBK_CHARSET);
        assertTrue(text.contains("出库单\n"));
        String[] rows = text.split("\n");
        String milk = Arrays.stream(rows).filter(r -> r.startsWith("特级")).findFirst().get();
        assertEquals("the long name is cut so that the quantity column stays aligned", 32, ReceiptFormatter.byteWidth(milk));
        assertTrue(milk.startsWith("特级有机纯牛奶家庭装超值.. ") && milk.endsWith("×3"));
        // 5 is the sum of the quantities 3 and 2; 2 is the number of distinct barcodes.
        assertTrue(text.contains("合计 5 件 · 2 种条码\n"));
    }

    @Test
    public void truncationCountsChineseAsTwoColumnsAndKeepsShortTextWhole() {
        // A Chinese character takes two columns, so "苹果香蕉" fills 8 columns and ".." the other 2,
        // making 10; "苹果" fits in 4 and is kept whole.
        assertEquals("苹果香蕉..", ReceiptFormatter.truncate(10, "苹果香蕉橙子"));
        assertEquals("苹果", ReceiptFormatter.truncate(4, "苹果"));
        // "商品" and "数量" take 4 columns each, so 32 − 8 = 24 spaces fill the gap between them.
        assertEquals("商品" + " ".repeat(24) + "数量", ReceiptFormatter.padRow(26, 32, "商品", "数量"));
    }
}
