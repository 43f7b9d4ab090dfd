/*
 * Suspendable wrapper that forwards record insertion to a transactional database helper and
 * shelf-life record creation to the stock repository. It exposes that repository to its
 * superclass.
 */
package app.stocktake2;

import app.account2.StockRepository;
import app.inventory.ShelfLifeUnit;
import app.shared.DbUtil;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StockOperations extends StockOperationMembers {
    public final StockRepository repository;

    public StockOperations(final StockRepository repository) {
        this.repository = repository;
    }

    public Object insertRecords(final List records, final boolean flag, final String text, final String extraText, final kotlin.coroutines.Continuation continuation) {
        final Object insertRecordsInTransaction = DbUtil.insertRecordsInTransaction(this.repository, records, flag, text, extraText, continuation);
        // A result other than the suspension marker means the work finished at once, so its value
        // is dropped and Unit is returned. The marker itself is passed up, so the caller suspends.
        if (insertRecordsInTransaction != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return insertRecordsInTransaction;
    }

    public Object unlockBatch(final long productId, final int shelfLifeValue, final ShelfLifeUnit shelfLifeUnit, final kotlin.coroutines.Continuation continuation) {
        // Creates the product's shelf-life record from the given value and unit, with the same
        // finish-or-suspend handling as insertRecords.
        final Object createLifeRecord = this.repository.createLifeRecord(productId, shelfLifeValue, shelfLifeUnit, continuation);
        if (createLifeRecord != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return createLifeRecord;
    }

    @Override
    public StockRepository repository() {
        return repository;
    }
}
