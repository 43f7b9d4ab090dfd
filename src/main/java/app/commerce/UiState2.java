/*
 * Immutable snapshot of the ad test page: gateway and SDK status, ad app and slot ids, privacy
 * consent, a running flag with its last result, the log lines, and the scan quota with its paywall
 * decision. copy builds a changed instance from a mask in which each set bit keeps the old field,
 * and DevTestViewModel uses it inside compare-and-set updates. equals compares all fifteen fields
 * and hashCode folds the same fields, so equal states hash alike.
 */
package app.commerce;

import format.CameraOrientationFormatter;
import hashing.BooleanHashing;
import kotlin.jvm.internal.Intrinsics;
import lists.ListHashes;
import app.policy.PaywallAction;
import app.policy.QuotaState;
import support.DataClassSupport;

import java.util.List;

/**
 * 广告测试页状态
 */
public final class UiState2 {

    // 广告网关实现类名
    public final String channelName;
    // 构建渠道
    public final String buildChannel;
    public final boolean adSimulated;
    public final String appId;
    public final String slotId;
    public final String bannerSlotId;
    public final boolean sdkReady;
    public final boolean gatewayReady;
    public final boolean bannerReady;
    public final boolean privacyAgreed;
    public final boolean running;
    /**
     * Must be non-null whenever a state passes through copy, which checks it.
     */
    public final String lastResult;
    // 日志行
    public final List logs;
    // 扫码配额快照
    public final QuotaState quota;
    /**
     * Set by updateQuota from the repository's scan status, and null whenever quota is null there.
     */
    public final PaywallAction quotaDecision;

    /**
     * Only logs is null-checked here, but channelName must also be non-null or hashCode throws.
     */
    public UiState2(String channelName, String buildChannel, boolean adSimulated, String appId, String slotId,
                    String bannerSlotId, boolean sdkReady, boolean gatewayReady, boolean bannerReady,
                    boolean privacyAgreed, boolean running, String lastResult, List logs, QuotaState quota,
                    PaywallAction quotaDecision) {
        Intrinsics.checkNotNullParameter(logs, "logs");
        this.channelName = channelName;
        this.buildChannel = buildChannel;
        this.adSimulated = adSimulated;
        this.appId = appId;
        this.slotId = slotId;
        this.bannerSlotId = bannerSlotId;
        this.sdkReady = sdkReady;
        this.gatewayReady = gatewayReady;
        this.bannerReady = bannerReady;
        this.privacyAgreed = privacyAgreed;
        this.running = running;
        this.lastResult = lastResult;
        this.logs = logs;
        this.quota = quota;
        this.quotaDecision = quotaDecision;
    }

    // mask 中置位的字段沿用 state 的旧值；渠道、模拟开关与广告位 id 未置位时取固定值
    public static UiState2 copy(UiState2 state, String channelName, boolean sdkReady, boolean gatewayReady,
                                boolean bannerReady, boolean privacyAgreed, boolean running, String lastResult,
                                List logs, QuotaState quota, PaywallAction quotaDecision, int mask) {
        // Bits follow field order: 1 channelName, 2 buildChannel, 4 adSimulated, 8 appId, 0x10
        // slotId, 0x20 bannerSlotId, 0x40 sdkReady, 0x80 gatewayReady, 0x100 bannerReady, 0x200
        // privacyAgreed, 0x400 running, 0x800 lastResult, 0x1000 logs, 0x2000 quota, 0x4000
        // quotaDecision.
        String newChannelName = (mask & 1) != 0 ? state.channelName : channelName;
        // With bit 2 clear, buildChannel becomes "release" whatever the caller passes, and the
        // next four fields likewise reset to fixed values, so callers that want to keep them must
        // set those bits.
        String newBuildChannel = (mask & 2) != 0 ? state.buildChannel : "release";
        boolean newAdSimulated = (mask & 4) != 0 ? state.adSimulated : false;
        String newAppId = (mask & 8) != 0 ? state.appId : "YOUR_APP_ID";
        String newSlotId = (mask & 0x10) != 0 ? state.slotId : "YOUR_SLOT_ID";
        String newBannerSlotId = (mask & 0x20) != 0 ? state.bannerSlotId : "YOUR_BANNER_SLOT_ID";
        boolean newSdkReady = (mask & 0x40) != 0 ? state.sdkReady : sdkReady;
        boolean newGatewayReady = (mask & 0x80) != 0 ? state.gatewayReady : gatewayReady;
        boolean newBannerReady = (mask & 0x100) != 0 ? state.bannerReady : bannerReady;
        boolean newPrivacyAgreed = (mask & 0x200) != 0 ? state.privacyAgreed : privacyAgreed;
        boolean newRunning = (mask & 0x400) != 0 ? state.running : running;
        String newLastResult;
        if ((mask & 0x800) != 0) {
            newLastResult = state.lastResult;
        } else {
            newLastResult = lastResult;
        }
        List newLogs;
        if ((mask & 0x1000) != 0) {
            newLogs = state.logs;
        } else {
            newLogs = logs;
        }
        QuotaState newQuota = (mask & 0x2000) != 0 ? state.quota : quota;
        PaywallAction newQuotaDecision = (mask & 0x4000) != 0 ? state.quotaDecision : quotaDecision;
        // Checks run on the chosen values, so a null argument is fine when its bit keeps the old
        // field, but a clear bit with a null lastResult or logs throws.
        Intrinsics.checkNotNullParameter(newLastResult, "lastResult");
        Intrinsics.checkNotNullParameter(newLogs, "logs");
        return new UiState2(newChannelName, newBuildChannel, newAdSimulated, newAppId, newSlotId, newBannerSlotId,
                newSdkReady, newGatewayReady, newBannerReady, newPrivacyAgreed, newRunning, newLastResult, newLogs,
                newQuota, newQuotaDecision);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuit, then each field in declaration order, with reference fields
        // compared through Intrinsics.areEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState2)) {
            return false;
        }
        UiState2 uiState = (UiState2) other;
        if (!Intrinsics.areEqual(channelName, uiState.channelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(buildChannel, uiState.buildChannel)) {
            return false;
        }
        if (adSimulated != uiState.adSimulated) {
            return false;
        }
        if (!Intrinsics.areEqual(appId, uiState.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(slotId, uiState.slotId)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerSlotId, uiState.bannerSlotId)) {
            return false;
        }
        if (sdkReady != uiState.sdkReady) {
            return false;
        }
        if (gatewayReady != uiState.gatewayReady) {
            return false;
        }
        if (bannerReady != uiState.bannerReady) {
            return false;
        }
        if (privacyAgreed != uiState.privacyAgreed) {
            return false;
        }
        if (running != uiState.running) {
            return false;
        }
        if (!Intrinsics.areEqual(lastResult, uiState.lastResult)) {
            return false;
        }
        // Uses List.equals, so two states with the same lines in the same order are equal even
        // when the list objects differ.
        if (!Intrinsics.areEqual(logs, uiState.logs)) {
            return false;
        }
        if (!Intrinsics.areEqual(quota, uiState.quota)) {
            return false;
        }
        if (!Intrinsics.areEqual(quotaDecision, uiState.quotaDecision)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31; channelName is dereferenced
        // directly, so a null value throws here.
        int hash = DataClassSupport.hashString(BooleanHashing.hashBoolean(BooleanHashing.hashBoolean(
                BooleanHashing.hashBoolean(BooleanHashing.hashBoolean(BooleanHashing.hashBoolean(
                DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(
                BooleanHashing.hashBoolean(DataClassSupport.hashString(channelName.hashCode() * 31, 31,
                buildChannel), 31, adSimulated), 31, appId), 31, slotId), 31, bannerSlotId), 31, sdkReady), 31,
                gatewayReady), 31, bannerReady), 31, privacyAgreed), 31, running), 31, lastResult);
        int withLogs = ListHashes.hashList(logs, hash, 31);
        QuotaState quota = this.quota;
        // A null quota or quotaDecision contributes 0, consistent with equals treating two nulls
        // as equal.
        int result = (withLogs + (quota == null ? 0 : quota.hashCode())) * 31;
        PaywallAction decision = this.quotaDecision;
        return result + (decision != null ? decision.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output label reads "UiState(" and lists every field in declaration order.
        StringBuilder builder = CameraOrientationFormatter.startBuilder("UiState(channelName=", channelName,
                ", buildChannel=", buildChannel, ", adSimulated=");
        builder.append(adSimulated);
        builder.append(", appId=");
        builder.append(appId);
        builder.append(", slotId=");
        DataClassSupport.appendPairs(builder, slotId, ", bannerSlotId=", bannerSlotId, ", sdkReady=");
        return builder.append(sdkReady).append(", gatewayReady=").append(gatewayReady).append(", bannerReady=")
                .append(bannerReady).append(", privacyAgreed=").append(privacyAgreed).append(", running=")
                .append(running).append(", lastResult=").append(lastResult).append(", logs=").append(logs)
                .append(", quota=").append(quota).append(", quotaDecision=").append(quotaDecision).append(")")
                .toString();
    }
}
