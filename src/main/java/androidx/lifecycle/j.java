package androidx.lifecycle;

/**
 * HasDefaultViewModelProviderFactory under its shrunk name; b() is getDefaultViewModelProviderFactory().
 * Library owners implement the real interface, not this one, so "owner instanceof j" holds only for
 * owners that implement j, and the factory lambdas then fall back to the fragment's own factory.
 */
public interface j extends HasDefaultViewModelProviderFactory {
    default ViewModelProvider.Factory b() {
        return getDefaultViewModelProviderFactory();
    }
}
