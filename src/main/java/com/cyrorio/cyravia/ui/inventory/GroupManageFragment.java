/*
 * Lists inventory groups with a back button, a create-group action in the app bar and drag support
 * through an ItemTouchHelper. The constructor builds a lazily resolved GroupListViewModel holder
 * and a GroupAdapter fed two GroupManageCallback instances bound to this fragment. inflateView
 * fills binding_back. onViewCreated wires the app bar, list, adapter and touch helper, then starts
 * collectGroupManageLifecycle in the view lifecycle scope. onDestroyView clears the binding, so
 * view work belongs between those two calls.
 */
package com.cyrorio.cyravia.ui.inventory;

import androidx.viewbinding.ViewBindings;
import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;
import app.contribution.FragmentViewModelStoreLambda;

import app.common.CoroutineDefaults;


import app.inventory.ui.GroupListViewModel;
import app.inventory.ui.GroupAdapter;
import app.inventory.ui.GroupManageClickListener;
import app.inventory.ui.GroupManageCallback;
import app.inventory.ui.GroupDragCallback;
import app.inventory.ui.GroupManageLifecycleCollectorKt;

import app.coroutines.CoroutineLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;

import app.shared.FullScreenAdCallback;
import app.shared.AppBarBinding;

import kotlin.Lazy;

import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

public final class GroupManageFragment extends Hilt_GroupManageFragment {
    /**
     * Holds the root, the app bar binding and the group list; null before inflateView and after
     * onDestroyView.
     */
    public FullScreenAdCallback binding_back;
    public final GroupAdapter adapter;
    /**
     * Created with the fragment and attached to the list in onViewCreated; GroupDragCallback
     * receives this fragment.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new GroupDragCallback(this));
    public final StockInItemDao viewModel;

    public GroupManageFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(20, this);
        // The store and extras suppliers share one Lazy owner, resolved only on first use rather
        // than during construction.
        Lazy ownerLazy = CoroutineDefaults.lazy(new FragmentSupplier(21, fragmentSupplier));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GroupListViewModel.class);
        ViewModelSupplier storeSupplier = new ViewModelSupplier(21, ownerLazy);
        ViewModelSupplier extrasSupplier = new ViewModelSupplier(22, ownerLazy);
        FragmentViewModelStoreLambda factorySupplier = new FragmentViewModelStoreLambda(this, ownerLazy, 9);
        this.viewModel = new StockInItemDao(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        GroupManageCallback callback = new GroupManageCallback(this, 0);
        GroupManageCallback backBtnCallback = new GroupManageCallback(this, 1);
        // Both callbacks wrap this fragment and differ only in the int passed, 0 or 1.
        this.adapter = new GroupAdapter(callback, backBtnCallback);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_group_manage, container, false);
        // Defaults to appbar so a missing app bar is reported by that name; a missing list
        // overwrites it with rv_groups.
        int missingId = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            AppBarBinding appBarBinding = AppBarBinding.bind(appbarView);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_groups);
            if (recyclerView != null) {
                // The root must be a LinearLayout for this cast to succeed.
                LinearLayout root = (LinearLayout) view;
                binding_back = new FullScreenAdCallback(root, appBarBinding, recyclerView);
                return root;
            }
            missingId = R.id.rv_groups;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released so the binding does not outlive the destroyed view.
        binding_back = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageView) ((AppBarBinding) binding_back.appbar).btnBack).setVisibility(0);
        // Both buttons are made visible (0 is View.VISIBLE); the back button gets listener 0 and
        // the action button gets listener 1, whose icon description and actionWord label both use
        // create_group.
        GroupManageClickListener dataListener = new GroupManageClickListener(this, 0);
        ((ImageView) ((AppBarBinding) binding_back.appbar).btnBack).setOnClickListener(dataListener);
        ((TextView) ((AppBarBinding) binding_back.appbar).tvTitle).setText(R.string.group_manage_title);
        ((ImageView) ((AppBarBinding) binding_back.appbar).btnAction).setVisibility(0);
        ((ImageView) ((AppBarBinding) binding_back.appbar).btnAction).setImageResource(R.drawable.ic_add);
        ((ImageView) ((AppBarBinding) binding_back.appbar).btnAction).setContentDescription(getString(R.string.create_group));
        ((AppBarBinding) binding_back.appbar).actionWord.setText(R.string.create_group);
        ((ImageView) ((AppBarBinding) binding_back.appbar).btnAction).setOnClickListener(new GroupManageClickListener(this, 1));
        RecyclerView mPlaylistId = (RecyclerView) binding_back.rvGroups;
        mPlaylistId.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding_back.rvGroups).setAdapter(adapter);
        RecyclerView mPlaylistName = (RecyclerView) binding_back.rvGroups;
        // Binds the drag helper to the same list the adapter was just set on.
        itemTouchHelper.attachToRecyclerView(mPlaylistName);
        // Runs the collector in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed; the lambda ignores its scope argument and passes only the continuation.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> app.inventory.ui.GroupManageLifecycleCollectorKt.collectGroupManageLifecycle(this, (kotlin.coroutines.Continuation) c), 3);
    }

    /**
     * Each call asks the holder for its value; the cast relies on the holder having been built for
     * GroupListViewModel.
     */
    public final GroupListViewModel getViewModel() {
        return (GroupListViewModel) viewModel.getValue();
    }
}
