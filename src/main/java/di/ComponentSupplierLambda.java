package di;

import android.app.Application;

import app.di.AppComponent2;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application's singleton component to Hilt's ApplicationComponentManager. Kind 6 is
 * the only kind the app creates: the component built over the application's context.
 */
public final class ComponentSupplierLambda implements ComponentSupplier {
    public final int kind;

    public final Object target;

    public ComponentSupplierLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        return new AppComponent2(new A0.q_2((Application) target));
    }
}
