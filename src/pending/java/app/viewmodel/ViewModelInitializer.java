package app.viewmodel;

import app.kotlin.functions.DateCallback;
import kotlin.reflect.KClass;

/**
 * Pairs a view model class with the callback that builds it from extras.
 */
public final class ViewModelInitializer {
    public final KClass viewModelClass;
    public final DateCallback factory;

    public ViewModelInitializer(KClass viewModelClass, DateCallback factory) {
        this.viewModelClass = viewModelClass;
        this.factory = factory;
    }
}
