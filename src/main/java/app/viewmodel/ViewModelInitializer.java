package app.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Pairs a view model type with the callback that builds it from extras.
 */
public final class ViewModelInitializer {
    public final KClass viewModelClass;
    public final Function1 factory;

    public ViewModelInitializer(KClass viewModelClass, Function1 factory) {
        this.viewModelClass = viewModelClass;
        this.factory = factory;
    }
}
