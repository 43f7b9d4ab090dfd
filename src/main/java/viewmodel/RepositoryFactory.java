package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.shared.CalendarBinding;
import app.viewmodel.ViewModelFactory;

import java.util.Map;

/**
 * The view-model factory of the app's activities and fragments (UiUtils.activityFactory /
 * fragmentFactory), in Hilt's HiltViewModelFactory role: the view models the DI graph provides,
 * whose classes are in keys, are built by the app's ViewModelFactory over the component builder;
 * every other one by the default factory.
 */
public final class RepositoryFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, Boolean> keys;
    public final ViewModelProvider.Factory delegateFactory;
    public final ViewModelProvider.Factory hiltFactory;

    public RepositoryFactory(Map<Class<?>, Boolean> keys, ViewModelProvider.Factory delegateFactory, CalendarBinding builder) {
        this.keys = keys;
        this.delegateFactory = delegateFactory;
        this.hiltFactory = new ViewModelFactory(1, builder);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return keys.containsKey(modelClass) ? hiltFactory.create(modelClass, extras) : delegateFactory.create(modelClass, extras);
    }
}
