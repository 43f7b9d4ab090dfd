/*
 * Creates view models by one of three paths, chosen by the type field. Type 0 scans an array of
 * class-to-callback pairs. Type 1 builds a Hilt-style module from a CalendarBinding and picks a
 * provider by class name. Any other type wraps the singleton component reached through a Context
 * in a RetainedComponentViewModel. Each path casts source to the kind it needs, so type and source
 * must agree or create fails with a ClassCastException. Every create call builds its objects
 * afresh, and nothing is kept between calls.
 */
package app.viewmodel;

import app.barcode.SwitchDelegate;
import app.collection.MapBuilder;
import app.common.AppUtils;
import app.database.migration.EntityInsertAdapter;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import app.di.AppComponent2;
import app.di.AppModule;
import app.di.ComponentImpl;
import app.di.ComponentProvider;
import app.di.factory.RetainedComponentViewModel;
import app.entry.EntryPointAccessor;
import app.inject.InstanceProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;
import app.shared.CalendarBinding;
import app.util.Room;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class ViewModelFactory implements Factory {
    public final int type;
    public final Object source;

    /**
     * For source, type 0 expects a ViewModelInitializer array, 1 expects a CalendarBinding, and
     * any other value expects a Context.
     */
    public ViewModelFactory(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    /**
     * Fixes type at 0, so create scans this array.
     */
    public ViewModelFactory(ViewModelInitializer[] initializers) {
        this.type = 0;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.source = initializers;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras mutableViewModelExtras) {
        switch (this.type) {
            case 0: {
                // The Java type is converted so it can be compared with the KClass keys of the
                // initializers.
                KClass modelClass = Reflection.kotlinClassOf(cls);
                ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.source;
                // The scan stops at the first initializer whose class equals the requested one, so
                // when two initializers share a class the earlier one wins.
                ViewModelInitializer[] copy = Arrays.copyOf(initializers, initializers.length);
                Intrinsics.checkNotNullParameter(copy, "initializers");
                ViewModelInitializer match = null;
                for (ViewModelInitializer initializer : copy) {
                    if (initializer.viewModelClass.equals(modelClass)) {
                        match = initializer;
                        break;
                    }
                }
                ViewModel viewModel = null;
                if (match != null) {
                    // A callback that returns null is treated like a missing initializer and leads
                    // to the exception below.
                    viewModel = (ViewModel) match.factory.invoke(mutableViewModelExtras);
                }
                if (viewModel == null) {
                    throw new IllegalArgumentException("No initializer set for given class " + Room.canonicalName(modelClass));
                }
                return viewModel;
            }
            case 1: {
                // A new lifecycle is made for each view model, and the closeable attached at the
                // end dispatches its cleared event.
                RetainedLifecycleImpl vmCleanupSet = new RetainedLifecycleImpl();
                CalendarBinding binding = (CalendarBinding) this.source;
                // The androidx helper reads the saved-state registry owner and the view model
                // store owner from the extras, and it throws if either is absent.
                SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(mutableViewModelExtras);
                // The handle goes into the module together with the binding's two components
                // before the module's providers are read.
                AppModule component = new AppModule(binding.appComponent, binding.retainedComponent, savedStateHandle);
                AppModule appModule = (AppModule) AppUtils.castComponent(AppModule.class, component);
                MapBuilder mapBuilder = new MapBuilder(4);
                Map providers = mapBuilder.map;
                // Keys must equal cls.getName() exactly, since the lookup below uses that string.
                // A type absent from this map has no provider.
                providers.putAll(appModule.viewModelProviders());
                Map built = mapBuilder.map;
                // An empty map yields Collections.EMPTY_MAP, whose lookup returns null, so the
                // provider is null whenever no providers were registered.
                InstanceProvider provider = (InstanceProvider) (built.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(built))
                        .get(cls.getName());
                // The creation callback is optional and is read under Hilt's key; it is null when
                // the caller set none.
                Function1 typedExtra = (Function1) mutableViewModelExtras.get(HiltViewModelFactory.CREATION_CALLBACK_KEY);
                AppUtils.castComponent(AppModule.class, component);
                Object assistedFactory = Collections.EMPTY_MAP.get(cls);
                ViewModel viewModel;
                if (assistedFactory == null) {
                    // A creation callback is only accepted for assisted view models, so passing
                    // one for a provider-built type is an error.
                    if (typedExtra != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName()
                                + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    // This fails when the type is not in the provider map above.
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class "
                                + cls.getName()
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    // The provider's result is cast to ViewModel without any check that it is an
                    // instance of cls.
                    viewModel = (ViewModel) provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName()
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (typedExtra == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName()
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    viewModel = (ViewModel) typedExtra.invoke(assistedFactory);
                }
                // Release the view model's lifecycle once it is cleared
                Closeable closeable = vmCleanupSet::dispatchOnCleared;
                viewModel.addCloseable(closeable);
                return viewModel;
            }
            default: {
                SwitchDelegate savedStateBuilder = new SwitchDelegate(9, false);
                savedStateBuilder.target = mutableViewModelExtras;
                // The singleton component comes from the entry point reached through the Context,
                // and a new retained component wraps it on every call.
                AppComponent2 appComponent = ((AppComponent2) EntryPointAccessor.fromContext((Context) this.source, ComponentProvider.class)).singletonComponent;
                ComponentImpl retainedComponent = new ComponentImpl(appComponent);
                return new RetainedComponentViewModel(retainedComponent, savedStateBuilder);
            }
        }
    }
}
