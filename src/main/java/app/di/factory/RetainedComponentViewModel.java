package app.di.factory;

import androidx.lifecycle.ViewModel;
import app.barcode.SwitchDelegate;
import app.di.ComponentImpl;

/**
 * Hilt's ActivityRetainedComponentViewModel: keeps an activity's retained component, and the saved state holder it
 * was built with, across configuration changes.
 */
public final class RetainedComponentViewModel extends ViewModel {
    public final ComponentImpl component;
    public final SwitchDelegate savedStateHandleHolder;

    public RetainedComponentViewModel(ComponentImpl component, SwitchDelegate savedStateHandleHolder) {
        this.component = component;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }
}
