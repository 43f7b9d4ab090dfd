/*
 * Runs one-time setup on the FragmentActivity it holds, choosing the work by action. Most cases
 * cast the activity to one screen class, set its injected flag and cast its component to a
 * matching type, so this happens at most once per activity instance. Action 10 instead drives the
 * AppCompatDelegate of an AppCompatActivity, and any action outside 0 to 13 falls to the
 * MembershipActivity branch.
 */
package app.stockout.coroutines;

import app.about.AboutInjector;
import app.about.AgreementInjector;
import app.membership.BenefitCompareInjector;
import app.membership.MembershipInjector;
import app.stocktake.StocktakeCountInjector;
import app.stocktake.StocktakeDetailInjector;
import app.stocktake.StocktakeHistoryInjector;
import app.stocktake.StocktakeStateMarker;
import app.team.TeamManageInjector;
import app.valuation.InventoryValuationInjector;

import com.cyrorio.cyravia.ui.about.AboutActivity;
import com.cyrorio.cyravia.ui.about.AgreementActivity;
import com.cyrorio.cyravia.ui.commerce.BenefitCompareActivity;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutResultActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutScanActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutSummaryActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultActivity;
import com.cyrorio.cyravia.ui.team.TeamManageActivity;
import com.cyrorio.cyravia.ui.valuation.InventoryValuationActivity;

/**
 * 上下文可用时的回调：按 action 为对应 Activity 执行一次注入，
 * action 10 为 AppCompat 委托做初始化
 */
    public final class ActivityInjectorCallback implements c.b_2 {
        /**
         * Selects the branch in a; values 0 to 13 have their own case and every other value,
         * negative ones included, runs the default branch.
         */
        public final int action;

        /**
         * Must be an instance of the class the action's case casts to, or that cast in a throws
         * ClassCastException.
         */
        public final androidx.fragment.app.FragmentActivity activity;

        /**
         * Stores both values without checks, so a mismatch between activity and action only shows
         * when a runs.
         */
        public ActivityInjectorCallback(androidx.fragment.app.FragmentActivity activity, int action) {
            this.action = action;
            this.activity = activity;
        }

        @Override
        public final void a(androidx.activity.ComponentActivity ctx) {
            // Each injecting branch checks and sets injected before touching the component, so
            // repeat calls on the same activity return without doing it again.
            switch (action) {
                case 0:
                    // If the component is another type the cast throws ClassCastException, and if
                    // it is null getClass() throws NullPointerException.
                    StockOutRecordsActivity recordsActivity = (StockOutRecordsActivity) activity;
                    if (!recordsActivity.injected) {
                        recordsActivity.injected = true;
                        ((StockOutRecordsInjector) recordsActivity.generatedComponent()).getClass();
                    }
                    return;

                // Same one-time pattern, with the component checked as a MealIndexStore; the early
                // return keeps a second call from touching the component.
                case 1:
                    StockOutResultActivity result = (StockOutResultActivity) activity;
                    if (result.injected) {
                        return;
                    } else {
                        result.injected = true;
                        MealIndexStore mealIndexStore = (MealIndexStore) result.generatedComponent();
                        mealIndexStore.getClass();
                        return;
                    }

                case 2:
                    StockOutScanActivity scanActivity = (StockOutScanActivity) activity;
                    if (!scanActivity.injected) {
                        scanActivity.injected = true;
                        ((StockOutScanInjector) scanActivity.generatedComponent()).getClass();
                    }
                    return;

                // This branch obtains the component from summaryActivity.a() rather than
                // generatedComponent() and casts it to StockSummaryRow.
                case 3:
                    StockOutSummaryActivity summaryActivity = (StockOutSummaryActivity) activity;
                    if (!summaryActivity.injected) {
                        summaryActivity.injected = true;
                        ((StockSummaryRow) summaryActivity.a()).getClass();
                    }
                    return;

                // Cases 4 to 9 repeat the pattern, each pairing one activity class with one
                // component type.
                case 4:
                    StocktakeCountActivity stocktakeCountActivity = (StocktakeCountActivity) activity;
                    if (!stocktakeCountActivity.injected) {
                        stocktakeCountActivity.injected = true;
                        ((StocktakeCountInjector) stocktakeCountActivity.generatedComponent()).getClass();
                    }
                    return;

                case 5:
                    StocktakeDetailActivity stocktakeDetailActivity = (StocktakeDetailActivity) activity;
                    if (!stocktakeDetailActivity.injected) {
                        stocktakeDetailActivity.injected = true;
                        ((StocktakeDetailInjector) stocktakeDetailActivity.generatedComponent()).getClass();
                    }
                    return;

                case 6:
                    StocktakeHistoryActivity stocktakeHistoryActivity = (StocktakeHistoryActivity) activity;
                    if (!stocktakeHistoryActivity.injected) {
                        stocktakeHistoryActivity.injected = true;
                        ((StocktakeHistoryInjector) stocktakeHistoryActivity.generatedComponent()).getClass();
                    }
                    return;

                // StocktakeResultActivity's component is checked as StocktakeStateMarker.
                case 7:
                    StocktakeResultActivity stocktakeResultActivity = (StocktakeResultActivity) activity;
                    if (!stocktakeResultActivity.injected) {
                        stocktakeResultActivity.injected = true;
                        ((StocktakeStateMarker) stocktakeResultActivity.generatedComponent()).getClass();
                    }
                    return;

                case 8:
                    TeamManageActivity teamManageActivity = (TeamManageActivity) activity;
                    if (!teamManageActivity.injected) {
                        teamManageActivity.injected = true;
                        ((TeamManageInjector) teamManageActivity.generatedComponent()).getClass();
                    }
                    return;

                case 9:
                    InventoryValuationActivity inventoryValuationActivity = (InventoryValuationActivity) activity;
                    if (!inventoryValuationActivity.injected) {
                        inventoryValuationActivity.injected = true;
                        ((InventoryValuationInjector) inventoryValuationActivity.generatedComponent()).getClass();
                    }
                    return;

                // No injected flag guards this branch, so every call with action 10 runs the
                // delegate steps again.
                case 10:
                    androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) activity;
                    androidx.appcompat.app.AppCompatDelegate delegate = appCompatActivity.getDelegate();
                    // The order is delegate installViewFactory(), then reading saved state under
                    // "androidx:appcompat", then delegate onCreate(). The value read is discarded.
                    delegate.installViewFactory();
                    appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                    // Null is passed as the saved state Bundle, so this call gives the delegate no
                    // restored state.
                    delegate.onCreate(null);
                    return;

                // Cases 11 to 13 and the default branch get the component from a() on the
                // activity, then cast it as the other cases do.
                case 11:
                    AboutActivity aboutActivity = (AboutActivity) activity;
                    if (!aboutActivity.injected) {
                        aboutActivity.injected = true;
                        ((AboutInjector) aboutActivity.a()).getClass();
                    }
                    return;

                case 12:
                    AgreementActivity agreementActivity = (AgreementActivity) activity;
                    if (!agreementActivity.injected) {
                        agreementActivity.injected = true;
                        ((AgreementInjector) agreementActivity.a()).getClass();
                    }
                    return;

                case 13:
                    BenefitCompareActivity benefitCompareActivity = (BenefitCompareActivity) activity;
                    if (!benefitCompareActivity.injected) {
                        benefitCompareActivity.injected = true;
                        ((BenefitCompareInjector) benefitCompareActivity.a()).getClass();
                    }
                    return;

                // Reached by 14 and by any other unlisted action; an activity that is not a
                // MembershipActivity throws ClassCastException here.
                default:
                    MembershipActivity membershipActivity = (MembershipActivity) activity;
                    if (!membershipActivity.injected) {
                        membershipActivity.injected = true;
                        ((MembershipInjector) membershipActivity.a()).getClass();
                    }
                    return;
            }
        }
    }
