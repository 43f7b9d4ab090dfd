/*
 * Handles the clicks of the product edit screen with a single listener type whose kind number is
 * fixed at construction and picks one of seven actions on the owning fragment. Kinds 0, 3 and 4
 * inflate a dialog, look up each required view by ID and wire its buttons to helper listeners that
 * share Kotlin Ref holders, so the selection a chip or preset changes is the one the confirm
 * button later reads. Kind 1 shows the product image full screen, kind 2 offers a choice of image
 * source, and kind 5 hands off to the fragment's exit handling. Any other kind reads every input,
 * validates the prices and launches a save job on the view model's scope.
 */
package app.inventory.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;

import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.IosSwitchView;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.auth.ApiUrlResolver;
import app.barcode.SwitchDelegate;
import kotlin.jvm.functions.Function0;
import app.common.AppUtils;
import app.common.SettingsRowBinding;
import coroutine.CoroutineLauncher;
import databinding.ProductEditBinding;
import feedback.FragmentFeedbackBinding;
import flow.ArraysKt;
import flow.CalendarRange;
import flow.CollectionUtils;
import flow.ListHelper;
import coil.request.ImageRequest;
import imagecache.CacheHolder;
import coil.ImageLoader;
import app.inventory.Product;
import app.inventory.ProductEditDraft;
import app.inventory.ProductGroup;
import app.inventory.ShelfLifeUnit;
import layout.LayoutHelper;
import app.media.ActionClickListener;
import app.media.ActionClickListener2;
import app.media.AnimatedDialog;
import app.media.DialogDismissClickListener;
import app.media.DialogPosition;
import app.media.SelectionMode;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import runnables.ScrollRunnable;
import app.shape.CornerRadii;
import app.shared.ScanFeedback;
import app.shared.FullScreenAdCallback;
import strings.NumberParser;
import text.search.StringUtils;
import app.util.ViewUtils;
import app.kotlin.collections.Pair;
import productedit.StocktakeRowData;

/**
 * Holds no state beyond its two final fields, so one instance per button can be created up front;
 * all the work happens in onClick, on the thread that delivers the click.
 */
public final class ProductEditClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 opens the unit picker, 1 the image preview, 2 the image
     * source options, 3 the group picker, 4 the near-expiry dialog and 5 exits; any other value
     * saves the product.
     */
    public final int kind;
    /**
     * The fragment whose fields (default unit, image URL, groups, selected group IDs, near-expiry
     * days, binding) the actions read and whose callbacks receive the results.
     */
    public final ProductEditFragment fragment;

    /**
     * The kind value is not checked, so a number outside 0 to 5 falls into the save branch.
     */
    public ProductEditClickListener(ProductEditFragment productEditFragment, int i) {
        this.kind = i;
        this.fragment = productEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch returns or throws, so no case falls through into the next one.
        switch (this.kind) {
            case 0:
                // Builds a centered dialog that lists the preset units plus the current one, with
                // a field for adding a custom unit.
                final ProductEditFragment productEditFragment = this.fragment;
                final Context requireContext = productEditFragment.requireContext();
                // defaultUnit must be non-null, because the parameter check two lines down throws
                // a NullPointerException otherwise, before any dialog is created.
                String unit = productEditFragment.defaultUnit;
                // Created before the dialog and handed only to the confirm button's listener,
                // together with the holder of the selected unit.
                final ProductEditCallback productEditCallback = new ProductEditCallback(productEditFragment, 2);
                Intrinsics.checkNotNullParameter(unit, "current");
                AnimatedDialog animatedDialog2 = new AnimatedDialog(requireContext, DialogPosition.CENTER, 24);
                View inflate = animatedDialog2.getLayoutInflater().inflate(R.layout.dialog_unit_picker, (ViewGroup) null, false);
                // The ID is updated before each lookup, so when a lookup returns null the
                // exception below names exactly that view; the nested ifs stop at the first view
                // that is missing.
                int unitMissingId = R.id.btn_custom_add;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_custom_add);
                if (textView != null) {
                    unitMissingId = R.id.btn_unit_cancel;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_unit_cancel);
                    if (textView2 != null) {
                        unitMissingId = R.id.btn_unit_confirm;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_unit_confirm);
                        if (textView3 != null) {
                            unitMissingId = R.id.et_custom_unit;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_custom_unit);
                            if (editText != null) {
                                unitMissingId = R.id.layout_dialog_footer;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_dialog_footer);
                                if (linearLayout != null) {
                                    unitMissingId = R.id.layout_unit_chips;
                                    FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(inflate, R.id.layout_unit_chips);
                                    if (flexboxLayout != null) {
                                        // Groups the root and the six looked-up views so that the
                                        // chip helpers can reach all of them through one object.
                                        ScanFeedback scanFeedback = new ScanFeedback((LinearLayout) inflate, textView, textView2, textView3, editText, flexboxLayout);
                                        Intrinsics.checkNotNullExpressionValue((LinearLayout) inflate, "getRoot(...)");
                                        animatedDialog2.setContentView((LinearLayout) inflate);
                                        String[] stringArray = requireContext.getResources().getStringArray(R.array.product_units);
                                        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                                        // Kept mutable so that a custom unit can be appended here;
                                        // the same list is also handed to the add button's
                                        // listener and to the chip renderer.
                                        final ArrayList mutableArrayList = ListHelper.toMutableArrayList(stringArray);
                                        String trim = StringUtils.trim(unit).toString();
                                        // The trimmed current unit joins the list only if it is
                                        // non-empty and not already present, so no duplicate chip
                                        // appears; for example, with presets "kg" and "box", a
                                        // current unit of " bag " becomes "bag" and is appended as
                                        // the third entry.
                                        if (trim.length() > 0 && !mutableArrayList.contains(trim)) {
                                            mutableArrayList.add(trim);
                                        }
                                        final ObjectRef cancelRef = new ObjectRef();
                                        // An empty current unit preselects the first entry of the
                                        // list, or the empty string when the resource array has no
                                        // entries.
                                        if (trim.length() == 0) {
                                            trim = (String) CollectionUtils.firstOrNull(mutableArrayList);
                                            if (trim == null) {
                                                trim = "";
                                            }
                                        }
                                        // cancelRef now holds the selected unit, and every helper
                                        // below reads this one holder, so a chip tap and the
                                        // confirm button see the same value.
                                        cancelRef.element = trim;
                                        // Starts at 0 and is shared by the chip renderer and the
                                        // layout job below.
                                        final IntRef intRef = new IntRef();
                                        final ResourceFunction resourceFunction = new ResourceFunction(requireContext, 0);
                                        final ObjectRef cancelRef2 = new ObjectRef();
                                        final ObjectRef cancelRef3 = new ObjectRef();
                                        // Both helpers sit in holders rather than locals, and the
                                        // renderer receives the refresh helper's holder itself, so
                                        // the listeners created below reach whichever helper the
                                        // holder contains when they run.
                                        cancelRef2.element = new UnitChipsUpdater(scanFeedback, cancelRef, requireContext);
                                        cancelRef3.element = new ChipRenderer(scanFeedback, mutableArrayList, requireContext, intRef, resourceFunction, cancelRef, cancelRef2);
                                        // The add button gets the unit list, the renderer holder
                                        // and both selection holders, so it works on the same list
                                        // and the same selection as the chips.
                                        textView.setOnClickListener(new ActionClickListener(scanFeedback, mutableArrayList, cancelRef3, cancelRef, cancelRef2));
                                        // Cancel receives only the dialog, not the callback or the
                                        // selection holder.
                                        textView2.setOnClickListener(new DialogDismissClickListener(animatedDialog2, 18));
                                        // Confirm receives the selection holder, the dialog and
                                        // the fragment callback; because it is passed the holder
                                        // rather than a value, the unit it uses is whatever the
                                        // holder contains at the moment of the tap.
                                        textView3.setOnClickListener(new ActionClickListener2(cancelRef, animatedDialog2, productEditCallback, 10));
                                        // Runs once the chip container has been laid out and gets
                                        // the same int holder, renderer and refresh helper, so any
                                        // work that depends on the container's measured size
                                        // happens after the measuring.
                                        LayoutHelper.doOnLayout(flexboxLayout, new BackgroundJob(flexboxLayout, intRef, resourceFunction, scanFeedback, cancelRef3, cancelRef2));
                                        // Both holders were filled above, so these checks do not
                                        // throw here; the chips are drawn first and the selection
                                        // state is applied to them afterwards.
                                        Function0 choiceCallback = (Function0) cancelRef3.element;
                                        if (choiceCallback == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("renderChips");
                                            throw null;
                                        }
                                        choiceCallback.invoke();
                                        Function0 choiceCallback2 = (Function0) cancelRef2.element;
                                        if (choiceCallback2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("refreshSelection");
                                            throw null;
                                        }
                                        choiceCallback2.invoke();
                                        animatedDialog2.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; getResourceName turns
                // the stored ID into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(unitMissingId)));
            case 1:
                // Shows the product image full screen in a dialog, reusing a layout whose extra
                // views are hidden.
                final ProductEditFragment productEditFragment2 = this.fragment;
                // The stored image URL is resolved first; a null or blank result shows the
                // placeholder instead of starting a load.
                final String resolveUrl = ApiUrlResolver.resolveUrl(productEditFragment2.imageUrl);
                final Context requireContext2 = productEditFragment2.requireContext();
                AnimatedDialog animatedDialog3 = new AnimatedDialog(requireContext2, DialogPosition.FULLSCREEN, 28);
                FragmentFeedbackBinding inflate2 = FragmentFeedbackBinding.inflate(animatedDialog3.getLayoutInflater());
                final ImageView imageView = (ImageView) inflate2.image;
                FrameLayout frameLayout = (FrameLayout) inflate2.root;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                animatedDialog3.setContentView(frameLayout);
                ((ImageView) inflate2.badge).setVisibility(8);
                ((ImageView) inflate2.hint).setVisibility(8);
                ((LinearLayout) inflate2.controls).setVisibility(8);
                if (resolveUrl == null || StringUtils.isBlank(resolveUrl)) {
                    imageView.setImageResource(R.drawable.ic_image_placeholder);
                } else {
                    // The request loads the resolved URL straight into the image view and rounds
                    // its corners by 8 dp converted to pixels (a density of 2.0 gives 16 px); the
                    // placeholder shows while the image loads.
                    ImageLoader imageLoader = CacheHolder.getInstance(imageView.getContext());
                    Context context = imageView.getContext();
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
                    imageRequestBuilder.data(resolveUrl);
                    imageRequestBuilder.target(imageView);
                    imageRequestBuilder.transformations(AppUtils.toUnmodifiableList(ListHelper.toList(new CornerRadii[]{new CornerRadii(productEditFragment2.getResources().getDisplayMetrics().density * 8.0f)})));
                    imageRequestBuilder.placeholder(R.drawable.ic_image_placeholder);
                    imageLoader.enqueue(imageRequestBuilder.build());
                }
                ((ImageView) inflate2.close).setOnClickListener(new DialogDismissClickListener(animatedDialog3, 14));
                animatedDialog3.show();
                return;
            case 2:
                // Offers taking a photo or picking one from the gallery, in that order, and
                // reports the choice through the fragment callback built below.
                ProductEditFragment productEditFragment3 = this.fragment;
                List listOf = ArraysKt.asList(new String[]{productEditFragment3.getString(R.string.image_take_photo), productEditFragment3.getString(R.string.image_pick_gallery)});
                Context context2 = productEditFragment3.requireContext();
                ProductEditCallback productEditCallback2 = new ProductEditCallback(productEditFragment3, 0);
                ViewUtils.showOptionsDialog(context2, R.string.edit_image_replace, listOf, SelectionMode.PLAIN, 0, null, null, 0, productEditCallback2, null, 1520);
                return;
            case 3:
                ProductEditFragment productEditFragment4 = this.fragment;
                // With no groups the click does nothing, so the picker does not open empty.
                if (!productEditFragment4.groups.isEmpty()) {
                    Context requireContext3 = productEditFragment4.requireContext();
                    List<ProductGroup> list = productEditFragment4.groups;
                    // Each group becomes an (id, name) pair; the picker shows the names and tracks
                    // the selection by id.
                    ArrayList arrayList = new ArrayList(CalendarRange.collectionSizeOrDefault(list));
                    for (ProductGroup productGroup : list) {
                        arrayList.add(new kotlin.Pair(productGroup.id, productGroup.name));
                    }
                    final Set copyToSet = CollectionUtils.copyToSet(productEditFragment4.selectedGroupIds);
                    ProductEditCallback productEditCallback3 = new ProductEditCallback(productEditFragment4, 1);
                    if (!arrayList.isEmpty()) {
                        AnimatedDialog animatedDialog4 = new AnimatedDialog(requireContext3, DialogPosition.CENTER, 28);
                        View inflate3 = animatedDialog4.getLayoutInflater().inflate(R.layout.dialog_group_picker, (ViewGroup) null, false);
                        // The same lookup pattern as in the unit picker: the ID at the moment of
                        // failure names the view whose lookup returned null.
                        int groupMissingId = R.id.btn_group_cancel;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.btn_group_cancel);
                        if (textView4 != null) {
                            groupMissingId = R.id.btn_group_confirm;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.btn_group_confirm);
                            if (textView5 != null) {
                                groupMissingId = R.id.layout_dialog_footer;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate3, R.id.layout_dialog_footer);
                                if (linearLayout2 != null) {
                                    groupMissingId = R.id.layout_group_chips;
                                    FlexboxLayout flexboxLayout2 = (FlexboxLayout) ViewBindings.findChildViewById(inflate3, R.id.layout_group_chips);
                                    if (flexboxLayout2 != null) {
                                        groupMissingId = R.id.scroll_group_chips;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate3, R.id.scroll_group_chips);
                                        if (nestedScrollView != null) {
                                            SwitchDelegate switchDelegate = new SwitchDelegate((LinearLayout) inflate3, textView4, textView5, flexboxLayout2, nestedScrollView);
                                            Intrinsics.checkNotNullExpressionValue((LinearLayout) inflate3, "getRoot(...)");
                                            animatedDialog4.setContentView((LinearLayout) inflate3);
                                            // This set is shared by the chips, the color updater
                                            // and the confirm listener; the fragment's own
                                            // selectedGroupIds is not passed to any dialog
                                            // listener, so the fragment sees the result only
                                            // through the confirm callback.
                                            final Set copyOfSet = CollectionUtils.copyOfSet(copyToSet);
                                            final float f = requireContext3.getResources().getDisplayMetrics().density;
                                            // Shared by the immediate chip fill below and the
                                            // deferred layout task.
                                            final IntRef intRef2 = new IntRef();
                                            final ObjectRef cancelRef4 = new ObjectRef();
                                            // Stored in a holder so that the chip builders can
                                            // reach the refresh step; it is also invoked once
                                            // below, after the first fill.
                                            cancelRef4.element = new ChipColorUpdater(switchDelegate, copyOfSet, requireContext3, f);
                                            // Cancel receives only the dialog, while confirm
                                            // receives the dialog, the fragment callback and the
                                            // shared set, so the edits made by the chips reach the
                                            // fragment through confirm.
                                            textView4.setOnClickListener(new DialogDismissClickListener(animatedDialog4, 10));
                                            textView5.setOnClickListener(new ActionClickListener2(animatedDialog4, productEditCallback3, copyOfSet, 8));
                                            // The chips are rebuilt after the layout pass: views added within it are never measured.
                                            ChipLayoutTask chipLayout = new ChipLayoutTask(flexboxLayout2, intRef2, switchDelegate, cancelRef4, requireContext3, arrayList, copyOfSet, f);
                                            LayoutHelper.doOnLayout(flexboxLayout2, () -> flexboxLayout2.post(chipLayout));
                                            // One chip row is taken to be the minimum touch height
                                            // plus one spacing step.
                                            int dimensionPixelSize = requireContext3.getResources().getDimensionPixelSize(R.dimen.touch_min) + requireContext3.getResources().getDimensionPixelSize(R.dimen.space_2);
                                            // Rows of four chips; cap the scroll area at half the screen height.
                                            int size = (arrayList.size() + 3) / 4;
                                            int maxHeight = (int) (0.5f * requireContext3.getResources().getDisplayMetrics().heightPixels);
                                            // For example, 10 groups give (10 + 3) / 4 = 3 rows;
                                            // if three row heights exceed half the screen, the
                                            // scroll view gets a fixed height of that half and
                                            // scrolls, and otherwise its layout height is kept.
                                            if (size * dimensionPixelSize > maxHeight) {
                                                ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
                                                layoutParams.height = maxHeight;
                                                nestedScrollView.setLayoutParams(layoutParams);
                                            }
                                            // Fills the chips right away so that the dialog has
                                            // content when it is shown; the posted layout task
                                            // rebuilds them once the container has a size.
                                            ViewUtils.populateFlexboxTags(switchDelegate, arrayList, requireContext3, intRef2, copyOfSet, cancelRef4, f);
                                            Function0 choiceCallback3 = (Function0) cancelRef4.element;
                                            if (choiceCallback3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("refreshSelection");
                                                throw null;
                                            }
                                            choiceCallback3.invoke();
                                            animatedDialog4.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Thrown when a view that the group picker layout requires is absent.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(groupMissingId)));
                    }
                    return;
                }
                return;
            case 4:
                // The near-expiry dialog needs a positive shelf life; without one, the code after
                // this block prompts the user to enter one.
                ProductEditFragment productEditFragment5 = this.fragment;
                if (productEditFragment5.getShelfLifeValue() > 0) {
                    int shelfLifeValue = productEditFragment5.getShelfLifeValue();
                    ShelfLifeUnit shelfLifeUnit = productEditFragment5.getShelfLifeUnit();
                    // Suggested warning days grow with the total shelf life.
                    int defaultDays = 45;
                    if (shelfLifeValue <= 0) {
                        defaultDays = 15;
                    } else {
                        // The total in days is the value times the unit's day count, computed as a
                        // long so a large value cannot overflow; for example, a total of 100 days
                        // falls in the 90 to 179 band and suggests 20, while 365 days or more
                        // keeps 45.
                        long totalDays = (long) shelfLifeValue * shelfLifeUnit.days;
                        if (totalDays < 365) {
                            if (totalDays >= 180) {
                                defaultDays = 30;
                            } else if (totalDays >= 90) {
                                defaultDays = 20;
                            } else if (totalDays >= 30) {
                                defaultDays = 10;
                            } else if (totalDays >= 15) {
                                defaultDays = 5;
                            } else {
                                defaultDays = 2;
                            }
                        }
                    }
                    final Context requireContext4 = productEditFragment5.requireContext();
                    AnimatedDialog animatedDialog5 = new AnimatedDialog(requireContext4, (DialogPosition) null, 30);
                    View inflate4 = animatedDialog5.getLayoutInflater().inflate(R.layout.dialog_near_expiry, (ViewGroup) null, false);
                    // The same ID tracking as in the other dialogs, here across fifteen required
                    // views.
                    int expiryMissingId = R.id.btn_near_expiry_cancel;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_cancel);
                    if (textView6 != null) {
                        expiryMissingId = R.id.btn_near_expiry_confirm;
                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_confirm);
                        if (textView7 != null) {
                            expiryMissingId = R.id.btn_near_expiry_custom;
                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_custom);
                            if (textView8 != null) {
                                expiryMissingId = R.id.btn_near_expiry_preset_10;
                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_preset_10);
                                if (textView9 != null) {
                                    expiryMissingId = R.id.btn_near_expiry_preset_15;
                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_preset_15);
                                    if (textView10 != null) {
                                        expiryMissingId = R.id.btn_near_expiry_preset_2;
                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_preset_2);
                                        if (textView11 != null) {
                                            expiryMissingId = R.id.btn_near_expiry_preset_20;
                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_preset_20);
                                            if (textView12 != null) {
                                                expiryMissingId = R.id.btn_near_expiry_preset_30;
                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_preset_30);
                                                if (textView13 != null) {
                                                    expiryMissingId = R.id.btn_near_expiry_preset_45;
                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_preset_45);
                                                    if (textView14 != null) {
                                                        expiryMissingId = R.id.btn_near_expiry_preset_5;
                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_preset_5);
                                                        if (textView15 != null) {
                                                            expiryMissingId = R.id.btn_near_expiry_preset_60;
                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.btn_near_expiry_preset_60);
                                                            if (textView16 != null) {
                                                                expiryMissingId = R.id.et_near_expiry_days;
                                                                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate4, R.id.et_near_expiry_days);
                                                                if (editText2 != null) {
                                                                    expiryMissingId = R.id.layout_dialog_footer;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate4, R.id.layout_dialog_footer);
                                                                    if (linearLayout3 != null) {
                                                                        expiryMissingId = R.id.layout_near_expiry_options;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate4, R.id.layout_near_expiry_options);
                                                                        if (linearLayout4 != null) {
                                                                            expiryMissingId = R.id.switch_near_expiry_off;
                                                                            IosSwitchView iosSwitchView = (IosSwitchView) ViewBindings.findChildViewById(inflate4, R.id.switch_near_expiry_off);
                                                                            if (iosSwitchView != null) {
                                                                                // Holds the root, eleven text views, the day input,
                                                                                // the options row and the switch; the listeners
                                                                                // below reach the views through its fields.
                                                                                final SettingsRowBinding settingsRowBinding = new SettingsRowBinding((LinearLayout) inflate4, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, editText2, linearLayout4, iosSwitchView);
                                                                                Intrinsics.checkNotNullExpressionValue((LinearLayout) inflate4, "getRoot(...)");
                                                                                animatedDialog5.setContentView((LinearLayout) inflate4);
                                                                                // Pairs each preset day count with its own button in
                                                                                // ascending order from 2 to 60; the listeners and
                                                                                // the state update all iterate this one list.
                                                                                List presets = ArraysKt.asList(new Pair[]{new Pair(2, textView11), new Pair(5, textView15), new Pair(10, textView9), new Pair(15, textView10), new Pair(20, textView12), new Pair(30, textView13), new Pair(45, textView14), new Pair(60, textView16)});
                                                                                // Each preset button's label comes from the same
                                                                                // format string, filled with its day count.
                                                                                for (Object item : presets) {
                                                                                    Pair preset = (Pair) item;
                                                                                    ((TextView) preset.second).setText(productEditFragment5.getString(R.string.near_expiry_custom_fmt, new Object[]{((Number) preset.first).intValue()}));
                                                                                }
                                                                                // Holds the current mode (off, preset, custom or
                                                                                // default), which every listener below reads and
                                                                                // updates.
                                                                                final ObjectRef cancelRef5 = new ObjectRef();
                                                                                int currentDays = productEditFragment5.nearExpiryDays;
                                                                                StocktakeRowData stocktakeRowData = StocktakeRowData.DEFAULT;
                                                                                StocktakeRowData stocktakeRowData2 = StocktakeRowData.CUSTOM;
                                                                                StocktakeRowData stocktakeRowData3 = StocktakeRowData.OFF;
                                                                                StocktakeRowData initialMode;
                                                                                // -1 means the warning is switched off.
                                                                                if (currentDays == -1) {
                                                                                    initialMode = stocktakeRowData3;
                                                                                } else {
                                                                                    // A stored value equal to one of the preset numbers
                                                                                    // selects preset mode, any other positive value
                                                                                    // selects custom mode, and zero or a negative value
                                                                                    // other than -1 selects default mode.
                                                                                    ArrayList presetDays = new ArrayList(CalendarRange.collectionSizeOrDefault(presets));
                                                                                    for (Object item : presets) {
                                                                                        presetDays.add(Integer.valueOf(((Number) ((Pair) item).first).intValue()));
                                                                                    }
                                                                                    if (presetDays.contains(productEditFragment5.nearExpiryDays)) {
                                                                                        initialMode = StocktakeRowData.PRESET;
                                                                                    } else if (productEditFragment5.nearExpiryDays > 0) {
                                                                                        initialMode = stocktakeRowData2;
                                                                                    } else {
                                                                                        initialMode = stocktakeRowData;
                                                                                    }
                                                                                }
                                                                                cancelRef5.element = initialMode;
                                                                                // The working day count starts at the stored value
                                                                                // when that is positive, and otherwise at the
                                                                                // suggested default; for example, a stored 0 with a
                                                                                // 100-day shelf life starts at 20.
                                                                                final IntRef intRef3 = new IntRef();
                                                                                int days = productEditFragment5.nearExpiryDays;
                                                                                intRef3.element = days > 0 ? days : defaultDays;
                                                                                final ObjectRef cancelRef6 = new ObjectRef();
                                                                                // The mode to return to when leaving off: the
                                                                                // initial mode, or default when the dialog opened
                                                                                // switched off; only the switch listener receives
                                                                                // this holder.
                                                                                cancelRef6.element = initialMode != stocktakeRowData3 ? initialMode : stocktakeRowData;
                                                                                // Only values from 1 to 3650 that are not presets count as custom.
                                                                                Integer customValue = days;
                                                                                if (1 <= days && days < 3651) {
                                                                                    ArrayList presetDays2 = new ArrayList(CalendarRange.collectionSizeOrDefault(presets));
                                                                                    for (Object item : presets) {
                                                                                        presetDays2.add(Integer.valueOf(((Number) ((Pair) item).first).intValue()));
                                                                                    }
                                                                                    if (presetDays2.contains(days)) {
                                                                                        customValue = null;
                                                                                    }
                                                                                } else {
                                                                                    customValue = null;
                                                                                }
                                                                                // customDays is 0 whenever the stored value is not a
                                                                                // custom one; for example, a stored 7 gives 7, while
                                                                                // a stored 30 (a preset) or -1 gives 0.
                                                                                final int customDays = customValue != null ? customValue.intValue() : 0;
                                                                                // The day input is prefilled only in custom mode; a
                                                                                // stored value above 3650 leaves customDays at 0, so
                                                                                // the input shows the suggested default instead. The
                                                                                // cursor is placed at the end of the text.
                                                                                if (cancelRef5.element == stocktakeRowData2) {
                                                                                    Integer shownDays = Integer.valueOf(customDays);
                                                                                    if (customDays <= 0) {
                                                                                        shownDays = null;
                                                                                    }
                                                                                    editText2.setText(String.valueOf(shownDays != null ? shownDays.intValue() : defaultDays));
                                                                                    editText2.setSelection(editText2.getText().length());
                                                                                }
                                                                                // Each preset button gets its own listener carrying
                                                                                // its day count, and all of them share the mode and
                                                                                // day holders.
                                                                                for (Object item : presets) {
                                                                                    Pair preset = (Pair) item;
                                                                                    int presetValue = ((Number) preset.first).intValue();
                                                                                    ((TextView) preset.second).setOnClickListener(new NearExpiryPresetListener(cancelRef5, intRef3, presetValue, productEditFragment5, presets, settingsRowBinding, defaultDays));
                                                                                }
                                                                                ((TextView) settingsRowBinding.subtitle).setOnClickListener(new NearExpiryPresetListener(cancelRef5, settingsRowBinding, customDays, defaultDays, productEditFragment5, presets, intRef3));
                                                                                ((IosSwitchView) settingsRowBinding.toggle).setOnCheckedChangeListener(new NearExpiryToggleListener(cancelRef5, cancelRef6, productEditFragment5, presets, settingsRowBinding, intRef3, defaultDays));
                                                                                // Called once with the initial holders before the
                                                                                // dialog shows; the listeners above hold the same
                                                                                // holders and arguments.
                                                                                ProductEditFragment.updateUnitChips(productEditFragment5, presets, settingsRowBinding, cancelRef5, intRef3, defaultDays);
                                                                                ((TextView) settingsRowBinding.label).setOnClickListener(new DialogDismissClickListener(animatedDialog5, 15));
                                                                                ((TextView) settingsRowBinding.value).setOnClickListener(new DialogConfirmClickListener(productEditFragment5, cancelRef5, intRef3, defaultDays, settingsRowBinding, animatedDialog5));
                                                                                animatedDialog5.show();
                                                                                return;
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
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(expiryMissingId)));
                }
                // Without a positive shelf life, a short toast explains why, and focus moves to
                // the shelf life input.
                Toast.makeText(productEditFragment5.requireContext(), R.string.near_expiry_need_shelf_life, 0).show();
                ProductEditBinding productEditBinding = productEditFragment5.binding;
                Intrinsics.checkNotNull(productEditBinding);
                productEditBinding.shelfLifeInput.requestFocus();
                ProductEditBinding productEditBinding2 = productEditFragment5.binding;
                Intrinsics.checkNotNull(productEditBinding2);
                // The scroll is posted so that it runs in a later pass of the message queue, after
                // the focus request has been handled.
                productEditBinding2.scrollView.post(new ScrollRunnable(12, productEditFragment5));
                return;
            case 5:
                this.fragment.handleExit();
                return;
            default:
                // Collects every field into a draft and starts the save on the view model's scope;
                // with no loaded product, the click does nothing.
                ProductEditFragment productEditFragment6 = this.fragment;
                Product product = ((ProductEditUi) productEditFragment6.getViewModel().scope.state.getValue()).product;
                if (product != null) {
                    ShelfLifeUnit shelfLifeUnit2 = product.shelfLifeUnit;
                    ProductEditBinding productEditBinding3 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding3);
                    Editable text = productEditBinding3.nameInput.getText();
                    // Each text field is trimmed, and a null Editable counts as an empty string.
                    String nameText = StringUtils.trim(text != null ? text.toString() : "").toString();
                    ProductEditBinding productEditBinding4 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding4);
                    Editable text2 = productEditBinding4.barcodeInput.getText();
                    String barcodeText = StringUtils.trim(text2 != null ? text2.toString() : "").toString();
                    ProductEditBinding productEditBinding5 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding5);
                    Editable text3 = productEditBinding5.specInput.getText();
                    String specText = StringUtils.trim(text3 != null ? text3.toString() : "").toString();
                    ProductEditBinding productEditBinding6 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding6);
                    Editable text4 = productEditBinding6.shelfLifeInput.getText();
                    // A shelf life that fails to parse or is negative counts as not entered, and
                    // the product's saved value is kept; for example, "abc" or "-3" keeps the
                    // saved value, while "12" uses 12.
                    Integer parseInt = text4 != null ? NumberParser.parseInt(StringUtils.trim(text4.toString()).toString()) : null;
                    if (parseInt != null && parseInt.intValue() < 0) {
                        parseInt = null;
                    }
                    int shelfLife = parseInt != null ? parseInt.intValue() : product.shelfLifeValue;
                    // The picker may be null, and it is consulted only when the typed shelf life
                    // parsed.
                    FullScreenAdCallback unitPicker = productEditFragment6.unitPicker;
                    ShelfLifeUnit shelfLifeUnit3 = null;
                    if (parseInt != null && unitPicker != null) {
                        shelfLifeUnit3 = unitPicker.selectedUnit();
                    }
                    // Keep the saved unit unless a new shelf life was entered with a picked unit.
                    ShelfLifeUnit shelfLifeUnit4 = shelfLifeUnit3 != null ? shelfLifeUnit3 : shelfLifeUnit2;
                    ProductEditBinding productEditBinding7 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding7);
                    Editable text5 = productEditBinding7.costPriceInput.getText();
                    String costPriceText = StringUtils.trim(text5 != null ? text5.toString() : "").toString();
                    ProductEditBinding productEditBinding8 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding8);
                    Editable text6 = productEditBinding8.salePriceInput.getText();
                    String salePriceText = StringUtils.trim(text6 != null ? text6.toString() : "").toString();
                    // Both prices are parsed the same way; an empty field gives a null price,
                    // which is accepted.
                    Integer parseYuanToJiao = ViewUtils.parseYuanToJiao(costPriceText);
                    Integer parseYuanToJiao2 = ViewUtils.parseYuanToJiao(salePriceText);
                    // A non-empty price that fails to parse stops the save with a short toast and
                    // nothing is launched; the cost price is checked before the sale price.
                    if (costPriceText.length() > 0 && parseYuanToJiao == null) {
                        Toast.makeText(productEditFragment6.requireContext(), R.string.price_invalid, 0).show();
                        return;
                    }
                    if (salePriceText.length() > 0 && parseYuanToJiao2 == null) {
                        Toast.makeText(productEditFragment6.requireContext(), R.string.price_invalid, 0).show();
                        return;
                    }
                    ProductEditBinding productEditBinding9 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding9);
                    Editable text7 = productEditBinding9.stockInput.getText();
                    Integer parseInt2 = text7 != null ? NumberParser.parseInt(StringUtils.trim(text7.toString()).toString()) : null;
                    // A stock value that fails to parse becomes 0, and the check below raises a
                    // negative count to 0.
                    int quantity = parseInt2 != null ? parseInt2.intValue() : 0;
                    ProductGroupViewModel viewModel = productEditFragment6.getViewModel();
                    ProductEditBinding productEditBinding10 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding10);
                    Editable text8 = productEditBinding10.categoryInput.getText();
                    String categoryText = StringUtils.trim(text8 != null ? text8.toString() : "").toString();
                    String unitText = productEditFragment6.defaultUnit;
                    ProductEditBinding productEditBinding11 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(productEditBinding11);
                    Editable text9 = productEditBinding11.noteInput.getText();
                    String noteText = StringUtils.trim(text9 != null ? text9.toString() : "").toString();
                    if (quantity < 0) {
                        quantity = 0;
                    }
                    // The draft carries the trimmed fields, both prices, the clamped stock, the
                    // fragment's near-expiry days, the resolved shelf life and unit, a list of the
                    // selected group IDs and the image URL.
                    ProductEditDraft productEditDraft = new ProductEditDraft(nameText, barcodeText, specText, categoryText, unitText, noteText, parseYuanToJiao, parseYuanToJiao2, quantity, productEditFragment6.nearExpiryDays, shelfLife, shelfLifeUnit4, CollectionUtils.toListCopy(productEditFragment6.selectedGroupIds), productEditFragment6.imageUrl);
                    // The product is read again, this time from uiState; the job starts only when
                    // that read is non-null, and it uses that product's ID.
                    Product product2 = ((ProductEditUi) viewModel.uiState.getValue()).product;
                    if (product2 != null) {
                        // The job runs on the view model's scope, so it outlives this click but is
                        // bound to the view model's lifetime.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new ProductImportJob(viewModel, product2.id, productEditDraft, null), 3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
