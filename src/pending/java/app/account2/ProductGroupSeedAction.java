/*
 * Seeds the product_group table as a coroutine body. invoke builds a fresh instance through
 * create, sharing the same repository, then runs invokeSuspend once with Unit. invokeSuspend has
 * no suspension point, so it runs a single multi-row INSERT on the repository's database and
 * finishes.
 */
package app.account2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.kotlin.coroutines.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import binding.RoomDatabase;

// Inserts the default product groups into the local database.
public final class ProductGroupSeedAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthRepository repository;

    public ProductGroupSeedAction(AuthRepository repository, Continuation continuation) {
        // The arity of 2 matches Function2's two arguments, the scope and the continuation.
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the repository carries over, and obj is ignored.
        return new ProductGroupSeedAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ProductGroupSeedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded, so invoke returns Unit in every case.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E.g_2.N(obj);
        RoomDatabase database = this.repository.database;
        database.d();
        // Seeds six groups with sortOrder 0 to 5 in the listed order, all with storeId 0 and
        // syncStatus 'PENDING'.
        database.h().x().o("INSERT INTO `product_group` (`name`, `sortOrder`, `storeId`, `syncStatus`) VALUES ('酒水饮料', 0, 0, 'PENDING'), ('休闲零食', 1, 0, 'PENDING'), ('粮油调味', 2, 0, 'PENDING'), ('美妆个护', 3, 0, 'PENDING'), ('日用清洁', 4, 0, 'PENDING'), ('熟食餐品', 5, 0, 'PENDING')");
        return Unit.INSTANCE;
    }
}
