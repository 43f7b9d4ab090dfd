/*
 * A form screen for submitting a product record: barcode, name, brand, spec, manufacturer,
 * shelf-life value and unit, and an optional image. The constructor sets up the lazily resolved
 * ContributionViewModel, an ImagePicker and an activity-result launcher. onCreateView binds the
 * form's views into a FocusHolder. onViewCreated attaches listeners, builds the shelf-life unit
 * picker and starts the view-model collectors and auth sync. Listeners of one class are told apart
 * by an int case passed with this fragment, and binding and shelfUnitPicker exist only between
 * onCreateView and onDestroyView.
 */
package com.cyrorio.cyravia.ui.contribution;

import app.context.CameraResultCallback;

import app.media.UnitStyle;
import app.media.UnitPicker;

import app.contribution.AuthStateSyncKt;
import app.contribution.ContributionViewModel;
import app.contribution.ContributionLifecycleCollectorKt;
import app.contribution.ContributionUriListener;
import app.contribution.ContributionClickListener;
import app.contribution.ContributionTextWatcher;
import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;
import app.contribution.FragmentViewModelStoreLambda;

import support.CoroutineDefaults;

import F0.t_2;
import fragment.ImageAnalysisUseCase;

import viewutil.KtxUtils;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;

import java.util.List;

import kotlin.Lazy;

import binding2.ShelfLifeUnitBinding;

import app.shared.FullScreenAdCallback;
import app.shared.AppBarBinding;
import app.shared.FocusHolder;

import app.picker.ImagePicker;

import app.inventory.ShelfLifeUnit;

import app.kotlin.reflect.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ContributionFragment extends Hilt_ContributionFragment {
   /**
    * This delegate supplies the view model through getValue, which getViewModel calls.
    */
   public final StockInItemDao viewModel$delegate;
   public final ImagePicker imagePicker;
   public final t_2 scanLauncher;
   public FullScreenAdCallback shelfUnitPicker;
   /**
    * Holds the form's views. It is non-null only between onCreateView and onDestroyView and is
    * checked before every use.
    */
   public FocusHolder binding;

   public ContributionFragment() {
      // Case 0 supplies this fragment, and case 1 wraps it and is made lazy, so the view-model
      // owner is resolved only on first access. The same lazy owner feeds all three suppliers
      // given to the delegate.
      FragmentSupplier fragmentSupplier = new FragmentSupplier(0, this);
      Lazy ownerLazy = CoroutineDefaults.lazy(new FragmentSupplier(1, fragmentSupplier));
      // The delegate gets the view model's Kotlin class plus two ViewModelSupplier cases and a
      // FragmentViewModelStoreLambda, all reading ownerLazy.
      this.viewModel$delegate = new StockInItemDao(Reflection.getOrCreateKotlinClass(ContributionViewModel.class), new ViewModelSupplier(0, ownerLazy), new FragmentViewModelStoreLambda(this, ownerLazy, 0), new ViewModelSupplier(1, ownerLazy));
      ImagePicker helper = new ImagePicker(this);
      // Picked-image results go to ContributionUriListener case 0 with this fragment.
      helper.callback = new ContributionUriListener(this, 0);
      this.imagePicker = helper;
      ImageAnalysisUseCase useCase = new ImageAnalysisUseCase(4);
      CameraResultCallback resultCallback = new CameraResultCallback(3, this);
      // Registering in the constructor keeps ahead of the androidx rule that result launchers be
      // registered before the fragment moves past its created state. Registration takes a
      // CameraResultCallback for case 3 and an ImageAnalysisUseCase built with 4.
      this.scanLauncher = this.registerForActivityResult(resultCallback, useCase);
   }

   public final ContributionViewModel getViewModel() {
      return (ContributionViewModel)this.viewModel$delegate.getValue();
   }

   public final void showToast(int resId) {
      // Duration 0 is Toast.LENGTH_SHORT, and resId is a string resource.
      Toast.makeText(this.requireContext(), resId, 0).show();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View root = inflater.inflate(R.layout.fragment_contribution, container, false);
      // Each required view is looked up in turn, with missingId set to its id first, so the
      // exception below names the first view absent from the layout.
      int missingId = R.id.appbar;
      View appbarView = KtxUtils.findChildViewById(R.id.appbar, root);
      if (appbarView != null) {
         AppBarBinding appbar = AppBarBinding.bind(appbarView);
         missingId = R.id.box_image;
         FrameLayout boxImage = (FrameLayout) KtxUtils.findChildViewById(R.id.box_image, root);
         if (boxImage != null) {
            missingId = R.id.box_image_remove;
            FrameLayout boxImageRemove = (FrameLayout) KtxUtils.findChildViewById(R.id.box_image_remove, root);
            if (boxImageRemove != null) {
               missingId = R.id.btn_scan;
               ImageView btnScan = (ImageView) KtxUtils.findChildViewById(R.id.btn_scan, root);
               if (btnScan != null) {
                  missingId = R.id.btn_submit;
                  TextView btnSubmit = (TextView) KtxUtils.findChildViewById(R.id.btn_submit, root);
                  if (btnSubmit != null) {
                     missingId = R.id.et_barcode;
                     EditText etBarcode = (EditText) KtxUtils.findChildViewById(R.id.et_barcode, root);
                     if (etBarcode != null) {
                        missingId = R.id.et_brand;
                        EditText etBrand = (EditText) KtxUtils.findChildViewById(R.id.et_brand, root);
                        if (etBrand != null) {
                           missingId = R.id.et_manufacturer;
                           EditText etManufacturer = (EditText) KtxUtils.findChildViewById(R.id.et_manufacturer, root);
                           if (etManufacturer != null) {
                              missingId = R.id.et_name;
                              EditText etName = (EditText) KtxUtils.findChildViewById(R.id.et_name, root);
                              if (etName != null) {
                                 missingId = R.id.et_shelf_life_value;
                                 EditText etShelfLifeValue = (EditText) KtxUtils.findChildViewById(R.id.et_shelf_life_value, root);
                                 if (etShelfLifeValue != null) {
                                    missingId = R.id.et_spec;
                                    EditText etSpec = (EditText) KtxUtils.findChildViewById(R.id.et_spec, root);
                                    if (etSpec != null) {
                                       missingId = R.id.iv_image;
                                       ImageView ivImage = (ImageView) KtxUtils.findChildViewById(R.id.iv_image, root);
                                       if (ivImage != null) {
                                          missingId = R.id.layout_shelf_unit;
                                          View shelfUnitView = KtxUtils.findChildViewById(R.id.layout_shelf_unit, root);
                                          if (shelfUnitView != null) {
                                             // The shelf-life unit block is bound as its own
                                             // ShelfLifeUnitBinding, which gives access to its
                                             // three option views.
                                             ShelfLifeUnitBinding layoutShelfUnit = ShelfLifeUnitBinding.bind(shelfUnitView);
                                             missingId = R.id.tv_image_hint;
                                             // tv_image_hint must exist but is not kept in the
                                             // binding.
                                             if ((TextView) KtxUtils.findChildViewById(R.id.tv_image_hint, root) != null) {
                                                missingId = R.id.tv_status_hint;
                                                TextView tvStatusHint = (TextView) KtxUtils.findChildViewById(R.id.tv_status_hint, root);
                                                if (tvStatusHint != null) {
                                                   LinearLayout rootLayout = (LinearLayout) root;
                                                   // The root plus fourteen views go into the holder,
                                                   // and onViewCreated reads them back through its
                                                   // fields.
                                                   this.binding = new FocusHolder(rootLayout, appbar, boxImage, boxImageRemove, btnScan, btnSubmit, etBarcode, etBrand, etManufacturer, etName, etShelfLifeValue, etSpec, ivImage, layoutShelfUnit, tvStatusHint);
                                                   Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                   return rootLayout;
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      // Inflating a layout that lacks any required view fails here, not at first use.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The picker is dropped along with the binding because it was built from this view
      // hierarchy's option views.
      this.shelfUnitPicker = null;
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The app bar's leading icon is made visible (0 is View.VISIBLE) and handles clicks as
      // ContributionClickListener case 0. The title comes from R.string.contribution_title.
      FocusHolder viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((ImageView) ((AppBarBinding) viewBinding.appbar).leading).setVisibility(0);
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((ImageView) ((AppBarBinding) viewBinding.appbar).leading).setOnClickListener(new ContributionClickListener(this, 0));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((TextView) ((AppBarBinding) viewBinding.appbar).content).setText(R.string.contribution_title);
      // Scan button clicks are case 1.
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((ImageView)viewBinding.btnScan).setOnClickListener(new ContributionClickListener(this, 1));
      // Each field gets one ContributionTextWatcher, with the case set by the field: 0 barcode, 1
      // name, 2 brand, 3 spec, 4 manufacturer, 5 shelf-life value.
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((EditText)viewBinding.etBarcode).addTextChangedListener(new ContributionTextWatcher(this, 0));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((EditText)viewBinding.etName).addTextChangedListener(new ContributionTextWatcher(this, 1));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((EditText)viewBinding.etBrand).addTextChangedListener(new ContributionTextWatcher(this, 2));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((EditText)viewBinding.etSpec).addTextChangedListener(new ContributionTextWatcher(this, 3));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((EditText)viewBinding.etManufacturer).addTextChangedListener(new ContributionTextWatcher(this, 4));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((EditText)viewBinding.etShelfLifeValue).addTextChangedListener(new ContributionTextWatcher(this, 5));
      List backgroundIds = UnitPicker.backgroundIds;
      // The three option views of the unit block are read one by one, each after a fresh null
      // check of binding.
      FocusHolder unitBinding = this.binding;
      Intrinsics.checkNotNull(unitBinding);
      TextView firstOption = ((ShelfLifeUnitBinding)unitBinding.layoutShelfUnit).firstOption;
      unitBinding = this.binding;
      Intrinsics.checkNotNull(unitBinding);
      TextView secondOption = ((ShelfLifeUnitBinding)unitBinding.layoutShelfUnit).secondOption;
      unitBinding = this.binding;
      Intrinsics.checkNotNull(unitBinding);
      TextView thirdOption = ((ShelfLifeUnitBinding)unitBinding.layoutShelfUnit).thirdOption;
      // The picker starts on ShelfLifeUnit.DAY with the GREEN_GRAY style and reports choices to
      // ContributionUriListener case 1. It is kept in a field so that onDestroyView can release
      // it.
      this.shelfUnitPicker = UnitPicker.buildUnitPicker(firstOption, secondOption, thirdOption, ShelfLifeUnit.DAY, UnitStyle.GREEN_GRAY, new ContributionUriListener(this, 1));
      // The image box, the remove button and the submit button are click cases 2, 3 and 4.
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((FrameLayout)viewBinding.boxImage).setOnClickListener(new ContributionClickListener(this, 2));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((FrameLayout)viewBinding.boxImageRemove).setOnClickListener(new ContributionClickListener(this, 3));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((TextView)viewBinding.btnSubmit).setOnClickListener(new ContributionClickListener(this, 4));
      // The collectors start last, once every view, every listener and the unit picker are in
      // place.
      ContributionLifecycleCollectorKt.launchContributionCollectors(this);
      ContributionViewModel viewModel = this.getViewModel();
      // Auth-state sync runs on the view model, not on this fragment.
      AuthStateSyncKt.launchAuthStateSync(viewModel);
   }
}
