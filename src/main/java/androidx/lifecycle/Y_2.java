package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** AndroidX's viewModelScope and lifecycleScope (ViewModelKt, LifecycleOwnerKt) under the short names their callers use. */
public final class Y_2 {
    private Y_2() {}

    public static CoroutineScope h(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }

    public static LifecycleCoroutineScope f(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
}
