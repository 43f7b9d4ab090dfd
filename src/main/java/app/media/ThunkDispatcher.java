/*
 * Combines many unrelated no-argument callbacks into one Function0. The kind set at construction
 * selects a branch of invoke, and target is the object that branch casts and acts on. Some
 * branches perform an action and return Unit, such as opening a screen or choosing a date preset.
 * Others build and return an object: a view model factory, an adapter, a price input controller,
 * or a map from query ranges to text views. The target must have the type the chosen branch
 * expects, or the cast throws.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import binding2.ProfileBinding;
import app.commerce.CrashRunnable;
import app.data.SessionStore;
import app.feedback.FeedbackDispatchFunction;
import androidx.fragment.app.Fragment;
import app.helper.ContextHelper;
import app.inventory.DatePreset;
import app.inventory.Product;
import app.inventory.QueryRange;
import app.inventory.ShelfLifeUnit;
import app.kotlin.collections.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.kotlin.reflect.Reflection;
import app.kotlin.result.ResultKt;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import app.pricing.PriceAdviceRow;
import app.pricing.PriceAdviceUiState;
import app.pricing.PriceInputController;
import app.pricing.PriceUpdateFunction;
import app.pricing.ProductScopeViewModel;
import app.printing.DispatchLambda;
import app.printing.DocumentViewModel;
import app.cyravia.support.StockHelpersKt;
import app.stocktake.StocktakeResultAdapter;
import app.stocktake.StocktakeViewModel;
import app.util.FragmentRef;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import flow.MapsKt;
import receipt.OrderDocument;
import receipt.OrderKind;

import com.cyrorio.cyravia.ui.debug.DevTestFragment;
import com.cyrorio.cyravia.ui.document.PrintPreviewActivity;
import com.cyrorio.cyravia.ui.document.PrintPreviewFragment;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackFragment;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment;
import com.cyrorio.cyravia.ui.pricing.PriceFillFragment;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;
import com.cyrorio.cyravia.ui.tutorial.TutorialId;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ThunkDispatcher
implements Function0 {
    public final int kind;
    public final Object target;

     public ThunkDispatcher(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // The quarter preset is shared by the two preset-selection branches, 8 and 13.
        DatePreset quarter = DatePreset.QUARTER;
        // i is used only as the loop index in branch 10.
        int i = 0;
        String noValue = null;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                {
                    ((Function0) receiver).invoke();
                    return unit;
                }
            case 1:
                {
                    Context context = ((Fragment) receiver).requireContext();
                    // Opens the system app details screen for this app's own package. Any failure
                    // from startActivity, such as no activity handling the intent, is caught and
                    // dropped, so the tap simply does nothing.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    try {
                        context.startActivity(intent);
                    } catch (Throwable e1) {
                        ResultKt.createFailure(e1);
                    }
                    return unit;
                }
            case 2:
                // Reads the reference's element at call time, so a value assigned to it after this
                // thunk was created is the one returned.
                return (ShelfLifeUnit) ((ObjectRef) receiver).element;
            case 3:
                {
                    ((DevTestFragment) receiver).getClass();
                    // Posts a CrashRunnable to the main thread after 300 ms instead of running it
                    // inline.
                    new Handler(Looper.getMainLooper()).postDelayed(new CrashRunnable(0), 300L);
                    return unit;
                }
            case 4:
                {
                    FragmentRef fragmentRef = (FragmentRef) receiver;
                    // requireContext throws if the referenced fragment is not attached when the
                    // thunk runs.
                    return new ContextHelper(((Fragment) fragmentRef.fragment).requireContext());
                }
            case 5:
                {
                    // Builds the factory for DocumentViewModel and seeds it with the document held
                    // by the hosting PrintPreviewActivity and with the current store name.
                    PrintPreviewFragment fragment = (PrintPreviewFragment) receiver;
                    FragmentActivity host = fragment.getActivity();
                    PrintPreviewActivity activity;
                    if (host instanceof PrintPreviewActivity) {
                        activity = (PrintPreviewActivity) host;
                    } else {
                        activity = null;
                    }
                    OrderDocument document;
                    if (activity != null) {
                        document = activity.fragmentHolder;
                    } else {
                        document = null;
                    }
                    // Outside that activity, or when it holds no document, an empty stock-in
                    // document is used instead, with zero, no lines and empty strings.
                    if (document == null) {
                        document = new OrderDocument(OrderKind.STOCK_IN, 0L, EmptyList.INSTANCE, "", "");
                    }
                    SessionStore sessionManager = fragment.sessionManager;
                    // sessionManager is a late-initialised property, and reading it before it is
                    // set throws.
                    if (sessionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    String string = sessionManager.getPrefs().getString("currentStoreName", null);
                    // A missing store name becomes an empty string.
                    String storeName = string == null ? "" : string;
                    InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                    DispatchLambda initializer = new DispatchLambda(document, 0, storeName);
                    builder.addInitializer(Reflection.getOrCreateKotlinClass(DocumentViewModel.class), initializer);
                    return builder.build();
                }
            case 6:
                ((ProductDetailFragment) receiver).runPendingCallback();
                return unit;
            case 7:
                ((ProductEditFragment) receiver).requireActivity().finish();
                return unit;
            case 8:
                ((StockLedgerFragment) receiver).getViewModel().selectPreset(quarter);
                return unit;
            case 9:
                ((HelpFeedbackFragment) receiver).openTutorial(TutorialId.SCAN_IN);
                return unit;
            case 10:
                {
                    PriceAdviceFragment fragment = (PriceAdviceFragment) receiver;
                    // Collects the rows whose advice is not yet filled, then their product ids,
                    // skipping rows that have no product. For example, three rows with one filled
                    // and one lacking a product give one id.
                    Iterable rows = ((PriceAdviceUiState) fragment.getViewModel().uiState.stateFlow.getValue()).rows;
                    ArrayList pending = new ArrayList<>();
                    for (Object row : rows) {
                        if (!((PriceAdviceRow) row).advice.filled) {
                            pending.add(row);
                        }
                    }
                    ArrayList productIds = new ArrayList<>();
                    int size = pending.size();
                    while (i < size) {
                        Object row = pending.get(i);
                        i++;
                        Product product = ((PriceAdviceRow) row).item.product;
                        Long productId;
                        if (product != null) {
                            productId = product.id;
                        } else {
                            productId = null;
                        }
                        if (productId != null) {
                            productIds.add(productId);
                        }
                    }
                    // When no ids remain, the price fill screen is not opened at all.
                    if (!productIds.isEmpty()) {
                        fragment.startActivity(StockHelpersKt.priceFillIntent(fragment.requireContext(),
                                CollectionsKt.toLongArray(productIds)));
                    }
                    return unit;
                }
            case 11:
                {
                    PriceFillFragment fragment = (PriceFillFragment) receiver;
                    // The controller receives three function references to the view model: draftOf
                    // reads a product's draft, and setRetail and setCost take a long id and a
                    // string to write a retail or cost price.
                    return new PriceInputController(new FeedbackDispatchFunction(1, fragment.getViewModel(),
                            ProductScopeViewModel.class, "draftOf",
                            "draftOf(Lcom/cyrorio/cyravia/domain/model/Product;)Lcom/cyrorio/cyravia/ui/pricing/PriceInputDraft;",
                            0, 0, 5),
                            new PriceUpdateFunction(2, fragment.getViewModel(), ProductScopeViewModel.class, "setRetail",
                            "setRetail(JLjava/lang/String;)V", 0, 0, 0),
                            new PriceUpdateFunction(2, fragment.getViewModel(), ProductScopeViewModel.class, "setCost",
                            "setCost(JLjava/lang/String;)V", 0, 0, 1));
                }
            case 12:
                {
                    // Pairs each shelf-life query range with its text view, in order from EXPIRED
                    // through WITHIN_60, and the LinkedHashMap keeps that order. Each binding read
                    // is null-checked, so this throws once the view binding has been cleared.
                    Pair[] pairs = new Pair[6];
                    ShelfLifeQueryFragment fragment = (ShelfLifeQueryFragment) receiver;
                    ProfileBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView expiredText = binding.titleView;
                    pairs[0] = new Pair(QueryRange.EXPIRED, expiredText);
                    ProfileBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    TextView todayText = binding1.nameView;
                    pairs[1] = new Pair(QueryRange.TODAY, todayText);
                    ProfileBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView within7Text = binding2.statusView;
                    pairs[2] = new Pair(QueryRange.WITHIN_7, within7Text);
                    ProfileBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    TextView within15Text = binding3.emailView;
                    pairs[3] = new Pair(QueryRange.WITHIN_15, within15Text);
                    ProfileBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    TextView within30Text = binding4.phoneView;
                    pairs[4] = new Pair(QueryRange.WITHIN_30, within30Text);
                    ProfileBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    TextView within60Text = binding5.addressView;
                    pairs[5] = new Pair(QueryRange.WITHIN_60, within60Text);
                    LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(6));
                    for (Pair pair : pairs) map.put(pair.first, pair.second);
                    return map;
                }
            case 13:
                ((StocktakeHistoryFragment) receiver).getViewModel().selectPreset(quarter);
                return unit;
            case 14:
                {
                    StocktakeResultFragment fragment = (StocktakeResultFragment) receiver;
                    // The adapter's row toggle calls toggleRow on the fragment's
                    // StocktakeViewModel.
                    return new StocktakeResultAdapter(new FeedbackDispatchFunction(1, fragment.getViewModel(),
                            StocktakeViewModel.class, "toggleRow",
                            "toggleRow(Lcom/cyrorio/cyravia/ui/stocktake/StocktakeResultRow;)V", 0, 0, 13));
                }
            default:
                {
                    // Returns the current store id as text, or null when no store id is set.
                    Long storeId = ((SessionStore) receiver).getCurrentStoreId();
                    return storeId != null ? storeId.toString() : noValue;
                }
        }
    }
}
