/*
 * Wraps AndroidX's ViewModelLazy. On the first getValue it gets the view model from the supplied
 * store, using the factory and extras producers, then caches it; later calls return the cached
 * instance, and isInitialized reports whether that has happened.
 */
package binding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** AndroidX ViewModelLazy (class, store, factory and extras producers) under the name its callers hold it by. */
public final class ViewModelDelegate implements Lazy<ViewModel> {
    public final ViewModelLazy<ViewModel> lazy;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ViewModelDelegate(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public ViewModel getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
