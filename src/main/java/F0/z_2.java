package F0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * AndroidX {@link Fragment} under the short name and member names its subclasses and callers use. Each renamed
 * callback is wired both ways: the framework calls the real name, which calls the short name a subclass overrides.
 */
public class z_2 extends Fragment {
    public void A(Context context) { super.onAttach(context); }
    @Override public void onAttach(Context context) { A(context); }

    public void z(Activity activity) { super.onAttach(activity); }
    @Override public void onAttach(Activity activity) { z(activity); }

    public LayoutInflater F(Bundle savedInstanceState) { return super.onGetLayoutInflater(savedInstanceState); }
    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { return F(savedInstanceState); }

    public Context k() { return super.getContext(); }
    @Override public Context getContext() { return k(); }

    public ViewModelProvider.Factory b() { return super.getDefaultViewModelProviderFactory(); }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return b(); }

    public View C(LayoutInflater inflater, ViewGroup container) { return inflateView(inflater, container); }

    /** onCreateView under the name some screens override. */
    public View inflateView(LayoutInflater inflater, ViewGroup container) { return super.onCreateView(inflater, container, null); }
    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return C(inflater, container); }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return onCreateView(inflater, container); }

    public void L(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) { L(view, savedInstanceState); }

    public void D() { super.onDestroyView(); }
    @Override public void onDestroyView() { D(); }

    public void H() { super.onResume(); }
    @Override public void onResume() { H(); }

    public final Context R() { return requireContext(); }

    public final FragmentActivity P() { return requireActivity(); }

    public final FragmentActivity i() { return getActivity(); }

    public final void W(Intent intent) { startActivity(intent); }

    public final void V(Bundle args) { setArguments(args); }

    /** getArguments() as the field its subclasses read; superCalled stands for Fragment's package-private mCalled. */
    public Bundle arguments;
    public boolean superCalled;
    @Override public void setArguments(Bundle args) { super.setArguments(args); arguments = args; }

    public final String p(int resId) { return getString(resId); }

    public final String q(int resId, Object... formatArgs) { return getString(resId, formatArgs); }

    public final android.view.LayoutInflater l() { return getLayoutInflater(); }

    public final android.content.res.Resources o() { return getResources(); }

    public final androidx.lifecycle.LifecycleOwner r() { return getViewLifecycleOwner(); }

    public final boolean u() { return isAdded(); }

    public final FragmentActivity requireHostActivity() { return requireActivity(); }

    /** registerForActivityResult with its arguments the other way round, wrapped as the short-named launcher. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final t_2 O(ActivityResultCallback callback, ActivityResultContract contract) {
        return new t_2(registerForActivityResult(contract, callback));
    }

    /** registerForActivityResult with its arguments the other way round, as its callers pass them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final t_2 registerForActivityResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new t_2(registerForActivityResult(contract, callback));
    }
}
