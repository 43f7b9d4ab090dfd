/*
 * Serves two unrelated screens with one class. Whichever constructor runs fills that screen's
 * fields and leaves the other screen's fields at Java's default of null. A caller must know which
 * constructor built an instance before reading a field; for example, agreementCheckBox is null on
 * an instance built for the ad test screen. The shared root is typed View because one screen
 * passes a FrameLayout and the other a LinearLayout.
 */
package binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shared.AppBarBinding;

/**
 * View binding shared by fragment_membership and fragment_ad_test, one constructor each; the
 * fields of the other screen stay null.
 */
public final class MembershipBinding {
    /**
     * The only final field, because both constructors assign it, as Java requires for a final
     * field. Every other field is non-final, so each constructor can leave the other screen's
     * fields unassigned.
     */
    public final View root;

    // fragment_membership
    public TextView btnVipCta;
    public CheckBox cbMembershipAgreement;
    /**
     * Same CheckBox as cbMembershipAgreement, so checking it through either name changes one box.
     */
    public CheckBox agreementCheckBox;
    /**
     * Check icons of the two payment options, each paired with one of the two payOption layouts
     * below.
     */
    public ImageView ivPayAlipayCheck;
    public ImageView ivPayWechatCheck;
    public LinearLayout payOptionAlipay;
    public LinearLayout payOptionWechat;
    /**
     * Plan rows for lifetime, month and year, each with its own price and pill text views. Only
     * lifetime and year have a description view; the month plan has none.
     */
    public LinearLayout planLifetime;
    public LinearLayout planMonth;
    public LinearLayout planYear;
    public LinearLayout rowVipCompare;
    public TextView tvMembershipAgreement;
    public TextView tvPlanLifetimeDesc;
    public TextView tvPlanLifetimePill;
    public TextView tvPlanLifetimePrice;
    public TextView tvPlanMonthPill;
    public TextView tvPlanMonthPrice;
    public TextView tvPlanYearDesc;
    public TextView tvPlanYearPill;
    public TextView tvPlanYearPrice;
    public TextView tvSupportEmail;
    public TextView tvVipCompareEntry;
    public TextView tvVipSubtitle;
    /**
     * vipBack and vipFixedBack are two distinct ImageViews, each from its own parameter; a click
     * listener set on one does not reach the other.
     */
    public ImageView vipBack;
    public LinearLayout vipBottomBar;
    public ImageView vipFixedBack;
    public FrameLayout vipHeader;
    public LinearLayout vipHeaderContent;
    public LinearLayout vipShortRows;
    public FrameLayout vipTitlebarFixed;

    // fragment_ad_test (btnRun is also read as runButton)
    public AppBarBinding appBar;
    public TextView btnClearLog;
    public TextView btnDetachBanner;
    public TextView btnFfCap;
    public TextView btnFfWindow;
    public TextView btnRefresh;
    public TextView btnResetPrivacy;
    public TextView btnResetQuota;
    /**
     * btnRun and runButton are one TextView.
     */
    public TextView btnRun;
    public TextView runButton;
    public TextView btnRunBanner;
    public TextView btnRunBanner320;
    public TextView btnScanOnce;
    /**
     * The only container among the ad test fields; the rest are buttons and text views, apart from
     * the appBar binding.
     */
    public FrameLayout bannerContainer;
    public TextView appIdText;
    public TextView bannerReadyText;
    public TextView bannerSlotIdText;
    public TextView buildChannelText;
    public TextView channelNameText;
    public TextView gatewayReadyText;
    public TextView privacyAgreedText;
    public TextView sdkReadyText;
    public TextView adSimulatedText;
    public TextView slotIdText;
    public TextView lastResultText;
    public TextView logsText;
    public TextView quotaDailyCapText;
    public TextView decisionText;
    public TextView quotaRemainingText;
    public TextView quotaUsedText;
    public TextView quotaTotalText;

    /**
     * Builds the binding for the membership screen. The ad test fields, including appBar and
     * runButton, stay null.
     */
    public MembershipBinding(FrameLayout root, TextView btnVipCta, CheckBox cbMembershipAgreement,
                             ImageView ivPayAlipayCheck, ImageView ivPayWechatCheck, LinearLayout payOptionAlipay,
                             LinearLayout payOptionWechat, LinearLayout planLifetime, LinearLayout planMonth,
                             LinearLayout planYear, LinearLayout rowVipCompare, TextView tvMembershipAgreement,
                             TextView tvPlanLifetimeDesc, TextView tvPlanLifetimePill, TextView tvPlanLifetimePrice,
                             TextView tvPlanMonthPill, TextView tvPlanMonthPrice, TextView tvPlanYearDesc,
                             TextView tvPlanYearPill, TextView tvPlanYearPrice, TextView tvSupportEmail,
                             TextView tvVipCompareEntry, TextView tvVipSubtitle, ImageView vipBack,
                             LinearLayout vipBottomBar, ImageView vipFixedBack, FrameLayout vipHeader,
                             LinearLayout vipHeaderContent, LinearLayout vipShortRows, FrameLayout vipTitlebarFixed) {
        // root receives the FrameLayout but stores it as a View, so FrameLayout-specific calls on
        // root need a cast.
        this.root = root;
        this.btnVipCta = btnVipCta;
        this.cbMembershipAgreement = cbMembershipAgreement;
        // Set from the same parameter as cbMembershipAgreement, so both names refer to one object.
        this.agreementCheckBox = cbMembershipAgreement;
        this.ivPayAlipayCheck = ivPayAlipayCheck;
        this.ivPayWechatCheck = ivPayWechatCheck;
        this.payOptionAlipay = payOptionAlipay;
        this.payOptionWechat = payOptionWechat;
        this.planLifetime = planLifetime;
        this.planMonth = planMonth;
        this.planYear = planYear;
        this.rowVipCompare = rowVipCompare;
        this.tvMembershipAgreement = tvMembershipAgreement;
        this.tvPlanLifetimeDesc = tvPlanLifetimeDesc;
        this.tvPlanLifetimePill = tvPlanLifetimePill;
        this.tvPlanLifetimePrice = tvPlanLifetimePrice;
        this.tvPlanMonthPill = tvPlanMonthPill;
        this.tvPlanMonthPrice = tvPlanMonthPrice;
        this.tvPlanYearDesc = tvPlanYearDesc;
        this.tvPlanYearPill = tvPlanYearPill;
        this.tvPlanYearPrice = tvPlanYearPrice;
        this.tvSupportEmail = tvSupportEmail;
        this.tvVipCompareEntry = tvVipCompareEntry;
        this.tvVipSubtitle = tvVipSubtitle;
        this.vipBack = vipBack;
        this.vipBottomBar = vipBottomBar;
        this.vipFixedBack = vipFixedBack;
        this.vipHeader = vipHeader;
        this.vipHeaderContent = vipHeaderContent;
        this.vipShortRows = vipShortRows;
        this.vipTitlebarFixed = vipTitlebarFixed;
    }

    /**
     * Builds the binding for the ad test screen. Every membership field, agreementCheckBox
     * included, stays null.
     */
    public MembershipBinding(LinearLayout root, AppBarBinding appBar, TextView btnClearLog, TextView btnDetachBanner,
                             TextView btnFfCap, TextView btnFfWindow, TextView btnRefresh, TextView btnResetPrivacy,
                             TextView btnResetQuota, TextView btnRun, TextView btnRunBanner, TextView btnRunBanner320,
                             TextView btnScanOnce, FrameLayout bannerContainer, TextView appIdText,
                             TextView bannerReadyText, TextView bannerSlotIdText, TextView buildChannelText,
                             TextView channelNameText, TextView gatewayReadyText, TextView privacyAgreedText,
                             TextView sdkReadyText, TextView adSimulatedText, TextView slotIdText,
                             TextView lastResultText, TextView logsText, TextView quotaDailyCapText,
                             TextView decisionText, TextView quotaRemainingText, TextView quotaUsedText,
                             TextView quotaTotalText) {
        // Here root receives a LinearLayout; code that casts root to FrameLayout fails on this
        // instance.
        this.root = root;
        this.appBar = appBar;
        this.btnClearLog = btnClearLog;
        this.btnDetachBanner = btnDetachBanner;
        this.btnFfCap = btnFfCap;
        this.btnFfWindow = btnFfWindow;
        this.btnRefresh = btnRefresh;
        this.btnResetPrivacy = btnResetPrivacy;
        this.btnResetQuota = btnResetQuota;
        this.btnRun = btnRun;
        // Set from the btnRun parameter, so a click listener set through runButton is btnRun's
        // listener.
        this.runButton = btnRun;
        this.btnRunBanner = btnRunBanner;
        this.btnRunBanner320 = btnRunBanner320;
        this.btnScanOnce = btnScanOnce;
        this.bannerContainer = bannerContainer;
        this.appIdText = appIdText;
        this.bannerReadyText = bannerReadyText;
        this.bannerSlotIdText = bannerSlotIdText;
        this.buildChannelText = buildChannelText;
        this.channelNameText = channelNameText;
        this.gatewayReadyText = gatewayReadyText;
        this.privacyAgreedText = privacyAgreedText;
        this.sdkReadyText = sdkReadyText;
        this.adSimulatedText = adSimulatedText;
        this.slotIdText = slotIdText;
        this.lastResultText = lastResultText;
        this.logsText = logsText;
        this.quotaDailyCapText = quotaDailyCapText;
        this.decisionText = decisionText;
        this.quotaRemainingText = quotaRemainingText;
        this.quotaUsedText = quotaUsedText;
        this.quotaTotalText = quotaTotalText;
    }
}
