/*
 * Builds the help-and-feedback page. The constructor sets up a ProductCheckViewModel resolved
 * through a lazy owner and registers an activity-result launcher. onCreateView inflates the layout
 * and throws if any required row is missing, and onViewCreated gives the back button and six rows
 * numbered HelpFeedbackClickListener instances. onEntryChosen either calls navigateToMain at once
 * or launches a ProductGuideTask on the view lifecycle scope. navigateToMain clears tutorial step
 * flags, starts the tutorial, reopens MainActivity on a tab and finishes the host activity. The
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.cyrorio.cyravia.ui.mine;

import app.account.HelpFeedbackClickListener;
import app.account.ProductCheckViewModel;
import app.account.ProductGuideTask;
import app.common.SettingsRowBinding;
import app.context.CameraResultCallback;
import app.contribution.FragmentViewModelStoreLambda;
import app.data.SessionStore;
import app.database.migration.StockInItemDao;
import kotlin.Lazy;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;
import app.ledger.collect.ViewModelFactoryProvider;
import app.shared.AppBarBinding;
import app.tutorial.TutorialState;
import app.util.ViewFinder;

import core.CoroutineDefaults;

import coroutines.CoroutineLauncher;

import flow.Lists;

import fragment.ResultContract;
import F0.t_2;

import login.NavProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.tutorial.TutorialId;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;

import java.util.Iterator;

/**
 * 帮助与反馈页：功能导览、教程、意见反馈与联系客服入口。
 */
public final class HelpFeedbackFragment extends Hilt_HelpFeedbackFragment {

    /**
     * Set by Hilt_HelpFeedbackFragment.inject from the component's sessionStore provider during
     * onAttach, so it is null before the fragment is attached.
     */
    public SessionStore viewModelFactory;

    /**
     * Non-null only from a successful onCreateView until onDestroyView; onViewCreated dereferences
     * it without a null check.
     */
    public SettingsRowBinding binding;
    /**
     * The store, extras and factory producers all read the same lazy owner, so they agree on which
     * owner backs this ViewModel.
     */
    public final StockInItemDao viewModel;

    public final t_2 resultLauncher;

    public HelpFeedbackFragment() {
        // The owner chain is two NavProvider producers, kind 12 wrapping kind 11, which holds this
        // fragment; the outer one is wrapped in a kotlin Lazy, so it runs at most once.
        final NavProvider ownerProducer = new NavProvider(11, this);
        final Lazy owner = CoroutineDefaults.lazyOf(new NavProvider(12, ownerProducer));
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProductCheckViewModel.class);
        final ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(owner, 13);
        final ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(owner, 14);
        final FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, owner, 18);
        viewModel = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        final ResultContract contract = new ResultContract(4);
        // androidx requires registerForActivityResult to be called before the fragment is created,
        // which is why this happens in the constructor; the callback receives this fragment with
        // selector 11, the contract selector 4.
        resultLauncher = registerForActivityResult(new CameraResultCallback(11, this), contract);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup group) {
        final View view = inflater.inflate(R.layout.fragment_help_feedback, group, false);
        // missingId always holds the ID currently being looked up, so a null result falls through
        // with that ID. For example, if row_feedback is absent the exception names row_feedback
        // and the later rows are never searched.
        int missingId = R.id.appbar;
        final View appbarView = ViewFinder.find(R.id.appbar, view);
        if (appbarView != null) {
            final AppBarBinding appBar = AppBarBinding.bind(appbarView);
            missingId = R.id.row_contact_support;
            final LinearLayout rowContactSupport = (LinearLayout) ViewFinder.find(R.id.row_contact_support, view);
            if (rowContactSupport != null) {
                missingId = R.id.row_feedback;
                final LinearLayout rowFeedback = (LinearLayout) ViewFinder.find(R.id.row_feedback, view);
                if (rowFeedback != null) {
                    missingId = R.id.row_guide_low_stock;
                    final LinearLayout rowGuideLowStock = (LinearLayout) ViewFinder.find(R.id.row_guide_low_stock, view);
                    if (rowGuideLowStock != null) {
                        missingId = R.id.row_guide_shelf_batch;
                        final LinearLayout rowGuideShelfBatch = (LinearLayout) ViewFinder.find(R.id.row_guide_shelf_batch, view);
                        if (rowGuideShelfBatch != null) {
                            missingId = R.id.row_guide_stock_adjust;
                            final LinearLayout rowGuideStockAdjust = (LinearLayout) ViewFinder.find(R.id.row_guide_stock_adjust, view);
                            if (rowGuideStockAdjust != null) {
                                missingId = R.id.row_tutorial;
                                final LinearLayout rowTutorial = (LinearLayout) ViewFinder.find(R.id.row_tutorial, view);
                                if (rowTutorial != null) {
                                    // The layout's root must be a LinearLayout; any other root
                                    // type fails here with a ClassCastException.
                                    final LinearLayout root = (LinearLayout) view;
                                    binding = new SettingsRowBinding(root, appBar, rowContactSupport, rowFeedback,
                                            rowGuideLowStock, rowGuideShelfBatch, rowGuideStockAdjust, rowTutorial);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        // The message ends with getResourceName's package:type/entry form of the first missing
        // view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding a destroyed view tree while it
        // stays alive, for example on the back stack.
        binding = null;
    }

    /**
     * Listener numbers by row: 0 back button, 1 feedback, 2 contact support, 3 tutorial, 4
     * stock-adjust guide, 5 shelf-batch guide, 6 low-stock guide.
     */
    @Override

    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The binding's slots in its constructor's order: root app bar, label contact support, value
        // feedback, toggle tutorial, container / input / subtitle the stock-adjust, shelf-batch and low-stock guides.
        ((ImageView) ((AppBarBinding) binding.root).backButton).setVisibility(View.VISIBLE);
        ((TextView) ((AppBarBinding) binding.root).title).setText(R.string.help_feedback_title);
        ((ImageView) ((AppBarBinding) binding.root).backButton).setOnClickListener(new HelpFeedbackClickListener(this, 0));

        ((LinearLayout) binding.value).setOnClickListener(new HelpFeedbackClickListener(this, 1));
        ((LinearLayout) binding.label).setOnClickListener(new HelpFeedbackClickListener(this, 2));
        ((LinearLayout) binding.toggle).setOnClickListener(new HelpFeedbackClickListener(this, 3));
        ((LinearLayout) binding.container).setOnClickListener(new HelpFeedbackClickListener(this, 4));
        ((LinearLayout) binding.input).setOnClickListener(new HelpFeedbackClickListener(this, 5));
        ((LinearLayout) binding.subtitle).setOnClickListener(new HelpFeedbackClickListener(this, 6));
    }

    /**
     * 清除各教程步骤标记，启动所选教程，然后回到主页对应标签页并关闭本页。
     */
    public final void navigateToMain(final TutorialId id) {
        // All eight step flags are set to false before TutorialManager.start, so none stays true
        // from an earlier run; flags not listed keep their values.
        final Iterator iterator = Lists.listOf(new String[]{"adjust_sheet_opened", "adjust_amount_added",
                "adjust_saved", "shelf_add_dialog_opened", "shelf_date_picker_opened", "shelf_date_confirmed",
                "shelf_record_saved", "low_stock_focused"}).iterator();
        while (iterator.hasNext()) {
            TutorialManager.setFlag((String) iterator.next(), false);
        }
        final TutorialState state = TutorialManager.state;
        TutorialManager.start(requireContext(), id);
        // SCAN_IN opens the "stock_in" tab; every other id opens "inventory".
        final String tab = id == TutorialId.SCAN_IN ? "stock_in" : "inventory";
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, removing the
        // activities above it and delivering this intent to it, rather than stacking a new copy.
        startActivity(new Intent(this.requireContext(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("extra_open_tab", tab));
        // requireContext and requireActivity throw IllegalStateException once the fragment is
        // detached, so this method must run while it is attached.
        requireActivity().finish();
    }

    /**
     * 选项点击总入口：非阻塞的教程直接进入；否则在视图生命周期内先执行检查任务。
     */
    public final void onEntryChosen(final TutorialId id) {
        // Ids whose blocking field is false skip the task and navigate synchronously.
        if (!id.blocking) {
            navigateToMain(id);
            return;
        }
        final HelpFeedbackFragment helpFeedbackFragment = this;

        // Launched in the view lifecycle scope, so the task is cancelled when the view is
        // destroyed; it receives this fragment and the chosen id.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null,
                new ProductGuideTask(helpFeedbackFragment, id, null), 3);
    }

    /** navigateToMain under the name the guide's follow-up (ThunkDispatcher kind 9) calls. */
    public final void openTutorial(final TutorialId id) {
        navigateToMain(id);
    }
}
