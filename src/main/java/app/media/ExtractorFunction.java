/*
 * One DateCallback type stands in for many small lambdas; the kind fixed at construction picks
 * what invoke does. Some kinds only cast and check the input and return Done.VALUE. Others read
 * one field, such as a year, an id or a barcode, or compute a flag. A few convert entities into
 * inventory items or escape text for CSV.
 */
package app.media;

import app.callbacks.DateCallback;
import app.checks.NullChecks;
import app.commerce.LogLine;
import app.context.TextUtils2;
import app.core.Done;
import app.inventory.ExpirySlice;
import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import app.inventory.StockInItem;
import app.pricing.PriceAdviceRow;
import app.stock.export.CsvExporter;
import app.stocktake.StocktakeResultRow;
import app.util.ViewUtils;
import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.local.StockInItemEntity;
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;
import com.cyrorio.cyravia.data.local.StockOutItemEntity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;

import java.text.SimpleDateFormat;
import java.util.Set;

/**
 * One type serves many small functions chosen by kind. Each kind casts input to a fixed type, so
 * the wrong type throws ClassCastException.
 */
public final class ExtractorFunction implements DateCallback {
    public final int kind;

    public ExtractorFunction(int kind) {
        this.kind = kind;
    }

    public ExtractorFunction(CsvExporter exporter, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        // Returned unchanged by the kinds that only validate their input.
        Object result = Done.VALUE;
        switch (kind) {
            case 0:
                ((Integer) input).intValue();
                return result;
            case 1:
                NullChecks.checkParameter((Set) input, "it");
                return result;
            case 2:
                NullChecks.checkParameter((ShelfLifeUnit) input, "it");
                return result;
            case 3:
                WheelDate rangeStart = (WheelDate) input;
                NullChecks.checkParameter(rangeStart, "it");
                return rangeStart.year;
            case 4:
                WheelDate rangeEnd = (WheelDate) input;
                NullChecks.checkParameter(rangeEnd, "it");
                return rangeEnd.month;
            case 5:
                WheelDate filterEnd = (WheelDate) input;
                NullChecks.checkParameter(filterEnd, "it");
                return filterEnd.day;
            case 6:
                LogLine line = (LogLine) input;
                NullChecks.checkParameter(line, "it");
                String time = line.time;
                return TextUtils2.joinThree(time, "  ", line.text);
            case 7:
                PriceAdviceRow sortRow = (PriceAdviceRow) input;
                NullChecks.checkParameter(sortRow, "it");
                Integer priority = sortRow.advice.priority;
                // A missing priority becomes Integer.MAX_VALUE, so as an ascending sort key those
                // rows come after every row with a priority.
                return priority == null ? Integer.valueOf(Integer.MAX_VALUE) : priority;
            case 8:
                PriceAdviceRow keyRow = (PriceAdviceRow) input;
                NullChecks.checkParameter(keyRow, "it");
                return keyRow.item.record.expireDate;
            case 9:
                StocktakeResultRow filteredA = (StocktakeResultRow) input;
                SimpleDateFormat simpleDateFormat = StocktakeResultFragment.TIME_FORMAT;
                NullChecks.checkParameter(filteredA, "it");
                return result;
            case 10:
                StocktakeResultRow filteredB = (StocktakeResultRow) input;
                SimpleDateFormat filteredPrev = StocktakeResultFragment.TIME_FORMAT;
                NullChecks.checkParameter(filteredB, "it");
                return result;
            case 11:
                ExpirySlice expirySlice = (ExpirySlice) input;
                NullChecks.checkParameter(expirySlice, "it");
                // The piece count is widened to long and boxed as Long.
                return Long.valueOf((long) expirySlice.pieces);
            case 12:
                ExpirySlice valueSlice = (ExpirySlice) input;
                NullChecks.checkParameter(valueSlice, "it");
                return valueSlice.valueJiao;
            case 13:
                StockOutItemEntity stockOutItem = (StockOutItemEntity) input;
                NullChecks.checkParameter(stockOutItem, "it");
                long id = stockOutItem.getId();
                long recordId = stockOutItem.getRecordId();
                String stockOutBarcode = stockOutItem.getBarcode();
                int quantity = stockOutItem.getQuantity();
                int overStockQty = stockOutItem.getOverStockQty();
                // The stock-out row's fields go into StockInItem in its constructor order: the two
                // quantities, then id and record id, then barcode.
                return new StockInItem(quantity, overStockQty, id, recordId, stockOutBarcode);
            case 14:
                StockInItemEntity stockInItem = (StockInItemEntity) input;
                NullChecks.checkParameter(stockInItem, "it");
                return ViewUtils.toStockInItem(stockInItem);
            case 15:
                StockInItemEntity stockInItem2 = (StockInItemEntity) input;
                NullChecks.checkParameter(stockInItem2, "it");
                return ViewUtils.toStockInItem(stockInItem2);
            case 16:
                StockLifeRecordEntity record = (StockLifeRecordEntity) input;
                // Kinds 16 to 19 skip the null check, so a null input fails with
                // NullPointerException at the field access.
                return record.getHandledAt() != null;
            case 17:
                StockLifeRecordEntity idRecord = (StockLifeRecordEntity) input;
                return idRecord.getId();
            case 18:
                LifeRecordItem lifeRecord = (LifeRecordItem) input;
                return lifeRecord.totalQuantity;
            case 19:
                LifeRecordItem itemRecord = (LifeRecordItem) input;
                return itemRecord.record.id;
            case 20:
                // %02x prints the byte as two lowercase hex digits, padded with a zero. 10 gives
                // "0a", and a negative byte prints unsigned, so −1 gives "ff".
                return String.format("%02x", new Object[]{(Byte) input});
            case 21:
                String barcode = (String) input;
                NullChecks.checkParameter(barcode, "it");
                return CsvExporter.escapeCsv(barcode);
            case 22:
                String unknownBarcode = (String) input;
                NullChecks.checkParameter(unknownBarcode, "it");
                return CsvExporter.escapeCsv(unknownBarcode);
            case 23:
                Product noPriceProduct = (Product) input;
                NullChecks.checkParameter(noPriceProduct, "it");
                Integer retailPrice = noPriceProduct.retailPriceJiao;
                // A null price counts as 0, so the result is true when the price is missing or not
                // above zero.
                return (retailPrice != null ? retailPrice.intValue() : 0) <= 0;
            case 24:
                Product tagProduct = (Product) input;
                NullChecks.checkParameter(tagProduct, "it");
                return tagProduct.barcode;
            case 25:
                Product idProduct = (Product) input;
                NullChecks.checkParameter(idProduct, "it");
                return idProduct.id;
            default:
                // Any kind not listed, including negative ones, lands here. It is true only for a
                // product that is not archived and has stock above zero.
                ProductEntity productEntity = (ProductEntity) input;
                return !productEntity.getArchived() && productEntity.getStockQuantity() > 0;
        }
    }
}
