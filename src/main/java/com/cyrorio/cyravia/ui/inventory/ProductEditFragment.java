/*
 * Edits one stored product inside its host activity. onCreateView builds the binding by looking up
 * each required view, and onViewCreated reads the product id from the activity intent, wires the
 * buttons and fields, starts a one-time load in ProductGroupViewModel and launches two collectors
 * tied to the view lifecycle. The fragment keeps the in-progress edit in fields (defaultUnit,
 * selectedGroupIds, groups, nearExpiryDays, imageUrl, unitPicker), which the helper methods read
 * to refresh labels, chips and the image. handleExit compares the edited values against the loaded
 * Product and either finishes the activity or asks before discarding changes. binding is set only
 * between onCreateView and onDestroyView, and the instance methods that touch views assert it is
 * non-null, so they must run inside that window.
 */
package com.cyrorio.cyravia.ui.inventory;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.media.InsetsHandler;
import app.media.ThunkDispatcher;

import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;
import app.contribution.FragmentViewModelStoreLambda;

import kotlin.LazyKt;

import navigation.BackPressedCallback;

import app.util.ViewUtils;

import app.inventory.ui.ChipViews;
import app.inventory.ui.ProductEditClickListener;
import productedit.StocktakeItemRow;
import productedit.StocktakeRowData;
import app.inventory.ui.ObserveProductEditWhenStartedKt;
import app.inventory.ui.CollectProductFlowWhenStartedKt;
import app.inventory.ui.ProductEditUi;
import app.inventory.ui.GroupReloadJob;
import app.inventory.ui.ProductGroupViewModel;

import launcher.CoroutineLauncher;

import imagetarget.LifecycleOwnerExt;

import coil.request.ImageRequest;

import app.shape.CornerRadii;

import tasks.ViewPostTask;

import app.feedback.TextChangeListener;

import compat.receiver.ColorCompat;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.IosSwitchView;
import com.cyrorio.cyravia.ui.tutorial.TutorialId;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;
import com.cyrorio.cyravia.ui.tutorial.TutorialUiState;

import app.database.migration.StockInItemDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Lazy;
import app.kotlin.collections.Pair;

import collections.ArrayUtils;
import flow.CollectionUtils;
import flow.EmptyCertificates;
import flow.CalendarRange;

import databinding.FragmentProductEditBinding;

import viewcompat.InsetsCompat;
import viewcompat.InsetsRequests;

import app.shared.FullScreenAdCallback;

import holder.FragmentStateHolder;

import imagecache.CacheHolder;
import coil.ImageLoader;

import app.stocktake2.ImageUploader;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.Reflection;
import kotlin.reflect.KClass;

import app.inventory.ShelfLifeUnit;
import app.inventory.Product;
import app.inventory.ProductGroup;

import app.common.SettingsRowBinding;
import app.common.AppUtils;

import app.auth.ApiUrlResolver;

import text.search.StringUtils;
import strings.NumberParser;

public final class ProductEditFragment extends Hilt_ProductEditFragment {

    /**
     * Non-null only from the end of onCreateView until onDestroyView sets it back to null; methods
     * reading it through Intrinsics.checkNotNull throw if called outside that span.
     */
    public FragmentProductEditBinding binding;
    /**
     * Lazy holder for the ProductGroupViewModel, built in the constructor; getViewModel resolves
     * it on first use.
     */
    public final StockInItemDao viewModelLazy;
    /**
     * Keeps a reference back to this fragment in its owner field, which onDestroyView clears so
     * the holder does not keep the torn-down fragment.
     */
    public final FragmentStateHolder stateHolder;
    /**
     * When false, handleExit skips the comparison with the saved product and finishes the activity
     * at once.
     */
    public boolean hasPendingEdits;
    /**
     * Raw image reference that loadProductImage passes through ApiUrlResolver; null or blank after
     * resolving shows the placeholder instead.
     */
    public String imageUrl;
    /**
     * Starts as the default unit literal and is shown in tvStockUnit and tvEditUnit by
     * setupUnitViews; handleExit treats a blank value as that same literal.
     */
    public String defaultUnit;
    /**
     * Ids of the groups chosen for the product; handleExit compares them as sorted copies, so only
     * membership and duplicates matter, not order.
     */
    public final ArrayList selectedGroupIds;
    /**
     * All known groups, starting as EmptyCertificates.INSTANCE, so updateGroupTags shows no tags
     * until this list is replaced.
     */
    public List groups;
    /**
     * Near-expiry mode read by updateNearExpiryText: -1 means off, a positive value is a custom
     * number of days, and any other value uses the default derived from the shelf life.
     */
    public int nearExpiryDays;
    /**
     * May be null; when set, its selected unit overrides the product's saved shelf-life unit in
     * getShelfLifeUnit and handleExit.
     */
    public FullScreenAdCallback unitPicker;
    public ImageUploader productEditHelper;

    /**
     * Builds the lazy view-model holder: the owner supplier is wrapped in a Kotlin Lazy, and that
     * single Lazy is shared by the store, extras and factory suppliers so all three resolve
     * against the same owner.
     */
    public ProductEditFragment() {
        super();
        FragmentSupplier fragmentSupplier = new FragmentSupplier(26, this);
        Lazy lazy = LazyKt.lazy(new FragmentSupplier(27, fragmentSupplier));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProductGroupViewModel.class);
        ViewModelSupplier storeSupplier = new ViewModelSupplier(27, lazy);
        ViewModelSupplier extrasSupplier = new ViewModelSupplier(28, lazy);
        FragmentViewModelStoreLambda factorySupplier = new FragmentViewModelStoreLambda(this, lazy, 12);
        this.viewModelLazy = new StockInItemDao(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        this.stateHolder = new FragmentStateHolder(this);
        this.defaultUnit = "个";
        this.selectedGroupIds = new ArrayList<>();
        this.groups = EmptyCertificates.INSTANCE;
    }

    /**
     * Fills the field only when it is null or blank and the new value is not blank, so text the
     * user already typed is never overwritten and a blank value never clears the field.
     */
    public static void setTextIfEmpty(EditText editText, String str) {
        Editable text = editText.getText();
        if ((text == null || StringUtils.isBlank(text)) && !StringUtils.isBlank(str)) {
            setTextAndSelectEnd(editText, str);
        }
    }

    /**
     * Returns the field's text with surrounding whitespace removed; a null Editable yields ""
     * rather than null, so callers can compare the result directly.
     */
    public static final String getTrimmedText(EditText editText) {
        Editable text = editText.getText();
        String str = text != null ? text.toString() : null;
        return StringUtils.trim(str == null ? "" : str).toString();
    }

    /**
     * Sets the text and moves the cursor to its end; str must not be null because its length is
     * read for the selection.
     */
    public static void setTextAndSelectEnd(EditText editText, String str) {
        editText.setText(str);
        editText.setSelection(str.length());
    }

    /**
     * Each pair holds a preset day count and its chip view. A chip is highlighted when the mode is
     * PRESET and its value equals presetRef, or when the mode is DEFAULT and its value equals
     * defaultDays. For example, mode DEFAULT with defaultDays 10 highlights only the chip whose
     * value is 10.
     */
    public static final void updateUnitChips(ProductEditFragment productEditFragment, List list, SettingsRowBinding settingsRowBinding, ObjectRef modeRef, IntRef presetRef, int defaultDays) {
        int color = ColorCompat.getColor(productEditFragment.requireContext(), R.color.on_brand);
        int color2 = ColorCompat.getColor(productEditFragment.requireContext(), R.color.text_primary);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            int intValue = ((Number) pair.first).intValue();
            Object second = pair.second;
            Intrinsics.checkNotNullExpressionValue(second, "component2(...)");
            TextView chip = (TextView) second;
            // In CUSTOM or OFF mode no numbered chip matches, because both conditions require
            // PRESET or DEFAULT.
            boolean selected = (modeRef.element == StocktakeRowData.PRESET && intValue == presetRef.element)
                    || (modeRef.element == StocktakeRowData.DEFAULT && intValue == defaultDays);
            chip.setBackgroundResource(selected ? R.drawable.bg_stock_chip_selected : R.drawable.bg_stock_chip);
            chip.setTextColor(selected ? color : color2);
        }
        // The row's subtitle acts as the custom chip. Its input is shown only in CUSTOM mode (0 is
        // VISIBLE, 8 is GONE), the toggle is checked exactly in OFF mode, and the chip container
        // is hidden in OFF mode.
        TextView customChip = (TextView) settingsRowBinding.subtitle;
        boolean custom = modeRef.element == StocktakeRowData.CUSTOM;
        customChip.setBackgroundResource(custom ? R.drawable.bg_stock_chip_selected : R.drawable.bg_stock_chip);
        customChip.setTextColor(custom ? color : color2);
        ((EditText) settingsRowBinding.input).setVisibility(modeRef.element == StocktakeRowData.CUSTOM ? 0 : 8);
        ((IosSwitchView) settingsRowBinding.toggle).setChecked(modeRef.element == StocktakeRowData.OFF);
        ((LinearLayout) settingsRowBinding.container).setVisibility(modeRef.element == StocktakeRowData.OFF ? 8 : 0);
    }

    /**
     * Binds the layout by hand. Each child is looked up in turn, and id always holds the last id
     * looked up, so if a lookup returns null the exception after the nested checks names the exact
     * missing view. layout_shelf_life_unit and tv_edit_title must exist but are not kept in the
     * binding.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_product_edit, viewGroup, false);
        int id = R.id.btn_edit_cancel;
        TextView btnEditCancel = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (btnEditCancel != null) {
            id = R.id.btn_edit_group;
            LinearLayout btnEditGroup = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
            if (btnEditGroup != null) {
                id = R.id.btn_edit_image;
                TextView btnEditImage = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (btnEditImage != null) {
                    id = R.id.btn_edit_save;
                    TextView btnEditSave = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (btnEditSave != null) {
                        id = R.id.btn_edit_unit;
                        LinearLayout btnEditUnit = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                        if (btnEditUnit != null) {
                            id = R.id.btn_near_expiry;
                            LinearLayout btnNearExpiry = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                            if (btnNearExpiry != null) {
                                id = R.id.btn_unit_day;
                                TextView btnUnitDay = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (btnUnitDay != null) {
                                    id = R.id.btn_unit_month;
                                    TextView btnUnitMonth = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (btnUnitMonth != null) {
                                        id = R.id.btn_unit_year;
                                        TextView btnUnitYear = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (btnUnitYear != null) {
                                            id = R.id.et_cost_price;
                                            EditText etCostPrice = (EditText) ViewBindings.findChildViewById(inflate, id);
                                            if (etCostPrice != null) {
                                                id = R.id.et_low_stock;
                                                EditText etLowStock = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                if (etLowStock != null) {
                                                    id = R.id.et_product_barcode;
                                                    EditText etProductBarcode = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                    if (etProductBarcode != null) {
                                                        id = R.id.et_product_manufacturer;
                                                        EditText etProductManufacturer = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                        if (etProductManufacturer != null) {
                                                            id = R.id.et_product_memo;
                                                            EditText etProductMemo = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                            if (etProductMemo != null) {
                                                                id = R.id.et_product_name;
                                                                EditText etProductName = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                                if (etProductName != null) {
                                                                    id = R.id.et_product_remark;
                                                                    EditText etProductRemark = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                                    if (etProductRemark != null) {
                                                                        id = R.id.et_product_shelf_life;
                                                                        EditText etProductShelfLife = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                                        if (etProductShelfLife != null) {
                                                                            id = R.id.et_product_spec;
                                                                            EditText etProductSpec = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                                            if (etProductSpec != null) {
                                                                                id = R.id.et_retail_price;
                                                                                EditText etRetailPrice = (EditText) ViewBindings.findChildViewById(inflate, id);
                                                                                if (etRetailPrice != null) {
                                                                                    id = R.id.iv_edit_image;
                                                                                    ImageView ivEditImage = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                                                                    if (ivEditImage != null) {
                                                                                        id = R.id.layout_edit_group_tags;
                                                                                        FlexboxLayout layoutEditGroupTags = (FlexboxLayout) ViewBindings.findChildViewById(inflate, id);
                                                                                        if (layoutEditGroupTags != null) {
                                                                                            id = R.id.layout_shelf_life_unit;
                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                                id = R.id.scroll_edit;
                                                                                                NestedScrollView scrollEdit = (NestedScrollView) ViewBindings.findChildViewById(inflate, id);
                                                                                                if (scrollEdit != null) {
                                                                                                    id = R.id.tv_edit_title;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                                        id = R.id.tv_edit_unit;
                                                                                                        TextView tvEditUnit = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                        if (tvEditUnit != null) {
                                                                                                            id = R.id.tv_near_expiry;
                                                                                                            TextView tvNearExpiry = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                            if (tvNearExpiry != null) {
                                                                                                                id = R.id.tv_stock_unit;
                                                                                                                TextView tvStockUnit = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                                if (tvStockUnit != null) {
                                                                                                                    // The layout's root is expected to be a
                                                                                                                    // LinearLayout; it becomes the binding root and the
                                                                                                                    // fragment's view.
                                                                                                                    LinearLayout root = (LinearLayout) inflate;
                                                                                                                    this.binding = new FragmentProductEditBinding(root, btnEditCancel, btnEditGroup, btnEditImage, btnEditSave, btnEditUnit, btnNearExpiry, btnUnitDay, btnUnitMonth, btnUnitYear, etCostPrice, etLowStock, etProductBarcode, etProductManufacturer, etProductMemo, etProductName, etProductRemark, etProductShelfLife, etProductSpec, etRetailPrice, ivEditImage, layoutEditGroupTags, scrollEdit, tvEditUnit, tvNearExpiry, tvStockUnit);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Undoes what onViewCreated registered: the tutorial anchor on the low-stock field and the
     * focus flag are cleared before binding is dropped.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.stateHolder.owner = null;
        TutorialAnchors.unregisterAnchor("product_edit_low_stock");
        TutorialManager.setFlag("low_stock_focused", false);
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        long longExtra = requireActivity().getIntent().getLongExtra("extra_product_id", 0L);
        if (longExtra <= 0) {
            requireActivity().finish();
            return;
        }

        Intrinsics.checkNotNull(this.binding);

        // Each ProductEditClickListener is told which action to run by its integer selector; the
        // same class serves every button here.
        this.binding.btnEditCancel.setOnClickListener(new ProductEditClickListener(this, 5));

        Intrinsics.checkNotNull(this.binding);

        this.binding.btnEditSave.setOnClickListener(new ProductEditClickListener(this, 6));
        // setupUnitViews and updateNearExpiryText run before the shelf-life text listener is
        // attached, so the initial labels come from the field values and defaults at this point.
        setupUnitViews();
        updateNearExpiryText();

        Intrinsics.checkNotNull(this.binding);

        this.binding.btnNearExpiry.setOnClickListener(new ProductEditClickListener(this, 4));
        Intrinsics.checkNotNull(this.binding);

        // Text changes in the shelf-life field go to a TextChangeListener holding this fragment.
        this.binding.etProductShelfLife.addTextChangedListener(new TextChangeListener(2, this));
        Intrinsics.checkNotNull(this.binding);

        this.binding.btnEditGroup.setOnClickListener(new ProductEditClickListener(this, 3));
        Intrinsics.checkNotNull(this.binding);

        this.binding.ivEditImage.setOnClickListener(new ProductEditClickListener(this, 1));
        Intrinsics.checkNotNull(this.binding);

        this.binding.btnEditImage.setOnClickListener(new ProductEditClickListener(this, 2));
        LinkedHashMap anchors = TutorialAnchors.anchors;
        Intrinsics.checkNotNull(this.binding);

        // Registers the low-stock field under the same key that onDestroyView unregisters, so the
        // tutorial can point at it while the view exists.
        TutorialAnchors.registerAnchor(this.binding.etLowStock, "product_edit_low_stock");
        Intrinsics.checkNotNull(this.binding);

        this.binding.etLowStock.setOnFocusChangeListener(new StocktakeItemRow(0, this));
        // The tutorial state may be null; in that case no tutorial is active and nothing is
        // posted.
        TutorialUiState value = (TutorialUiState) TutorialManager.uiState.flow.getValue();
        if ((value != null ? value.tutorialId : null) == TutorialId.LOW_STOCK_SETTING) {
            FragmentProductEditBinding currentBinding = this.binding;
            if (currentBinding != null) {
                // Posting to scrollEdit delays the task until the UI thread's message queue
                // reaches it, after the current setup finishes; the binding is captured locally so
                // the task does not read the field later.
                currentBinding.scrollEdit.post(new ViewPostTask(13, currentBinding));
            }
        }
        Intrinsics.checkNotNull(this.binding);

        NestedScrollView scrollView = this.binding.scrollEdit;
        // Window insets for the scroll view go to an InsetsHandler, and requestApplyInsets below
        // asks the system to dispatch them once the listener is in place.
        InsetsHandler insetsHandler = new InsetsHandler(3);
        InsetsCompat.setOnApplyWindowInsetsListener(scrollView, insetsHandler);
        Intrinsics.checkNotNull(this.binding);

        InsetsRequests.requestApplyInsets(this.binding.scrollEdit);
        ProductGroupViewModel viewModel = getViewModel();
        // Load the product only once per view model
        if (!viewModel.started) {
            // The view model outlives the view, so when the view is recreated started is already
            // true and the product is not loaded again; productId is set before the reload job is
            // launched so the job sees it.
            viewModel.started = true;
            viewModel.productId = longExtra;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new GroupReloadJob(viewModel, null), 3);
        }

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and restart with the next view, while the load above stays in the view-model scope.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> app.inventory.ui.CollectProductFlowWhenStartedKt.collectProductFlowWhenStarted(this, (kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> app.inventory.ui.ObserveProductEditWhenStartedKt.observeProductEditWhenStarted(this, (kotlin.coroutines.Continuation) c), 3);
        // Tied to the view lifecycle owner, so the back callback is removed with the view and
        // re-added in the next onViewCreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedCallback(1, this, false));
    }

    /**
     * Finishes the activity directly when there are no pending edits or no product has loaded yet.
     * Otherwise it checks name, remark, memo, spec, manufacturer, unit, shelf life, prices, low
     * stock, near-expiry days and groups against the product. It finishes only if all of them
     * match; otherwise it shows the unsaved-changes dialog.
     */
    public final void handleExit() {
        if (this.hasPendingEdits) {
            Product product = ((ProductEditUi) getViewModel().uiState.flow.getValue()).product;
            if (product != null) {
                ShelfLifeUnit shelfLifeUnit = product.shelfLifeUnit;
                FragmentProductEditBinding fragmentProductEditBinding = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding);
                // Text fields are compared after trimming both sides, so "Tea " on screen matches
                // "Tea" stored.
                boolean unchanged = Intrinsics.areEqual(getTrimmedText(fragmentProductEditBinding.etProductName), StringUtils.trim(product.name).toString());
                FragmentProductEditBinding fragmentProductEditBinding2 = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding2);
                unchanged = unchanged && Intrinsics.areEqual(getTrimmedText(fragmentProductEditBinding2.etProductRemark), StringUtils.trim(product.remarkName).toString());
                FragmentProductEditBinding fragmentProductEditBinding3 = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding3);
                unchanged = unchanged && Intrinsics.areEqual(getTrimmedText(fragmentProductEditBinding3.etProductMemo), StringUtils.trim(product.memo).toString());
                FragmentProductEditBinding fragmentProductEditBinding4 = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding4);
                unchanged = unchanged && Intrinsics.areEqual(getTrimmedText(fragmentProductEditBinding4.etProductSpec), StringUtils.trim(product.spec).toString());
                FragmentProductEditBinding fragmentProductEditBinding5 = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding5);
                unchanged = unchanged && Intrinsics.areEqual(getTrimmedText(fragmentProductEditBinding5.etProductManufacturer), StringUtils.trim(product.manufacturer).toString());
                // Blank units on either side become the default literal, so a blank screen unit
                // matches a product saved with a blank unit.
                String currentUnit = StringUtils.trim(this.defaultUnit).toString();
                if (StringUtils.isBlank(currentUnit)) {
                    currentUnit = "个";
                }
                String savedUnit = StringUtils.trim(product.unit).toString();
                if (StringUtils.isBlank(savedUnit)) {
                    savedUnit = "个";
                }
                unchanged = unchanged && currentUnit.equals(savedUnit);
                FragmentProductEditBinding fragmentProductEditBinding6 = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding6);
                Editable text = fragmentProductEditBinding6.etProductShelfLife.getText();
                // Stays null when the field is empty, not a number or negative, and then neither
                // shelf-life value nor unit is compared.
                Integer shelfLifeInput = null;
                if (text != null) {
                    String raw = text.toString();
                    if (raw != null) {
                        String trimmed = StringUtils.trim(raw).toString();
                        if (trimmed != null) {
                            Integer parsed = NumberParser.parseInt(trimmed);
                            shelfLifeInput = (parsed != null && parsed.intValue() >= 0) ? parsed : null;
                        }
                    }
                }
                // The shelf life unit only counts when a shelf life value was entered
                if (unchanged && shelfLifeInput != null) {
                    // The unit is checked only when the value matches. If unitPicker is null or
                    // has no selection, the saved unit is used, which counts as no change.
                    if (shelfLifeInput.intValue() != product.shelfLifeValue) {
                        unchanged = false;
                    } else {
                        FullScreenAdCallback fullScreenAdCallback = this.unitPicker;
                        ShelfLifeUnit selectedUnit;
                        if (fullScreenAdCallback == null || (selectedUnit = fullScreenAdCallback.getSelectedUnit()) == null) {
                            selectedUnit = shelfLifeUnit;
                        }
                        if (selectedUnit != shelfLifeUnit) {
                            unchanged = false;
                        }
                    }
                }
                FragmentProductEditBinding fragmentProductEditBinding7 = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding7);
                String retailText = getTrimmedText(fragmentProductEditBinding7.etRetailPrice);
                FragmentProductEditBinding fragmentProductEditBinding8 = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding8);
                String costText = getTrimmedText(fragmentProductEditBinding8.etCostPrice);
                // Each price text is converted with ViewUtils.parseYuanToJiao. Non-empty text that
                // fails to parse counts as a change. Empty text gives null, which matches a
                // product whose price is null.
                Integer retailPrice = ViewUtils.parseYuanToJiao(retailText);
                Integer costPrice = ViewUtils.parseYuanToJiao(costText);
                if (!((retailText.length() <= 0 || retailPrice != null) && (costText.length() <= 0 || costPrice != null)
                        && Intrinsics.areEqual(retailPrice, product.retailPriceJiao) && Intrinsics.areEqual(costPrice, product.costPriceJiao))) {
                    unchanged = false;
                }
                FragmentProductEditBinding fragmentProductEditBinding9 = this.binding;
                Intrinsics.checkNotNull(fragmentProductEditBinding9);
                Editable text2 = fragmentProductEditBinding9.etLowStock.getText();
                // Unparsable or empty text counts as 0, and negative values are clamped to 0, so
                // "-3" on screen matches a stored threshold of 0.
                int lowStockValue = 0;
                if (text2 != null) {
                    String raw = text2.toString();
                    if (raw != null) {
                        String trimmed = StringUtils.trim(raw).toString();
                        if (trimmed != null) {
                            Integer parsed = NumberParser.parseInt(trimmed);
                            if (parsed != null) {
                                lowStockValue = parsed.intValue();
                            }
                        }
                    }
                }
                if (lowStockValue < 0) {
                    lowStockValue = 0;
                }
                // Groups are compared as sorted copies, so selecting the same ids in a different
                // order still counts as unchanged.
                if (unchanged && lowStockValue == product.lowStockThreshold && this.nearExpiryDays == product.nearExpiryDays && CollectionUtils.sortedCopy(this.selectedGroupIds).equals(CollectionUtils.sortedCopy(product.groupIds))) {
                    requireActivity().finish();
                    return;
                }
                // The dialog's confirm action is handled by the ThunkDispatcher holding this
                // fragment; returning here leaves the activity open until the user chooses.
                AppUtils.showConfirmDialog(requireContext(), R.string.product_edit_unsaved_title, R.string.product_edit_unsaved_message, new ThunkDispatcher(7, this), R.string.product_edit_unsaved_discard, R.string.product_edit_unsaved_continue, 0, null, true, null, 704);
                return;
            }
        }
        requireActivity().finish();
    }

    /**
     * Shows the current defaultUnit in both unit labels and attaches the unit button's listener;
     * call it again after changing defaultUnit to refresh the labels.
     */
    public final void setupUnitViews() {
        FragmentProductEditBinding fragmentProductEditBinding = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding);
        fragmentProductEditBinding.tvStockUnit.setText(this.defaultUnit);
        FragmentProductEditBinding fragmentProductEditBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding2);
        fragmentProductEditBinding2.tvEditUnit.setText(this.defaultUnit);
        FragmentProductEditBinding fragmentProductEditBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding3);
        fragmentProductEditBinding3.btnEditUnit.setOnClickListener(new ProductEditClickListener(this, 0));
    }

    /**
     * Uses the picker's selected unit only while the shelf-life field has non-blank text.
     * Otherwise, or when the picker has nothing selected, it uses the loaded product's unit, or
     * DAY before any product has loaded.
     */
    public final ShelfLifeUnit getShelfLifeUnit() {
        FragmentProductEditBinding fragmentProductEditBinding = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding);
        Editable text = fragmentProductEditBinding.etProductShelfLife.getText();
        if (text != null && !StringUtils.isBlank(text)) {
            FullScreenAdCallback fullScreenAdCallback = this.unitPicker;
            ShelfLifeUnit selectedUnit = fullScreenAdCallback != null ? fullScreenAdCallback.getSelectedUnit() : null;
            if (selectedUnit != null) {
                return selectedUnit;
            }
            Product product = ((ProductEditUi) getViewModel().uiState.flow.getValue()).product;
            return product != null ? product.shelfLifeUnit : ShelfLifeUnit.DAY;
        }
        Product product2 = ((ProductEditUi) getViewModel().uiState.flow.getValue()).product;
        return product2 != null ? product2.shelfLifeUnit : ShelfLifeUnit.DAY;
    }

    /**
     * Returns the parsed shelf life only when it is a positive integer; empty, non-numeric, zero
     * and negative input all give 0.
     */
    public final int getShelfLifeValue() {
        Integer parsed;
        FragmentProductEditBinding fragmentProductEditBinding = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding);
        Editable text = fragmentProductEditBinding.etProductShelfLife.getText();
        if (text != null) {
            String raw = text.toString();
            if (raw != null) {
                String trimmed = StringUtils.trim(raw).toString();
                if (trimmed != null && (parsed = NumberParser.parseInt(trimmed)) != null && (parsed.intValue() <= 0 ? null : parsed) != null) {
                    return parsed.intValue();
                }
            }
        }
        return 0;
    }

    /**
     * The first call creates or fetches the view model through the suppliers given to
     * viewModelLazy in the constructor.
     */
    public final ProductGroupViewModel getViewModel() {
        return (ProductGroupViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Keeps the order of groups rather than the order of selection. Selected ids with no matching
     * group in groups produce no tag.
     */
    public final void updateGroupTags() {
        Iterable iterable = this.groups;
        ArrayList selectedGroups = new ArrayList();
        for (Object group : iterable) {
            if (this.selectedGroupIds.contains(((ProductGroup) group).id)) {
                selectedGroups.add(group);
            }
        }
        ArrayList tags = new ArrayList(CalendarRange.copyOf(selectedGroups));
        Iterator it = selectedGroups.iterator();
        while (it.hasNext()) {
            ProductGroup productGroup = (ProductGroup) it.next();
            // Each tag is an (id, name) pair for ChipViews.populateChips, which fills
            // layoutEditGroupTags.
            tags.add(new kotlin.Pair(productGroup.id, productGroup.name));
        }
        FragmentProductEditBinding fragmentProductEditBinding = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding);
        ChipViews.populateChips(fragmentProductEditBinding.layoutEditGroupTags, tags, 4);
    }

    public final void updateNearExpiryText() {
        FragmentProductEditBinding fragmentProductEditBinding = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding);
        TextView textView = fragmentProductEditBinding.tvNearExpiry;
        // Picks the label by mode: -1 gives the off text, a positive value gives the custom text
        // with that count, and otherwise the default window is derived from the shelf life, or a
        // prompt asks for a shelf life first when none is entered.
        int mode = this.nearExpiryDays;
        String text;
        if (mode == -1) {
            text = getString(R.string.near_expiry_off);
        } else if (mode > 0) {
            text = getString(R.string.near_expiry_custom_fmt, mode);
        } else if (getShelfLifeValue() <= 0) {
            text = getString(R.string.near_expiry_need_shelf_life);
        } else {
            int shelfLifeValue = this.getShelfLifeValue();
            ShelfLifeUnit shelfLifeUnit = getShelfLifeUnit();
            int remindDaysBefore;
            if (shelfLifeValue <= 0) {
                remindDaysBefore = 15;
            } else {
                // Default reminder window grows with the total shelf life in days
                long totalDays = shelfLifeValue * (long) shelfLifeUnit.days;
                // Bands from largest to smallest: at least 365 days gives 45, at least 180 gives
                // 30, at least 90 gives 20, at least 30 gives 10, at least 15 gives 5, and
                // anything shorter gives 2.
                remindDaysBefore = totalDays >= 365 ? 45 : totalDays >= 180 ? 30 : totalDays >= 90 ? 20 : totalDays >= 30 ? 10 : totalDays >= 15 ? 5 : 2;
            }
            text = getString(R.string.near_expiry_default_fmt, remindDaysBefore);
        }
        textView.setText(text);
    }

    /**
     * A non-blank resolved URL is loaded through the shared image loader with rounded corners and
     * a placeholder. Otherwise any request on the view is cleared first, so a late result cannot
     * replace the placeholder set afterwards.
     */
    public final void loadProductImage() {
        String resolvedUrl = ApiUrlResolver.resolveUrl(this.imageUrl);
        if (resolvedUrl != null && !StringUtils.isBlank(resolvedUrl)) {
            FragmentProductEditBinding fragmentProductEditBinding = this.binding;
            Intrinsics.checkNotNull(fragmentProductEditBinding);
            ImageView imageView = fragmentProductEditBinding.ivEditImage;
            ImageLoader imageLoader = CacheHolder.getInstance(imageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
            imageRequestBuilder.data(resolvedUrl);
            imageRequestBuilder.target(imageView);
            // The corner radius is 8 density-independent pixels converted to pixels, for example
            // 24 pixels on a screen with density 3.
            imageRequestBuilder.transformations(AppUtils.toUnmodifiableList(ArrayUtils.asList(new CornerRadii[]{new CornerRadii(getResources().getDisplayMetrics().density * 8.0F)})));
            imageRequestBuilder.placeholder(R.drawable.ic_image_placeholder);
            imageLoader.enqueue(imageRequestBuilder.build());
            return;
        }
        FragmentProductEditBinding fragmentProductEditBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding2);
        LifecycleOwnerExt.with(fragmentProductEditBinding2.ivEditImage).clear();
        FragmentProductEditBinding fragmentProductEditBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentProductEditBinding3);
        fragmentProductEditBinding3.ivEditImage.setImageResource(R.drawable.ic_image_placeholder);
    }
}
