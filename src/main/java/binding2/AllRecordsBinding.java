/*
 * Each constructor is chosen by its parameter types and copies its arguments into its own screen's
 * fields only. root is the one field every constructor sets. The screen fields, unlike the final
 * fields of the other bindings here, are public and mutable. An instance keeps no record of which
 * screen built it, so a reader must already know the screen before trusting any non-root field.
 */
package binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.shared.AppBarBinding;

/**
 * View binding shared by several screens, one constructor each: activity_main (bottom bar and
 * nav host), fragment_all_records, fragment_inventory and fragment_about. Readers cast the
 * Object fields to the view type; a field of another screen stays null.
 */
public final class AllRecordsBinding {
    /**
     * Declared as the general View, though every constructor passes a LinearLayout; callers that
     * need LinearLayout methods must cast.
     */
    public final View root;

    // activity_main
    public FrameLayout bottomBar;
    /**
     * Only the activity_main constructor sets this group, and only this group keeps real view
     * types rather than Object.
     */
    public FrameLayout navHome;
    public ImageView navHomeIcon;
    public FragmentContainerView navHostFragment;
    public FrameLayout navInventory;
    public ImageView navInventoryIcon;
    public FrameLayout navMine;
    public ImageView navMineIcon;
    public FrameLayout navStockIn;
    public ImageView navStockInIcon;

    // fragment_all_records (vpWeeks is also read as weekPager, tvTotalQuantity is the goods count)
    public Object appBar;
    /**
     * Set only by the fragment_all_records constructor; null for every other screen.
     */
    public Object ivSummaryArrow;
    public Object emptyState;
    public Object layoutTotalEntry;
    public Object rvRecords;
    public Object tvBarcodeCount;
    public Object tvTotalQuantity;
    public Object tvScanCount;
    public Object tvMonth;
    public Object vpWeeks;
    public Object weekPager;

    // fragment_inventory (btnClearSearch is also read as clearButton, btnSort as sortButton,
    // etSearch as searchInput)
    public Object btnClearSearch;
    public Object clearButton;
    public Object btnScanSearch;
    public Object btnSort;
    public Object sortButton;
    public Object btnStocktakeEntry;
    public Object btnValuation;
    public Object etSearch;
    public Object searchInput;
    public Object layoutEmpty;
    public Object rvGroups;
    public Object rvProducts;

    // fragment_about
    public Object checkUpdateRow;
    public Object helpFeedbackRow;
    public Object icpBeianRow;
    public Object membershipAgreementRow;
    public Object privacyPolicyRow;
    public Object testRow;
    public Object userAgreementRow;
    public Object appNameView;
    public Object versionValueView;

    /**
     * activity_main constructor. A null argument just leaves that field null; nothing is checked.
     */
    public AllRecordsBinding(LinearLayout root, FrameLayout bottomBar, FrameLayout navHome, ImageView navHomeIcon,
                             FragmentContainerView navHostFragment, FrameLayout navInventory, ImageView navInventoryIcon,
                             FrameLayout navMine, ImageView navMineIcon, FrameLayout navStockIn, ImageView navStockInIcon) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.navHome = navHome;
        this.navHomeIcon = navHomeIcon;
        this.navHostFragment = navHostFragment;
        this.navInventory = navInventory;
        this.navInventoryIcon = navInventoryIcon;
        this.navMine = navMine;
        this.navMineIcon = navMineIcon;
        this.navStockIn = navStockIn;
        this.navStockInIcon = navStockInIcon;
    }

    /**
     * fragment_all_records constructor. It has the same length and the same first two parameter
     * types as the fragment_about constructor, so the later argument types decide which one runs;
     * a call passing only nulls there matches both and does not compile.
     */
    public AllRecordsBinding(LinearLayout root, AppBarBinding appBar, ImageView ivSummaryArrow,
                             StateEmptyBinding emptyState, ConstraintLayout layoutTotalEntry, RecyclerView rvRecords,
                             TextView barcodeCount, TextView goodsCount, TextView scanCount, TextView tvMonth,
                             ViewPager2 vpWeeks) {
        this.root = root;
        // appBar and emptyState hold nested binding objects (AppBarBinding, StateEmptyBinding),
        // not views, so readers cast them to those binding types.
        this.appBar = appBar;
        this.ivSummaryArrow = ivSummaryArrow;
        this.emptyState = emptyState;
        this.layoutTotalEntry = layoutTotalEntry;
        this.rvRecords = rvRecords;
        this.tvBarcodeCount = barcodeCount;
        this.tvTotalQuantity = goodsCount;
        this.tvScanCount = scanCount;
        this.tvMonth = tvMonth;
        this.vpWeeks = vpWeeks;
        // weekPager is the same ViewPager2 as vpWeeks, so paging through either name moves the one
        // pager.
        this.weekPager = vpWeeks;
    }

    /**
     * fragment_inventory constructor: it is the only one without an app bar argument, and its
     * three alias fields are filled from the same parameters as their source fields.
     */
    public AllRecordsBinding(LinearLayout root, ImageView btnClearSearch, ImageView btnScanSearch, ImageView btnSort,
                             ImageView btnStocktakeEntry, ImageView btnValuation, EditText etSearch,
                             StateEmptyBinding layoutEmpty, RecyclerView rvGroups, RecyclerView rvProducts) {
        this.root = root;
        this.btnClearSearch = btnClearSearch;
        this.clearButton = btnClearSearch;
        this.btnScanSearch = btnScanSearch;
        this.btnSort = btnSort;
        this.sortButton = btnSort;
        this.btnStocktakeEntry = btnStocktakeEntry;
        this.btnValuation = btnValuation;
        this.etSearch = etSearch;
        this.searchInput = etSearch;
        // layoutEmpty is a StateEmptyBinding, not a view; cast it to that binding type.
        this.layoutEmpty = layoutEmpty;
        this.rvGroups = rvGroups;
        this.rvProducts = rvProducts;
    }

    /**
     * fragment_about constructor; of the four constructors, only it and the all-records one set
     * appBar.
     */
    public AllRecordsBinding(LinearLayout root, AppBarBinding appBar, LinearLayout checkUpdateRow,
                             LinearLayout helpFeedbackRow, LinearLayout icpBeianRow, LinearLayout membershipAgreementRow,
                             LinearLayout privacyPolicyRow, LinearLayout testRow, LinearLayout userAgreementRow,
                             TextView appNameView, TextView versionValueView) {
        this.root = root;
        this.appBar = appBar;
        this.checkUpdateRow = checkUpdateRow;
        this.helpFeedbackRow = helpFeedbackRow;
        this.icpBeianRow = icpBeianRow;
        this.membershipAgreementRow = membershipAgreementRow;
        this.privacyPolicyRow = privacyPolicyRow;
        this.testRow = testRow;
        this.userAgreementRow = userAgreementRow;
        this.appNameView = appNameView;
        this.versionValueView = versionValueView;
    }
}
