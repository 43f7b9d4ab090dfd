/*
 * Shows and manages the team list. onCreateView binds the layout into a FragmentFeedbackBinding.
 * onViewCreated wires the app bar's back and add buttons, the team RecyclerView, the current-store
 * row, pull-to-refresh and the empty-state view, then starts a LifecycleCollector in the view's
 * lifecycle scope. getViewModel reaches the TeamManageViewModel through the viewModel delegate.
 * The delegate and the adapter are built once per fragment, while the binding and the five dialogs
 * exist per view and are released in onDestroyView.
 */
package com.cyrorio.cyravia.ui.team;

import androidx.lifecycle.LifecycleOwnerKt;
import helpers.CoroutineDefaults;

import coroutines.CoroutineLauncher;

import app.media.AnimatedDialog;
import app.shared.AppBarBinding;
import factories.FactoryProducer;
import kotlin.Lazy;
import producers.OwnerBoundProducer;
import producers.OwnerProducer;
import kotlin.reflect.KClass;
import runtime.ClassLookup;
import runtime.NullChecks;
import app.team.LifecycleCollector;
import app.team.TeamManageClickListener;
import app.team.TeamManageItemAction;
import app.team.TeamManageMenuListener;
import app.team.TeamManageViewModel;
import app.team.TeamsAdapter;
import app.database.migration.StockInItemDao;
import views.ViewFinder;

import binding2.StateEmptyBinding;

import compat.receiver.ColorCompat;

import app.binding.FragmentFeedbackBinding;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrorio.cyravia.R;

public final class TeamManageFragment extends Hilt_TeamManageFragment {

    /**
     * A delegate built in the constructor with TeamManageViewModel's class; getViewModel casts its
     * value to that type.
     */
    public final StockInItemDao viewModel;
    /**
     * Created with the fragment, so the same adapter survives onDestroyView and is attached again
     * to each new RecyclerView in onViewCreated.
     */
    public final TeamsAdapter teamAdapter;
    /**
     * Every dialog field is dismissed and set to null in onDestroyView; a dialog shown without
     * being stored in one of these fields is not reached by that cleanup.
     */
    public AnimatedDialog loadingDialog;
    public AnimatedDialog confirmDialog;
    public AnimatedDialog deleteDialog;
    public AnimatedDialog editDialog;
    public AnimatedDialog menuDialog;
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated passes each read through
     * checkNotNull, which fails once the field is null.
     */
    public FragmentFeedbackBinding binding;

    public TeamManageFragment() {
        // view model scoped to the owner produced by the lazy delegate
        OwnerProducer ownerProducer = new OwnerProducer(27, this);
        Lazy ownerLazy = CoroutineDefaults.lazy(new OwnerProducer(28, ownerProducer));
        KClass viewModelClass = ClassLookup.classOf(TeamManageViewModel.class);
        OwnerBoundProducer storeProducer = new OwnerBoundProducer(ownerLazy, 23);
        OwnerBoundProducer extrasProducer = new OwnerBoundProducer(ownerLazy, 24);
        FactoryProducer factoryProducer = new FactoryProducer(this, 9, ownerLazy);
        viewModel = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // The six TeamManageItemAction callbacks are passed in constructor order with codes 3, 4,
        // 5, 0, 1 and 2; reordering the arguments changes which callback fills which adapter
        // parameter.
        teamAdapter = new TeamsAdapter(new TeamManageItemAction(this, 3), new TeamManageItemAction(this, 4), new TeamManageItemAction(this, 5), new TeamManageItemAction(this, 0), new TeamManageItemAction(this, 1), new TeamManageItemAction(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_team_manage, container, false);

        // viewId is set before each lookup so that a missing view's exception message names its
        // full resource ID through getResourceName.
        int viewId = R.id.appbar;
        View appbarView = ViewFinder.findChildView(R.id.appbar, root);
        if (appbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        // The app bar and the empty-state view each get their own binding class, AppBarBinding and
        // StateEmptyBinding.
        AppBarBinding appbarBinding = AppBarBinding.bind(appbarView);
        viewId = R.id.layout_empty;
        View layoutEmptyView = ViewFinder.findChildView(R.id.layout_empty, root);
        if (layoutEmptyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        StateEmptyBinding emptyBinding = StateEmptyBinding.bind(layoutEmptyView);
        viewId = R.id.row_current_store;
        LinearLayout rowCurrentStore = (LinearLayout) ViewFinder.findChildView(R.id.row_current_store, root);
        if (rowCurrentStore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.rv_teams;
        RecyclerView rvTeams = (RecyclerView) ViewFinder.findChildView(R.id.rv_teams, root);
        if (rvTeams == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildView(R.id.swipe_refresh, root);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tv_current_store_name;
        TextView tvCurrentStoreName = (TextView) ViewFinder.findChildView(R.id.tv_current_store_name, root);
        if (tvCurrentStoreName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        // The cast requires the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;
        // The arguments are positional and must follow the FragmentFeedbackBinding constructor's
        // order; onViewCreated reads them back by that class's field names.
        this.binding = new FragmentFeedbackBinding(
                rootLayout,
                appbarBinding,
                emptyBinding,
                rowCurrentStore,
                rvTeams,
                swipeRefresh,
                tvCurrentStoreName
        );
        NullChecks.checkExpressionNotNull(rootLayout, "getRoot(...)");
        return rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // All five dialogs are dismissed first, then every field is cleared, with binding last, so
        // the fragment holds none of them past its view.
        AnimatedDialog animatedDialog = this.loadingDialog;
        if (animatedDialog != null) {
            animatedDialog.dismiss();
        }
        AnimatedDialog animatedDialog2 = this.confirmDialog;
        if (animatedDialog2 != null) {
            animatedDialog2.dismiss();
        }
        AnimatedDialog animatedDialog3 = this.deleteDialog;
        if (animatedDialog3 != null) {
            animatedDialog3.dismiss();
        }
        AnimatedDialog animatedDialog4 = this.menuDialog;
        if (animatedDialog4 != null) {
            animatedDialog4.dismiss();
        }
        AnimatedDialog animatedDialog5 = this.editDialog;
        if (animatedDialog5 != null) {
            animatedDialog5.dismiss();
        }
        this.editDialog = null;
        this.loadingDialog = null;
        this.confirmDialog = null;
        this.deleteDialog = null;
        this.menuDialog = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull(view, "view");
        // Each step re-reads binding and checks it for null; onViewCreated relies on onCreateView
        // having set it just before.
        FragmentFeedbackBinding fragmentFeedbackBinding = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding);
        ((ImageView) ((AppBarBinding) fragmentFeedbackBinding.appbar).backButton).setVisibility(View.VISIBLE);
        FragmentFeedbackBinding fragmentFeedbackBinding2 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding2);
        ((ImageView) ((AppBarBinding) fragmentFeedbackBinding2.appbar).backButton).setOnClickListener(new TeamManageClickListener(this, 1));
        FragmentFeedbackBinding fragmentFeedbackBinding3 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding3);
        ((TextView) ((AppBarBinding) fragmentFeedbackBinding3.appbar).titleView).setText(R.string.team_manage_title);
        FragmentFeedbackBinding fragmentFeedbackBinding4 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding4);
        // The app bar's action button serves as the add button: it is shown, given the add icon,
        // tinted with the brand color, and given a content description for accessibility services,
        // with click code 4.
        ImageView imageView = (ImageView) ((AppBarBinding) fragmentFeedbackBinding4.appbar).actionButton;
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_add);
        imageView.setImageTintList(ColorStateList.valueOf(ColorCompat.getColor(requireContext(), R.color.brand)));
        imageView.setContentDescription(getString(R.string.team_actions_desc));
        imageView.setOnClickListener(new TeamManageClickListener(this, 4));
        FragmentFeedbackBinding fragmentFeedbackBinding5 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding5);
        RecyclerView recyclerview = (RecyclerView) fragmentFeedbackBinding5.rvTeams;
        // The result is unused; the call only throws IllegalStateException if the fragment has no
        // context here.
        requireContext();
        // Vertical and not reversed, built from the RecyclerView's own context.
        recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext(), RecyclerView.VERTICAL, false));
        // The same teamAdapter instance is set each time a new view is created.
        FragmentFeedbackBinding fragmentFeedbackBinding6 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding6);
        ((RecyclerView) fragmentFeedbackBinding6.rvTeams).setAdapter(this.teamAdapter);
        // The current-store row gets click code 5.
        FragmentFeedbackBinding fragmentFeedbackBinding7 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding7);
        ((LinearLayout) fragmentFeedbackBinding7.rowCurrentStore).setOnClickListener(
                new TeamManageClickListener(this, 5));
        // The store name starts as the team_no_store text every time the view is built.
        FragmentFeedbackBinding fragmentFeedbackBinding8 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding8);
        ((TextView) fragmentFeedbackBinding8.tvCurrentStoreName).setText(getString(R.string.team_no_store));
        // SwipeRefreshLayout asks this callback whether the list can still scroll up and only
        // starts a pull-to-refresh when it answers false.
        FragmentFeedbackBinding fragmentFeedbackBinding9 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding9);
        ((SwipeRefreshLayout) fragmentFeedbackBinding9.swipeRefresh).setOnChildScrollUpCallback(new TeamManageMenuListener(this));
        // The refresh listener is a second, separate TeamManageMenuListener instance, not the one
        // used as the scroll-up callback.
        FragmentFeedbackBinding fragmentFeedbackBinding10 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding10);
        ((SwipeRefreshLayout) fragmentFeedbackBinding10.swipeRefresh).setOnRefreshListener(
                new TeamManageMenuListener(this));
        // Tapping the empty-state view's root uses click code 6.
        FragmentFeedbackBinding fragmentFeedbackBinding11 = this.binding;
        NullChecks.checkNotNull(fragmentFeedbackBinding11);
        ((StateEmptyBinding) fragmentFeedbackBinding11.layoutEmpty).root.setOnClickListener(
                new TeamManageClickListener(this, 6));
        // Started last, after every view is wired; the view lifecycle scope cancels it when the
        // view is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new LifecycleCollector(this, null), 3);
    }

    /**
     * Casts the delegate's value; the delegate was built with TeamManageViewModel's class, so the
     * types match.
     */
    public final TeamManageViewModel getViewModel() {
        return (TeamManageViewModel) this.viewModel.getValue();
    }

    public final void showToast(String message) {
        // requireContext() throws if the fragment is detached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
