/*
 * Shows the settings screen and wires its controls to SettingsViewModel. The constructor assembles
 * a view-model lookup from an owner producer wrapped in a Lazy, plus store, extras and factory
 * producers, and getViewModel resolves it through viewModel.getValue(). onCreateView inflates the
 * layout, finds each required child and stores them in binding, failing with the missing view's
 * resource name. onViewCreated then sets up the app bar, attaches listeners and starts a
 * collection block in the view lifecycle scope. binding is set in onCreateView and cleared in
 * onDestroyView.
 */
package com.cyrorio.cyravia.ui.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import common.CoroutineDefaults;

import app.ledger.collect.ViewModelFactoryProvider;

import coroutines.CoroutineLauncher;

import login.NavProvider;

import app.settings.ScanIntervalClickListener;
import app.settings.SettingsViewModel;
import app.settings.SettingsSwitchListener;
import settings.SettingsCollectBlock;

import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import kotlin.Lazy;

import app.contribution.FragmentViewModelStoreLambda;

import app.database.migration.ProductGroupDao;
import app.database.migration.StockInItemDao;

import app.shared.AppBarBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.IosSwitchView;

public final class SettingsFragment extends Hilt_SettingsFragment {

    /**
     * Holds the inflated root and its children; null before onCreateView and after onDestroyView,
     * and every read in onViewCreated asserts that it is non-null.
     */
    public ProductGroupDao binding;
    /**
     * Final and set once in the constructor; getViewModel reads its value on every call.
     */
    public final StockInItemDao viewModel;

    public SettingsFragment() {
        NavProvider ownerProducer = new NavProvider(26, this);
        // storeOwner wraps a second NavProvider around ownerProducer inside a Lazy, so the owner
        // is reached through that Lazy rather than directly.
        Lazy storeOwner = CoroutineDefaults.lazy(new NavProvider(27, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(storeOwner, 27);
        ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(storeOwner, 28);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, storeOwner, 26);
        // The store and extras producers share the same storeOwner, and the factory producer also
        // receives this fragment; all four pieces go into viewModel.
        viewModel = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, which only supplies layout parameters.
        View inflate = inflater.inflate(R.layout.fragment_settings, container, false);
        // id always names the child being looked up, so when any lookup returns null the code
        // falls through to the throw below with that name; for example, a layout lacking
        // switch_vibrate passes the first six checks and then reports R.id.switch_vibrate.
        int id = R.id.appbar;
        View findChildView = ViewUtils.findChildView(R.id.appbar, inflate);
        if (findChildView != null) {
            AppBarBinding appBarBinding = AppBarBinding.bind(findChildView);
            id = R.id.btn_interval_minus;
            ImageView imageView = (ImageView) ViewUtils.findChildView(R.id.btn_interval_minus, inflate);
            if (imageView != null) {
                id = R.id.btn_interval_plus;
                ImageView imageView_1 = (ImageView) ViewUtils.findChildView(R.id.btn_interval_plus, inflate);
                if (imageView_1 != null) {
                    id = R.id.switch_beep;
                    IosSwitchView iosSwitchView = (IosSwitchView) ViewUtils.findChildView(R.id.switch_beep, inflate);
                    if (iosSwitchView != null) {
                        id = R.id.switch_discount_reminder;
                        IosSwitchView iosSwitchView_1 = (IosSwitchView) ViewUtils.findChildView(R.id.switch_discount_reminder, inflate);
                        if (iosSwitchView_1 != null) {
                            id = R.id.switch_domestic;
                            IosSwitchView iosSwitchView_2 = (IosSwitchView) ViewUtils.findChildView(R.id.switch_domestic, inflate);
                            if (iosSwitchView_2 != null) {
                                id = R.id.switch_vibrate;
                                IosSwitchView iosSwitchView_3 = (IosSwitchView) ViewUtils.findChildView(R.id.switch_vibrate, inflate);
                                if (iosSwitchView_3 != null) {
                                    id = R.id.tv_interval_value;
                                    TextView textView = (TextView) ViewUtils.findChildView(R.id.tv_interval_value, inflate);
                                    if (textView != null) {
                                        LinearLayout root;
                                        // The root is cast to LinearLayout; a layout with any
                                        // other root type throws ClassCastException here.
                                        binding = new ProductGroupDao(root = (LinearLayout) inflate, appBarBinding, imageView, imageView_1, iosSwitchView, iosSwitchView_1,
                                                iosSwitchView_2, iosSwitchView_3, textView);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message ends with the resource name of the id
        // recorded last.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass teardown so the fragment holds no views past onDestroyView;
        // later reads of binding see null.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is re-read and null-checked before every access, so a missing binding throws
        // NullPointerException at the first check.
        ProductGroupDao viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        ImageView imageView = (ImageView) ((AppBarBinding) viewBinding.database).backButton;
        // 0 is View.VISIBLE, so the back button is shown; below, it gets the click listener with
        // index 0.
        imageView.setVisibility(0);
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        imageView = (ImageView) ((AppBarBinding) viewBinding.database).backButton;
        imageView.setOnClickListener(new ScanIntervalClickListener(this, 0));
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        ((TextView) ((AppBarBinding) viewBinding.database).titleView).setText(R.string.settings_title);
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        // The two ImageView fields of the binding get ScanIntervalClickListener indices 1 and 2,
        // following the back button's 0.
        imageView = (ImageView) viewBinding.insertAdapter;
        imageView.setOnClickListener(new ScanIntervalClickListener(this, 1));
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        imageView = (ImageView) viewBinding.updateAdapter;
        imageView.setOnClickListener(new ScanIntervalClickListener(this, 2));
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        // The four switch fields get SettingsSwitchListener indices 0 to 3, each paired with this
        // fragment.
        IosSwitchView iosSwitchView = (IosSwitchView) viewBinding.restoreAdapter;
        iosSwitchView.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        iosSwitchView = (IosSwitchView) viewBinding.clearAdapter;
        iosSwitchView.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        iosSwitchView = (IosSwitchView) viewBinding.deleteAdapter;
        iosSwitchView.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        iosSwitchView = (IosSwitchView) viewBinding.upsertAdapter;
        iosSwitchView.setOnCheckedChangeListener(new SettingsSwitchListener(this, 3));
        // The block runs in the view lifecycle owner's scope, so it is cancelled when the view is
        // destroyed rather than when the fragment is.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new SettingsCollectBlock(this, null), 3);
    }

    public final SettingsViewModel getViewModel() {
        StockInItemDao stockInItemDao_1 = viewModel;
        // getValue is called on every access, and the result is cast to SettingsViewModel, so any
        // other type throws ClassCastException.
        Object obj = stockInItemDao_1.getValue();
        return (SettingsViewModel)obj;
    }
}
