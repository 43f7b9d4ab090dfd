/*
 * Routes taps on the ad and quota test screen to one of twelve handlers, chosen by a fixed action
 * index. Each handler reaches through the shared AdTestFragment for its DevTestViewModel, ad
 * gateway or view binding. Scan handlers record a scan in the EntitlementRepository, read the
 * scan_inbound quota and let scanStatus decide whether to allow the scan, offer an ad or offer
 * membership; the ad and membership outcomes are pushed onto the view model's event channel.
 * Banner handlers show or unload the home_feed and stock_records_bottom placements in a single
 * banner container. Edits to the view model's state flow go through compare-and-set retry loops.
 */
package app.commerce;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.debug.AdTestFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import app.account2.EntitlementRepository;
import H5.A_2;
import app.policy.QuotaState;
import app.policy.PaywallAction;
import app.policy.ShowAd;
import app.policy.ShowMember;
import app.policy.Allow;
import kotlin.NoWhenBranchMatchedException;
import ads.pangle.BannerAd;
import binding2.MembershipBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.channels.Channel;

public final class AdTestClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: values 0 to 10 map to specific actions, and any other value
     * clears the log.
     */
    public final int action;
    /**
     * Supplies the view model, ad gateway and binding to every handler; a handler that needs the
     * binding throws if the binding is null at tap time.
     */
    public final AdTestFragment fragment;

    public AdTestClickListener(AdTestFragment adTestFragment, int action) {
        this.action = action;
        this.fragment = adTestFragment;
    }

    /**
     * Unloads both banner placements, then hides the shared container with View.GONE (8) so it
     * takes no layout space, and logs the action.
     */
    private final void removeBanners(View view) {
        this.fragment.getAdGateway().unloadBanner("home_feed");
        this.fragment.getAdGateway().unloadBanner("stock_records_bottom");
        MembershipBinding membershipBinding = this.fragment.binding;
        Intrinsics.checkNotNull(membershipBinding);
        membershipBinding.bannerContainer.setVisibility(8);
        this.fragment.getViewModel().log("\u5df2\u5378\u8f7d Banner");
    }

    /**
     * Passes a ScanInboundResetJob built for this view model to the view model's scope; the reset
     * work lives in that job.
     */
    private final void resetScanInbound(View view) {
        DevTestViewModel viewModel = this.fragment.getViewModel();
        A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new ScanInboundResetJob(viewModel, null), 3);
    }

    /**
     * Sets the consent flag to false and removes its stored version with apply(), which updates
     * the in-memory preferences at once and writes to disk in the background. It then refreshes
     * the view model, logs, and shows a short toast (duration 0).
     */
    private final void resetPrivacyConsent(View view) {
        DevTestViewModel viewModel = this.fragment.getViewModel();
        viewModel.settings.preferences.edit().putBoolean("privacy_agreed", false).remove("privacy_agreed_version").apply();
        viewModel.refresh();
        viewModel.log("\u5df2\u91cd\u7f6e\u9690\u79c1\u540c\u610f\u72b6\u6001\uff08\u91cd\u542f App \u540e\u91cd\u65b0\u5f39\u7a97\uff09");
        Toast.makeText(this.fragment.R(), R.string.ad_test_privacy_reset_done, 0).show();
    }

    private final void clearLog(View view) {
        // Swaps in a copy of the current state built with an empty string and an empty list.
        // Whenever compareAndSet fails because another writer changed the value in between, the
        // loop rereads and retries, so no concurrent update is overwritten.
        MutableStateFlow stateFlow = this.fragment.getViewModel().stateFlowSource;
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, UiState2.copy((UiState2) value, null, false, false, false, false, false, "", EmptyList.INSTANCE, null, null, 26623)));
    }

    private final void closeScreen(View view) {
        // Calls onBackPressed on the dispatcher from fragment.P(), so closing runs the same path
        // as a system back press.
        this.fragment.P().getOnBackPressedDispatcher().onBackPressed();
    }

    private final void simulateScan(View view) {
        DevTestViewModel viewModel = this.fragment.getViewModel();
        // The shared counter gives each tap a distinct code; count 7 formats as DEBUGTEST000007.
        int count = DevTestViewModel.debugCounter.incrementAndGet();
        SimpleDateFormat timeFormat = DevTestViewModel.timeFormat;
        String qrCode = String.format(Locale.US, "DEBUGTEST%06d", Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
        EntitlementRepository entitlementRepository = viewModel.commerce;
        entitlementRepository.recordScan(qrCode);
        QuotaState quota = entitlementRepository.getQuota("scan_inbound");
        // The quota is null when rules are not loaded, so the used count prints as ? in that case.
        viewModel.log("模拟扫码：" + qrCode + "（已用 " + (quota != null ? Long.valueOf(quota.used) : "?") + "）");
        Channel eventChannel = viewModel.eventChannel;
        // The three PaywallAction subtypes handled below are treated as exhaustive; any other
        // subtype reaches NoWhenBranchMatchedException.
        PaywallAction paywallActionScanStatus = entitlementRepository.scanStatus();
        if (paywallActionScanStatus instanceof Allow) {
            // The allow verdict is logged differently when the UI state has no quota yet, marking
            // it as an optimistic pass.
            viewModel.log(((UiState2) viewModel.stateFlowSource.getValue()).quota == null ? "判定：放行（规则未知，乐观放行）" : "判定：放行");
        } else if (paywallActionScanStatus instanceof ShowAd) {
            viewModel.log("判定：免费窗口尽 → 弹广告窗（看广告 +" + ((ShowAd) paywallActionScanStatus).state.adWindow + "）");
            // The quota is refreshed before the action is offered, and offer does not suspend, so
            // the click handler never waits on the channel.
            viewModel.updateQuota();
            eventChannel.offer(paywallActionScanStatus);
        } else if (paywallActionScanStatus instanceof ShowMember) {
            viewModel.log("判定：达硬顶 " + ((ShowMember) paywallActionScanStatus).state.dailyCap + " → 弹会员窗");
            viewModel.updateQuota();
            eventChannel.offer(paywallActionScanStatus);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Jumps the scan count to one below the first limit that applies: the smaller of
     * totalAllowance and a positive dailyCap. For example, allowance 5 and cap 3 give 2; a cap of
     * 0 is ignored, so allowance 5 gives 4; allowance 0 gives -1, which is clamped to 0.
     */
    private final void fastForwardToWindowEnd(View view) {
        DevTestViewModel viewModel = this.fragment.getViewModel();
        QuotaState quota = viewModel.commerce.getQuota("scan_inbound");
        // Without rules there is no limit to aim at, so it logs and stops.
        if (quota == null) {
            viewModel.log("规则未取到，无法快进（先点「刷新」拉规则）");
            return;
        }
        int dailyCap = quota.dailyCap;
        // isUnlimited is checked before any arithmetic, so the unlimited case never reaches
        // simulateScanTo.
        if (quota.isUnlimited()) {
            viewModel.log("当前不限额度，无需快进");
            return;
        }
        int target = (dailyCap > 0 ? Math.min(quota.totalAllowance(), dailyCap) : quota.totalAllowance()) - 1;
        viewModel.simulateScanTo(target >= 0 ? target : 0, "窗口尽");
    }

    /**
     * Targets one scan below the daily cap, so a cap of 10 gives 9; a cap of 0 or less means the
     * cap is off, so the method only logs.
     */
    private final void fastForwardToDailyCap(View view) {
        DevTestViewModel viewModel = this.fragment.getViewModel();
        QuotaState quota = viewModel.commerce.getQuota("scan_inbound");
        if (quota == null) {
            viewModel.log("规则未取到，无法快进（先点「刷新」拉规则）");
            return;
        }
        if (quota.isUnlimited()) {
            viewModel.log("当前不限额度，无需快进");
            return;
        }
        int dailyCap = quota.dailyCap;
        if (dailyCap <= 0) {
            viewModel.log("硬顶已关闭（dailyCap=0），不会弹会员窗");
        } else {
            viewModel.simulateScanTo(dailyCap - 1, "硬顶");
        }
    }

    /**
     * Returns at once while the state's running flag is set, so repeated taps start no second
     * DebugAdTestTimingJob.
     */
    private final void requestRewardedVideo(View view) {
        DevTestViewModel viewModel = this.fragment.getViewModel();
        MutableStateFlow stateFlow = viewModel.stateFlowSource;
        if (((UiState2) stateFlow.getValue()).running) {
            return;
        }
        Object value;
        // Retrying compareAndSet publishes the copied state before the job is handed off.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, UiState2.copy((UiState2) value, null, false, false, false, false, true, null, null, null, null, 31743)));
        viewModel.log("开始请求激励视频（placement=debug_ad_test）");
        A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new DebugAdTestTimingJob(viewModel, null), 3);
    }

    private final void refresh(View view) {
        this.fragment.getViewModel().refresh();
    }

    /**
     * Shows home_feed in the shared container only when the gateway reports ready; otherwise it
     * logs why nothing was requested.
     */
    private final void requestHomeBanner(View view) {
        AdTestFragment adTestFragment = this.fragment;
        if (adTestFragment.getAdGateway().isReady()) {
            adTestFragment.getViewModel().log("请求 Banner（placement=home_feed）");
            BannerAd adGateway = adTestFragment.getAdGateway();
            MembershipBinding membershipBinding = adTestFragment.binding;
            Intrinsics.checkNotNull(membershipBinding);
            adGateway.showBanner(membershipBinding.bannerContainer, "home_feed");
            return;
        }
        adTestFragment.getViewModel().log("Banner 渠道未就绪（位未配置 / SDK 未 start / 模拟渠道）");
    }

    /**
     * Works like requestHomeBanner but for stock_records_bottom; both placements target the same
     * bannerContainer.
     */
    private final void requestBottomBanner(View view) {
        AdTestFragment adTestFragment = this.fragment;
        if (adTestFragment.getAdGateway().isReady()) {
            adTestFragment.getViewModel().log("请求 Banner 320×50（placement=stock_records_bottom）");
            BannerAd adGateway = adTestFragment.getAdGateway();
            MembershipBinding membershipBinding = adTestFragment.binding;
            Intrinsics.checkNotNull(membershipBinding);
            adGateway.showBanner(membershipBinding.bannerContainer, "stock_records_bottom");
            return;
        }
        adTestFragment.getViewModel().log("Banner 渠道未就绪（位未配置 / SDK 未 start / 模拟渠道）");
    }

    @Override
    public final void onClick(View view) {
        // Every action above 10, and any negative action, falls through to clearLog.
        switch (this.action) {
            case 0:
                closeScreen(view);
                break;
            case 1:
                simulateScan(view);
                break;
            case 2:
                fastForwardToWindowEnd(view);
                break;
            case 3:
                fastForwardToDailyCap(view);
                break;
            case 4:
                resetScanInbound(view);
                break;
            case 5:
                requestRewardedVideo(view);
                break;
            case 6:
                refresh(view);
                break;
            case 7:
                requestHomeBanner(view);
                break;
            case 8:
                requestBottomBanner(view);
                break;
            case 9:
                removeBanners(view);
                break;
            case 10:
                resetPrivacyConsent(view);
                break;
            default:
                clearLog(view);
                break;
        }
    }
}
