/*
 * Holds the ad test page state in one MutableStateFlow of UiState2 and exposes it read-only,
 * alongside an event channel and a loading flag. Every mutation is a compare-and-set loop that
 * rebuilds the state with UiState2.copy and a mask naming the fields to keep, so concurrent
 * writers do not lose each other's changes. simulateScanTo drives the scan quota up through the
 * repository and then refreshes the quota snapshot.
 */
package app.commerce;

import app.account2.EntitlementRepository;
import app.account2.SettingsStore;
import ads.pangle.BannerAd;
import ads.pangle.PangleInitializer;
import kotlinx.coroutines.channels.Channel;
import flow.CollectionUtils;
import kotlin.collections.EmptyList;
import coroutines.CoroutineLauncher;
import app.flow.combine.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.combine.ObservableFlow;
import app.flow.combine.SharedEventFlow;
import kotlin.jvm.internal.Intrinsics;
import app.policy.QuotaState;
import app.util.ViewUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告测试页 ViewModel：汇总广告 SDK、隐私与扫码配额状态，并记录操作日志。
 */
public final class DevTestViewModel extends ViewModel {

    public final BannerAd adGateway;

    public final SettingsStore settings;

    // 域仓库，供观察配额与执行扫码
    public final EntitlementRepository commerce;

    // 可写状态源
    public final MutableStateFlow stateFlowSource;

    // 对外的只读状态流
    public final ObservableFlow uiState;

    public final Channel eventChannel;

    public final SharedEventFlow eventFlow;

    public final MutableStateFlow loadingSource;

    public final ObservableFlow loadingState;

    /**
     * Static, so all instances share it; it formats log timestamps as hours, minutes and seconds
     * in the default locale.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    // 生成唯一的调试扫码内容
    public static final AtomicInteger debugCounter = new AtomicInteger(0);

    public DevTestViewModel(BannerAd adGateway, SettingsStore settings, EntitlementRepository commerce) {
        super();

        Intrinsics.checkNotNullParameter(adGateway, "adGateway");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(commerce, "commerce");
        this.adGateway = adGateway;
        this.settings = settings;
        this.commerce = commerce;

        // The seed has empty strings and an empty log; buildState fills the gateway name, SDK
        // flag, readiness and privacy fields before the flow exists, so the first emitted value
        // already reflects them.
        stateFlowSource = FlowUtils.mutableStateFlow(
                buildState(new UiState2("", "", false, "", "", "",
                        false, false, false, false, false, "",
                        EmptyList.INSTANCE, null, null)
                )
        );
        uiState = new ObservableFlow(stateFlowSource);
        eventChannel = ViewUtils.createChannel(-2, 6, null);
        eventFlow = new SharedEventFlow(eventChannel);
        loadingSource = FlowUtils.mutableStateFlow(Boolean.FALSE);
        loadingState = new ObservableFlow(loadingSource);
        // The observer job and the first log line both use stateFlowSource, so they must come
        // after every flow field is assigned.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new ScanPointsObserveJob(this, null), 3);
        log("进入广告测试页，环境已读取");
    }

    // 追加一行带时间的日志，只保留最近 200 行
    public final void log(String text) {
        Date date = new Date();
        String time = timeFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(time, "format(...)");
        LogLine line = new LogLine(time, text);

        MutableStateFlow stateFlow;
        List plus;
        List newLogs;
        Object current;
        UiState2 state;
        // Retries the whole append if compareAndSet fails; the copy mask 28671 (0x6FFF) keeps
        // every field except logs, so only the log list changes.
        do {
            stateFlow = this.stateFlowSource;
            Object value;
            current = value = stateFlow.getValue();
            state = (UiState2) value;
            plus = CollectionUtils.plus(state.logs, line);
            int size = plus.size();
            // Keeps only the newest 200 lines: with 201 entries, index starts at 1 and the single
            // oldest line is dropped.
            if (200 >= size) {
                newLogs = CollectionUtils.toList(plus);
            } else {
                ArrayList array = new ArrayList(200);

                int index = size - 200;
                while (index < size) {
                    array.add(plus.get(index));
                    index += 1;
                }
                newLogs = array;
            }
        } while (!stateFlow.compareAndSet(current, UiState2.copy(state, null, false, false, false, false, false, null, newLogs, null, null, 28671)));
    }

    // 循环发出扫码指令，直到已用配额达到 target；每条扫码内容唯一。
    public final void simulateScanTo(int target, String label) {
        // Caps the loop at target + 1000 recordScan calls so it ends even if used never reaches
        // target; it stops earlier when getQuota returns null or reports used at least target.
        int guard = target + 1000;
        int index = 0;
        while (index < guard) {
            EntitlementRepository repo = commerce;
            QuotaState quota = repo.getQuota("scan_inbound");
            if (quota == null || quota.used >= target) break;

            // The static counter makes each code unique across calls and instances; for example,
            // the seventh code is DEBUGTEST000007.
            int nth = debugCounter.incrementAndGet();
            Object[] args = new Object[]{Integer.valueOf(nth)};
            String code = String.format(Locale.US, "DEBUGTEST%06d", Arrays.copyOf(args, 1));
            repo.recordScan(code);
            index += 1;
        }
        // The quota snapshot and the log line are written even when the loop stopped at the cap or
        // on a null quota.
        updateQuota();
        log("已快进到" + label + "前（已用 " + target + "），点一次「模拟扫码」触发弹窗");
    }

    /**
     * Mask 31744 keeps running, lastResult, logs, quota and quotaDecision from state and replaces
     * the rest. channelName becomes the gateway's simple class name, and the build channel,
     * simulation flag and slot ids take copy's fixed values.
     */
    public final UiState2 buildState(UiState2 state) {
        BannerAd ad = adGateway;
        String simpleName = ad.getClass().getSimpleName();
        return UiState2.copy(state, simpleName, PangleInitializer.isEnabled(),
                ad.isReady(), ad.isBannerReady(),
                settings.isPrivacyAgreed(), false, null, null, null, null, 31744);
    }

    public final void refresh() {
        MutableStateFlow stateFlow;
        Object value;
        // Recomputes the ad fields from whatever state is current, calling buildState again on
        // every retry.
        do {
            stateFlow = this.stateFlowSource;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, buildState((UiState2) value)));
    }

    public final void updateQuota() {
        EntitlementRepository repo = commerce;
        QuotaState quota = repo.getQuota("scan_inbound");

        // The scan status is requested only when a quota exists, otherwise both become null; mask
        // 8191 keeps the first thirteen fields, so only quota and quotaDecision change.
        MutableStateFlow stateFlow;
        Object value;
        do {
            stateFlow = this.stateFlowSource;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, UiState2.copy(
                (UiState2) value,
                null, false, false, false, false, false,
                null, null, quota,
                quota != null ? repo.scanStatus() : null,
                8191)));
    }
}
