/*
 * Builds a screen of account, membership, sync and settings rows backed by an
 * AccountSecurityViewModel that is only created when first requested. C inflates fragment_mine,
 * checks that every required child view exists and stores them in a MainBinding. L then wires
 * click handlers on that binding and starts the view model's refresh work and a MineFlowCollector.
 * H re-checks session-dependent state and copies the last sync time into the view model, and D
 * cancels the avatar animator and drops the binding. navigateToSecurityOrLogin picks the next
 * activity from the session store's login state.
 */
package com.cyrorio.cyravia.ui.mine;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.context.ToneHolder;

import app.inventory.ui.InsetsPaddingListener;

import app.ledger.collect.ViewModelFactoryProvider;

import H5.A_2;

import login.NavProvider;

import K5.N_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.account.MineOptionClickListener;
import app.account.MineFlowCollector;
import app.account.RefreshSessionTask;
import app.account.RefreshAndRecreateTask;
import app.account.AccountSecurityViewModel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.ShimmerSweepView;
import com.cyrorio.cyravia.ui.login.LoginActivity;

import androidx.lifecycle.ViewModelLazy;

import java.util.WeakHashMap;

import app.account2.CommerceSnapshot;

import kotlin.Lazy;

import app.data.SessionStore;

import binding2.MainBinding;

import q0.B_2;
import q0.D_2;

import app.shared.ScanFeedback;

import app.stock.export.CsvExporter;

import app.stocktake2.ExportStatusChecker;

import app.kotlin.reflect.r_2;

import app.contribution.FragmentViewModelStoreLambda;

import app.media.ActionDispatcher;

public final class MineFragment extends Hilt_MineFragment {

    /**
     * Holds the views found by C; it is null before C runs and again after D, so L and the click
     * handlers may only read it between those calls.
     */
    public MainBinding binding;
    /**
     * Whatever animator is stored here is cancelled and cleared by D together with the binding.
     */
    public ValueAnimator avatarAnimator;

    /**
     * Read by navigateToSecurityOrLogin without a null check, so it must be assigned before that
     * method runs.
     */
    public SessionStore session;

    /**
     * Resolves the AccountSecurityViewModel on the first getViewModel call and hands back the same
     * instance on every later call.
     */
    public final ViewModelLazy viewModelLazy;
    @SuppressWarnings("unused")
    public final ScanFeedback pickerCallback;
    @SuppressWarnings("unused")
    public final ToneHolder launcherHelper;
    /**
     * Boolean flow that starts at false.
     */
    public final MutableStateFlow syncingState;

    public CsvExporter themeStore;
    public ExportStatusChecker syncManager;

    public MineFragment() {
        // NavProvider 13 wraps this fragment and NavProvider 14 wraps that producer; the resulting
        // ownerLazy is shared by the store, extras and factory producers below, so all three
        // resolve against the same owner.
        NavProvider ownerProducer = new NavProvider(13, this);
        Lazy ownerLazy = D.e.A(new NavProvider(14, ownerProducer));
        kotlin.reflect.KClass viewModelClass = r_2.a(AccountSecurityViewModel.class);
        ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(ownerLazy, 15);
        ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(ownerLazy, 16);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, ownerLazy, 19);
        // androidx ViewModelLazy takes the class, then the store producer, the factory producer
        // and the extras producer; nothing is built until getValue is called.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        syncingState = N_2.b(Boolean.FALSE);
        pickerCallback = new ScanFeedback(this);
        launcherHelper = new ToneHolder(16);
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the returned view is not yet added to container.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // id always holds the id being searched, so after a break it names the view that was not
        // found; each step below reassigns it before its lookup.
        int id = R.id.btn_membership_action;
        // Each lookup that fails breaks out with the id of the missing view.
        do {
            TextView btnMembershipAction = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnMembershipAction == null) {
                break;
            }

            id = R.id.btn_mine_sync_now;
            ImageView btnMineSyncNow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnMineSyncNow == null) {
                break;
            }

            id = R.id.divider_cloud_backup;
            View dividerCloudBackup = ViewBindings.findChildViewById(view, id);
            if (dividerCloudBackup == null) {
                break;
            }

            id = R.id.divider_export;
            View dividerExport = ViewBindings.findChildViewById(view, id);
            if (dividerExport == null) {
                break;
            }

            id = R.id.header_content;
            LinearLayout headerContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (headerContent == null) {
                break;
            }

            id = R.id.iv_mine_avatar;
            ImageView ivMineAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMineAvatar == null) {
                break;
            }

            id = R.id.iv_mine_user_arrow;
            ImageView ivMineUserArrow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMineUserArrow == null) {
                break;
            }

            id = R.id.mine_content;
            LinearLayout mineContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (mineContent == null) {
                break;
            }

            id = R.id.mine_header;
            FrameLayout mineHeader = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (mineHeader == null) {
                break;
            }

            id = R.id.quick_grid;
            LinearLayout quickGrid = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (quickGrid == null) {
                break;
            }

            id = R.id.row_about;
            LinearLayout rowAbout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowAbout == null) {
                break;
            }

            id = R.id.row_account_security;
            LinearLayout rowAccountSecurity = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowAccountSecurity == null) {
                break;
            }

            id = R.id.row_archived;
            LinearLayout rowArchived = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowArchived == null) {
                break;
            }

            id = R.id.row_cloud_backup;
            LinearLayout rowCloudBackup = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCloudBackup == null) {
                break;
            }

            id = R.id.row_export;
            LinearLayout rowExport = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowExport == null) {
                break;
            }

            id = R.id.row_group_manage;
            LinearLayout rowGroupManage = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowGroupManage == null) {
                break;
            }

            id = R.id.row_help_feedback;
            LinearLayout rowHelpFeedback = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowHelpFeedback == null) {
                break;
            }

            id = R.id.row_membership;
            LinearLayout rowMembership = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowMembership == null) {
                break;
            }

            id = R.id.row_mine_user;
            LinearLayout rowMineUser = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowMineUser == null) {
                break;
            }

            id = R.id.row_settings;
            LinearLayout rowSettings = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowSettings == null) {
                break;
            }

            id = R.id.row_team_manage;
            LinearLayout rowTeamManage = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowTeamManage == null) {
                break;
            }

            id = R.id.settings_card;
            LinearLayout settingsCard = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (settingsCard == null) {
                break;
            }

            id = R.id.toggle_theme_mode;
            MineThemeSegmentsView toggleThemeMode = (MineThemeSegmentsView) ViewBindings.findChildViewById(view, id);
            if (toggleThemeMode == null) {
                break;
            }

            id = R.id.tv_membership_subtitle;
            TextView tvMembershipSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMembershipSubtitle == null) {
                break;
            }

            id = R.id.tv_mine_backup_state;
            TextView tvMineBackupState = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMineBackupState == null) {
                break;
            }

            id = R.id.tv_mine_cloud_pending;
            TextView tvMineCloudPending = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMineCloudPending == null) {
                break;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvUserName == null) {
                break;
            }

            id = R.id.tv_user_sub;
            TextView tvUserSub = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvUserSub == null) {
                break;
            }

            id = R.id.tv_vip_badge;
            TextView tvVipBadge = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvVipBadge == null) {
                break;
            }

            id = R.id.vip_badge_box;
            FrameLayout vipBadgeBox = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (vipBadgeBox == null) {
                break;
            }

            id = R.id.vip_badge_shimmer;
            ShimmerSweepView vipBadgeShimmer = (ShimmerSweepView) ViewBindings.findChildViewById(view, id);
            if (vipBadgeShimmer == null) {
                break;
            }

            // The layout root must be a NestedScrollView; any other root type makes this cast
            // throw ClassCastException.
            NestedScrollView rootView = (NestedScrollView) view;
            // Only the views passed here can be reached later through binding, yet every lookup
            // above must still succeed for C to return.
            binding = new MainBinding(rootView, btnMembershipAction, btnMineSyncNow,
                    dividerCloudBackup, dividerExport, headerContent, ivMineAvatar,
                    mineHeader, rowAbout, rowAccountSecurity, rowArchived,
                    rowCloudBackup, rowExport, rowGroupManage, rowHelpFeedback,
                    rowMembership, rowMineUser, rowSettings, rowTeamManage,
                    toggleThemeMode, tvMembershipSubtitle, tvMineBackupState,
                    tvMineCloudPending, tvUserName, tvUserSub, tvVipBadge, vipBadgeBox,
                    vipBadgeShimmer);
            return rootView;
        } while (false);
        // Reached only through a break; getResourceName gives the package-qualified name, so a
        // layout lacking tv_user_name fails with that id's full resource name in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void D() {
        super.D();
        // Cancelling before binding is dropped stops the animation from carrying on after the
        // fragment has released its views.
        if (avatarAnimator != null) avatarAnimator.cancel();
        avatarAnimator = null;
        // binding stays null from here until C runs again.
        binding = null;
    }

    @Override
    public final void H() {
        super.H();
        // Called every time H runs, unlike the membership load below, which is skipped once the
        // snapshot reports loaded.
        getViewModel().refreshIfSessionChanged();
        AccountSecurityViewModel vm = getViewModel();
        // Load the membership state only if it has not been loaded yet.
        if (!((CommerceSnapshot) vm.commerce.getState().getValue()).loaded) {
            // The view model's own scope, not a fragment scope, is handed to A_2.n together with
            // the task.
            A_2.n(ViewModelKt.getViewModelScope(vm), null, new RefreshSessionTask(vm, null), 3);
        }
        AccountSecurityViewModel vm2 = getViewModel();
        MutableStateFlow msf1 = vm2.lastSyncTime;
        // Reads through the view model's session reference rather than this fragment's session
        // field, and writes it into lastSyncTime on every H, so each H re-reads the store's
        // current value.
        Long syncTime = vm2.session.getLastSyncSuccessAt();
        msf1.setValue(syncTime);
    }

    @Override
    public final void L(View view, Bundle savedInstanceState) {
        // Padding is the space_2 dimension in pixels; the listener is installed on binding.root,
        // so L must run after C has set binding.
        InsetsPaddingListener listener = new InsetsPaddingListener(o().getDimensionPixelSize(R.dimen.space_2), 1);
        D_2.u(binding.root, listener);
        B_2.c(binding.root);

        // Each row gets a MineOptionClickListener with this fragment and its own integer; the
        // integers used are 0 to 12 except 4, which goes to the ActionDispatcher on the theme
        // segments instead.
        binding.rowF.setOnClickListener(new MineOptionClickListener(this, 0));
        binding.nameView.setOnClickListener(new MineOptionClickListener(this, 7));
        ((LinearLayout) binding.themeContainer).setOnClickListener(new MineOptionClickListener(this, 8));
        binding.rowD.setOnClickListener(new MineOptionClickListener(this, 9));
        binding.rowA.setOnClickListener(new MineOptionClickListener(this, 10));
        binding.rowC.setOnClickListener(new MineOptionClickListener(this, 11));
        ((LinearLayout) binding.headerBinding).setOnClickListener(new MineOptionClickListener(this, 12));
        binding.sectionB.setOnClickListener(new MineOptionClickListener(this, 1));
        ((LinearLayout) binding.emptyState).setOnClickListener(new MineOptionClickListener(this, 2));
        binding.rowE.setOnClickListener(new MineOptionClickListener(this, 3));
        binding.sectionA.setOnClickListener(new MineOptionClickListener(this, 5));
        binding.avatarView.setOnClickListener(new MineOptionClickListener(this, 6));
        ((MineThemeSegmentsView) binding.themeSegments).setOnModePicked(new ActionDispatcher(4, this));
        AccountSecurityViewModel vm3 = getViewModel();
        // Started on every L, in the view model's scope, so it is not tied to this fragment's
        // view.
        A_2.n(ViewModelKt.getViewModelScope(vm3), null, new RefreshAndRecreateTask(vm3, null), 3);

        // Unlike the task just above, this collector gets the lifecycle scope of the
        // LifecycleOwner returned by r().
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null, new MineFlowCollector(this, null), 3);
    }

    /**
     * Creates the view model on the first call and returns the cached instance after that; the
     * cast relies on viewModelLazy having been built for AccountSecurityViewModel in the
     * constructor.
     */
    public final AccountSecurityViewModel getViewModel() {
        return (AccountSecurityViewModel) viewModelLazy.getValue();
    }

    /**
     * Logged-in users go to AccountSecurityActivity and everyone else to LoginActivity; each
     * branch builds an explicit Intent with R() as context and hands it to W.
     */
    public final void navigateToSecurityOrLogin() {
        SessionStore s = session;
        if (s.isLoggedIn()) {
            int flag = AccountSecurityActivity.DEFAULT_VALUE;
            Context context = R();
            W(new Intent(context, AccountSecurityActivity.class));
            return;
        }
        int flag = LoginActivity.DEFAULT_VALUE;
        Context context = R();
        W(new Intent(context, LoginActivity.class));
    }
}
