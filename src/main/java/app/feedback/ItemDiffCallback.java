/*
 * Compares pairs of list items for many screens, with kind choosing the item type. a compares
 * whole items, by equals or, for kind 8, by a fixed set of Product fields. b compares only an
 * identifying field or key. Kinds 0 to 15 each have a case, and every other value falls through to
 * CalendarDay. A callback must therefore receive only items of the type its kind names, or the
 * casts throw ClassCastException.
 */
package app.feedback;

import app.allrecords.CalendarDay;

import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.inventory.StockLifeRecord;

import app.pricing.PriceAdviceRow;

import app.shelflife.MonthDayCell;

import app.shelflife2.ListRow;

import app.stocktake.DetailHeaderItem;
import app.stocktake.ListItem;
import app.stocktake.ResultRowItem;
import app.stocktake.StocktakeCountRow;
import app.stocktake.StocktakeItemRow;
import app.stocktake.UnregisteredHeader;
import app.stocktake.UnscannedHeader;

import app.stocktake2.StockLedgerEntry;
import app.stocktake2.StocktakeHistoryItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends Q0.c_2 {
    // Selects which list item type this callback compares
    public final int kind;

    /**
     * n is stored unchecked, so an unlisted value selects CalendarDay comparison.
     */
    public ItemDiffCallback(int n) {
        this.kind = n;
    }

    @Override
    public final boolean a(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                return ((String)object).equals(object2);
            }
            case 1: {
                return ((ImageItem)object).equals(object2);
            }
            case 2: {
                return ((FeedbackItem)object).equals(object2);
            }
            case 3: {
                return ((MonthDayCell)object).equals(object2);
            }
            case 4: {
                return ((LifeRecordItem)object).equals(object2);
            }
            case 5: {
                return ((StockLedgerEntry)object).equals(object2);
            }
            case 6: {
                return ((Product)object).equals(object2);
            }
            case 7: {
                return ((PriceAdviceRow)object).equals(object2);
            }
            case 8: {
                Product product = (Product)object;
                Product product2 = (Product)object2;
                // Kind 8 compares only id, name, remarkName, barcode and the two prices. A Product
                // that differs in any other field still counts as equal here, unlike kind 6, which
                // uses equals.
                if (product.id == product2.id && Intrinsics.areEqual(product.name, product2.name) && Intrinsics.areEqual(product.remarkName, product2.remarkName) && Intrinsics.areEqual(product.barcode, product2.barcode) && Intrinsics.areEqual(product.retailPriceJiao, product2.retailPriceJiao) && Intrinsics.areEqual(product.costPriceJiao, product2.costPriceJiao)) {
                    return true;
                }
                return false;
            }
            case 9: {
                return ((StockLifeRecord)object).equals(object2);
            }
            case 10: {
                return ((ListRow)object).equals(object2);
            }
            case 11: {
                return ((StocktakeCountRow)object).equals(object2);
            }
            case 12: {
                return ((ListItem)object).equals(object2);
            }
            case 13: {
                return ((StocktakeHistoryItem)object).equals(object2);
            }
            case 14: {
                return ((StocktakeItemRow)object).equals(object2);
            }
            case 15: {
                return ((app.team.ListItem)object).equals(object2);
            }
        }
        // Reached for kind 16 and any value outside 0 to 15.
        return ((CalendarDay)object).equals(object2);
    }

    @Override
    public final boolean b(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses the text itself as the key, so a and b agree for strings.
                return ((String)object).equals((String)object2);
            case 1:
                ImageItem listEntry = (ImageItem)object;
                ImageItem listEntry2 = (ImageItem)object2;
                // Images match by uri, compared null-safely.
                return Intrinsics.areEqual(listEntry.uri, listEntry2.uri);
            case 2:
                FeedbackItem feedbackRow = (FeedbackItem)object;
                FeedbackItem feedbackRow2 = (FeedbackItem)object2;
                // Feedback items, ledger entries, stock life records and stocktake history items
                // all match by their numeric id with ==.
                return feedbackRow.id == feedbackRow2.id;
            case 3:
                MonthDayCell monthDayCell = (MonthDayCell)object;
                MonthDayCell monthDayCell2 = (MonthDayCell)object2;
                // Calendar cells match by their dayStart value.
                return monthDayCell.dayStart == monthDayCell2.dayStart;
            case 4:
                LifeRecordItem lifeRecordItem = (LifeRecordItem)object;
                LifeRecordItem lifeRecordItem2 = (LifeRecordItem)object2;
                // Life record items match by the id of the wrapped record.
                return lifeRecordItem.record.id == lifeRecordItem2.record.id;
            case 5:
                StockLedgerEntry stockLedgerEntry = (StockLedgerEntry)object;
                StockLedgerEntry stockLedgerEntry2 = (StockLedgerEntry)object2;
                return stockLedgerEntry.id == stockLedgerEntry2.id;
            case 6:
                Product product = (Product)object;
                Product product2 = (Product)object2;
                return product.id == product2.id;
            case 7:
                PriceAdviceRow priceAdviceRow = (PriceAdviceRow)object;
                PriceAdviceRow priceAdviceRow2 = (PriceAdviceRow)object2;
                // Price advice rows match by selectionKey(), ListRow by label(), ListItem by
                // getKey() and team items by key(), each compared null-safely.
                return Intrinsics.areEqual(priceAdviceRow.selectionKey(), priceAdviceRow2.selectionKey());
            case 8:
                Product product3 = (Product)object;
                Product product4 = (Product)object2;
                // Kinds 6 and 8 both match Products by id alone; they differ only in a.
                return product3.id == product4.id;
            case 9:
                StockLifeRecord stockLifeRecord = (StockLifeRecord)object;
                StockLifeRecord stockLifeRecord2 = (StockLifeRecord)object2;
                return stockLifeRecord.id == stockLifeRecord2.id;
            case 10:
                ListRow listRow = (ListRow)object;
                ListRow listRow2 = (ListRow)object2;
                return Intrinsics.areEqual(listRow.label(), listRow2.label());
            case 11:
                StocktakeCountRow stocktakeCountRow = (StocktakeCountRow)object;
                StocktakeCountRow stocktakeCountRow2 = (StocktakeCountRow)object2;
                // Count rows match by rowId.
                return stocktakeCountRow.rowId == stocktakeCountRow2.rowId;
            case 12:
                ListItem listItem = (ListItem)object;
                ListItem listItem2 = (ListItem)object2;
                return Intrinsics.areEqual(listItem.getKey(), listItem2.getKey());
            case 13:
                StocktakeHistoryItem stocktakeHistoryItem = (StocktakeHistoryItem)object;
                StocktakeHistoryItem stocktakeHistoryItem2 = (StocktakeHistoryItem)object2;
                return stocktakeHistoryItem.id == stocktakeHistoryItem2.id;
            case 14:
                StocktakeItemRow stocktakeItemRow = (StocktakeItemRow)object;
                StocktakeItemRow stocktakeItemRow2 = (StocktakeItemRow)object2;
                // Result rows match by row id; headers match by type alone
                return stocktakeItemRow instanceof ResultRowItem && stocktakeItemRow2 instanceof ResultRowItem
                        ? Intrinsics.areEqual(((ResultRowItem)stocktakeItemRow).row.key, ((ResultRowItem)stocktakeItemRow2).row.key)
                        : stocktakeItemRow instanceof DetailHeaderItem && stocktakeItemRow2 instanceof DetailHeaderItem
                        || stocktakeItemRow instanceof UnscannedHeader && stocktakeItemRow2 instanceof UnscannedHeader
                        || stocktakeItemRow instanceof UnregisteredHeader && stocktakeItemRow2 instanceof UnregisteredHeader;
            case 15:
                app.team.ListItem teamItem = (app.team.ListItem)object;
                app.team.ListItem teamItem2 = (app.team.ListItem)object2;
                return Intrinsics.areEqual(teamItem.key(), teamItem2.key());
            default:
                CalendarDay calendarDay = (CalendarDay)object;
                CalendarDay calendarDay2 = (CalendarDay)object2;
                // Any kind outside 0 to 15 matches CalendarDay items by dayStart.
                return calendarDay.dayStart == calendarDay2.dayStart;
        }
    }
}
