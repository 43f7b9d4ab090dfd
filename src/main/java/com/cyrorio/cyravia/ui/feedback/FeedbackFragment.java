/*
 * Builds the feedback submission screen. onCreateView inflates and checks the layout, and
 * onViewCreated wires an app bar, a three-column image grid, a category spinner, a text field and
 * a submit button to a FeedbackViewModel reached through the viewModel field. The binding exists
 * only between onCreateView and onDestroyView, so every view access in onViewCreated re-reads the
 * field and asserts it is non-null. Picked images arrive through the imagePicker callback that
 * onViewCreated installs. State comes back through a collector in the view lifecycle scope, while
 * a status load runs in the view model's own scope.
 */
package com.cyrorio.cyravia.ui.feedback;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;
import app.contribution.FragmentViewModelStoreLambda;

import common.CoroutineDefaults;

import app.feedback.SpacingItemDecoration;
import app.feedback.FeedbackFormState;
import app.feedback.StatusLoader;
import app.feedback.FeedbackViewModel;
import app.feedback.FeedbackFragmentAction;
import app.feedback.FeedbackImageCallback;
import app.feedback.FeedbackFragmentClickListener;
import app.feedback.TextChangeListener;
import app.feedback.FeedbackLifecycleCollector;
import app.feedback.CategorySpinnerListener;
import app.feedback.FeedbackAdapter;

import androidx.viewbinding.ViewBindings;

import coroutines.CoroutineLauncher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import app.shared.AppBarBinding;

import kotlin.enums.EnumEntries;

import app.binding.FragmentFeedbackBinding;
import app.picker.ImagePicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import app.feedback.FeedbackCategory;

import errors.IllegalPresetException;


import flow.CalendarRange;

public final class FeedbackFragment extends Hilt_FeedbackFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Any read outside that window finds null
     * and fails the Intrinsics checks in onViewCreated.
     */
    public FragmentFeedbackBinding binding;

    public List items;

    /** Guards the spinner listener while the initial selection is set. */
    public boolean suppressSelection;

    /**
     * Built from the view model class plus store, factory and extras producers that share one
     * owner. getViewModel casts its getValue() result to FeedbackViewModel.
     */
    public final StockInItemDao viewModel;

    /** Receives the picked images through its callback field. */
    public final ImagePicker imagePicker;

    /**
     * Adapter for the picked-image grid. Both of its callbacks are constructed with this fragment.
     */
    public final FeedbackAdapter imageAdapter;

    public FeedbackFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(10, this);
        // The owner supplier is wrapped in a kotlin Lazy and handed to each producer, so the owner
        // is resolved on first use rather than while the fragment is being constructed.
        Lazy ownerLazy = CoroutineDefaults.lazy(new FragmentSupplier(11, fragmentSupplier));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FeedbackViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(10, ownerLazy);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(11, ownerLazy);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, ownerLazy, 4);
        viewModel = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        imagePicker = new ImagePicker(this);
        imageAdapter = new FeedbackAdapter(new FeedbackFragmentAction(this, 0), new FeedbackImageCallback(this, 0));
    }

    /**
     * Looks up each required child in a fixed order and sets id before each lookup, so a null
     * result names the first missing view. For example, a layout without et_content throws
     * "Missing required view with ID: " followed by that resource's name. card_category is only
     * checked for presence and is not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_feedback, group, false);
        int id = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            AppBarBinding appbar = AppBarBinding.bind(appbarView);
            id = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_submit);
            if (btnSubmit != null) {
                id = R.id.card_category;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.card_category) != null) {
                    id = R.id.et_content;
                    EditText etContent = (EditText) ViewBindings.findChildViewById(view, R.id.et_content);
                    if (etContent != null) {
                        id = R.id.rv_images;
                        RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_images);
                        if (rvImages != null) {
                            id = R.id.spinner_category;
                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_category);
                            if (spinner != null) {
                                id = R.id.tv_counter;
                                TextView tvCounter = (TextView) ViewBindings.findChildViewById(view, R.id.tv_counter);
                                if (tvCounter != null) {
                                    LinearLayout root;
                                    binding = new FragmentFeedbackBinding(root = (LinearLayout) view, appbar, btnSubmit, etContent, rvImages, spinner, tvCounter);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding so the fragment keeps no views after they are destroyed. The next
     * onViewCreated works on a fresh binding from onCreateView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Visibility 0 is View.VISIBLE: the app bar's right button is shown and then given click
        // listener variant 0.
        FragmentFeedbackBinding backBinding = binding;
        Intrinsics.checkNotNull(backBinding);
        ((ImageView) ((AppBarBinding) backBinding.appbar).btnRight).setVisibility(0);
        FragmentFeedbackBinding clickBinding = binding;
        Intrinsics.checkNotNull(clickBinding);
        ((ImageView) ((AppBarBinding) clickBinding.appbar).btnRight).setOnClickListener(new FeedbackFragmentClickListener(this, 0));
        FragmentFeedbackBinding titleBinding = binding;
        Intrinsics.checkNotNull(titleBinding);
        ((TextView) ((AppBarBinding) titleBinding.appbar).tvTitle).setText(R.string.feedback_submit_page_title);
        FragmentFeedbackBinding layoutBinding = binding;
        Intrinsics.checkNotNull(layoutBinding);
        RecyclerView rvImages = (RecyclerView) layoutBinding.rvImages;
        requireContext();
        // Three images per row.
        rvImages.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        FragmentFeedbackBinding adapterBinding = binding;
        Intrinsics.checkNotNull(adapterBinding);
        ((RecyclerView) adapterBinding.rvImages).setAdapter(imageAdapter);
        FragmentFeedbackBinding decorationBinding = binding;
        Intrinsics.checkNotNull(decorationBinding);
        RecyclerView decoratedImages = (RecyclerView) decorationBinding.rvImages;
        // The gap between grid cells comes from the space_2 dimension, converted to whole pixels.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.space_2);
        decoratedImages.addItemDecoration(new SpacingItemDecoration(dimensionPixelSize));
        FragmentFeedbackBinding spinnerBinding = binding;
        Intrinsics.checkNotNull(spinnerBinding);
        Spinner spinner = (Spinner) spinnerBinding.spinnerCategory;
        Context context = requireContext();
        // Labels are added in FeedbackCategory.entries order, so spinner position i corresponds to
        // entries[i]. CategorySpinnerListener receives the same entries, which lets it map a
        // position back to its category.
        EnumEntries entries = FeedbackCategory.entries;
        int capacity = CalendarRange.initialCapacity(entries);
        ArrayList list = new ArrayList<>(capacity);
        Iterator iterator = entries.iterator();
        while (true) {
            Iterator entryIterator = iterator;
            if (!entryIterator.hasNext()) {
                break;
            }
            // Label resource for each category.
            int ordinal = ((FeedbackCategory) entryIterator.next()).ordinal();
            // Ordinals 0 to 4 map to the feature, account, data, payment and other labels. Any
            // other ordinal throws IllegalPresetException, so a category without a label fails as
            // soon as this screen opens.
            int labelRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new IllegalPresetException();
                            }
                            labelRes = R.string.feedback_category_other;
                        } else {
                            labelRes = R.string.feedback_category_payment;
                        }
                    } else {
                        labelRes = R.string.feedback_category_data;
                    }
                } else {
                    labelRes = R.string.feedback_category_account;
                }
            } else {
                labelRes = R.string.feedback_category_feature;
            }
            list.add(getString(labelRes));
        }
        // Each label is shown in the tv_category_label view of the item_feedback_category row
        // layout.
        spinner.setAdapter(new ArrayAdapter(context, R.layout.item_feedback_category, R.id.tv_category_label, list));
        FragmentFeedbackBinding listenerBinding = binding;
        Intrinsics.checkNotNull(listenerBinding);
        ((Spinner) listenerBinding.spinnerCategory).setOnItemSelectedListener(new CategorySpinnerListener(this, entries));
        // Falls back to FEATURE when the state has no category yet, so indexOf searches for a real
        // entry instead of null.
        FeedbackCategory category = ((FeedbackFormState) getViewModel().state.getValue()).category;
        int indexOf = entries.indexOf(category == null ? FeedbackCategory.FEATURE : category);
        // The selection is forced only on a fresh creation. With a saved bundle, the state's
        // category is not pushed into the spinner. The flag is cleared right after setSelection so
        // later selections are not suppressed.
        if (bundle == null) {
            suppressSelection = true;
            FragmentFeedbackBinding selectionBinding = binding;
            Intrinsics.checkNotNull(selectionBinding);
            ((Spinner) selectionBinding.spinnerCategory).setSelection(indexOf);
            suppressSelection = false;
        }
        // Text edits are reported through TextChangeListener variant 0. The submit button uses
        // click listener variant 1, distinct from the app bar's variant 0.
        FragmentFeedbackBinding textBinding = binding;
        Intrinsics.checkNotNull(textBinding);
        ((EditText) textBinding.etContent).addTextChangedListener(new TextChangeListener(0, this));
        FragmentFeedbackBinding submitBinding = binding;
        Intrinsics.checkNotNull(submitBinding);
        ((TextView) submitBinding.btnSubmit).setOnClickListener(new FeedbackFragmentClickListener(this, 1));
        // The callback is installed on every view creation, so picked images go to a callback
        // built with this fragment.
        FeedbackImageCallback imageCallback = new FeedbackImageCallback(this, 1);
        imagePicker.callback = (kotlin.jvm.functions.Function1) imageCallback;
        // Runs in the view lifecycle scope, so the collector is cancelled when the view is
        // destroyed and launched again by the next onViewCreated.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new FeedbackLifecycleCollector(this, null), 3);
        // The status load uses the view model's scope, so it is not cancelled with the view. It is
        // launched again on each onViewCreated.
        FeedbackViewModel model = getViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, new StatusLoader(model, null), 3);
    }

    public final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) viewModel.getValue();
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT. requireContext throws if the fragment is not attached.
     */
    public final void showToast(int resId) {
        Toast.makeText(requireContext(), resId, 0).show();
    }
}
