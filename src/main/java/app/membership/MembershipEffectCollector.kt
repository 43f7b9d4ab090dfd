/*
 * Renders the membership page from the UI state and the chosen plan, and carries out the view
 * model's one-off payment actions. bindState rebuilds the whole page on every call: subtitle,
 * benefits, price cards with notes and pills, channel rows and the CTA. handleEffect starts Alipay
 * or WeChat payment or shows a toast. The Alipay outcome goes straight back to the view model. The
 * WeChat result arrives later through the path that calls onWechatPayResult.
 */
package app.membership

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.alipay.AlipayPayer
import app.benefits.planBenefits
import app.media.DateUtils
import app.policy.EntitlementSource
import app.policy.PaymentChannel
import app.policy.PlanType
import app.cyravia.support.bindBenefitRows
import app.wechat.WeChatHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.commerce.MembershipFragment
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 按页面状态与当前选中档位刷新会员页：副标题、权益、三张定价卡、支付渠道与 CTA。
 */
internal fun MembershipFragment.bindState(state: UiState, selectedPlan: PlanType) {
    val entitlement = state.entitlement
    // Branch order matters: store-owner lifetime is tested before other store-owner cases, and
    // lifetime before the generic pro case, so each entitlement gets the most specific text.
    binding.subtitle.text = when {
        entitlement.source == EntitlementSource.STORE_OWNER &&
            entitlement.isLifetime() -> getString(R.string.vip_subtitle_store_member_lifetime)
        entitlement.source == EntitlementSource.STORE_OWNER -> {
            val expiresAt = entitlement.expiresAtMillis
            if (expiresAt == null) {
                getString(R.string.membership_status_pro, "")
            } else {
                // Whole days left, found by integer division by the milliseconds in a day. For
                // example, 36 hours left gives 1 day, and an expiry already in the past is clamped
                // to 0.
                val daysLeft = ((expiresAt - System.currentTimeMillis()) / 86_400_000L).coerceAtLeast(0L)
                getString(
                    R.string.vip_subtitle_store_member,
                    DateUtils.formatDate(expiresAt),
                    daysLeft.toString()
                )
            }
        }
        entitlement.isLifetime() -> getString(R.string.vip_subtitle_lifetime)
        entitlement.pro -> {
            val expiresAt = entitlement.expiresAtMillis
            if (expiresAt == null) {
                getString(R.string.membership_status_pro, "")
            } else {
                val daysLeft = ((expiresAt - System.currentTimeMillis()) / 86_400_000L).coerceAtLeast(0L)
                getString(
                    R.string.vip_subtitle_member,
                    DateUtils.formatDate(expiresAt),
                    daysLeft.toString()
                )
            }
        }
        else -> getString(R.string.vip_subtitle_free)
    }
    // 权益列表（最多 6 条），超过 6 条时显示对比入口
    val planBenefits = state.planConfig.planBenefits()
    // At most the first six benefits are shown inline, while the compare entry always shows the
    // full count.
    binding.benefitsContainer.bindBenefitRows(planBenefits.take(6), isLast = false)
    binding.compareEntry.text = getString(R.string.vip_compare_entry, planBenefits.size)
    binding.compareContainer.visibility = if (planBenefits.size > 6) View.VISIBLE else View.GONE
    // ===== 三定价卡 =====
    val monthCents = findPositiveCount(state, PlanType.MONTHLY)
    // A null price keeps the static fallback string on that card and also skips every note that
    // needs that price.
    val yearCents = findPositiveCount(state, PlanType.YEARLY)
    val lifetimeCents = findPositiveCount(state, PlanType.LIFETIME)
    binding.monthPrice.text = monthCents?.let { formatMoneyShort(it) }
        ?: getString(R.string.membership_plan_month_price)
    binding.yearPrice.text = yearCents?.let { formatMoneyShort(it) }
        ?: getString(R.string.membership_plan_year_price)
    binding.lifetimePrice.text = lifetimeCents?.let { formatMoneyShort(it) }
        ?: getString(R.string.membership_plan_lifetime_price)
    // notes：年付折合月价 + 相对月付的节省比例
    val monthNotes = buildList {
        yearCents?.let { yearly ->
            // 折合月：年付总价 / 12，折合 ≤ 0 时不显示这一行
            val monthlyEq = (yearly / 12).takeIf { it > 0 }
            monthlyEq?.let {
                add(getString(R.string.vip_price_fold_month, formatMoneyShort(it)))
            }
        }
        if (monthCents != null && yearCents != null) {
            // 月价、年价均 > 0 且年价低于 12 个月月价时才展示「省 X%」
            val save = if (monthCents > 0 && yearCents > 0 && yearCents < monthCents * 12L) {
                ((monthCents * 12L - yearCents) * 100.0 / (monthCents * 12L)).roundToInt()
            } else null
            save?.let { add(getString(R.string.vip_price_save_than_month, it)) }
        }
    }
    binding.monthNotes.text = monthNotes.joinToString("\n")
    // 终身卡 notes："一次购买" + 按终身 / 年付比换算的回本年数
    val onceNotes = buildList {
        add(getString(R.string.vip_price_once))
        // The payback line appears only when lifetime costs more than a positive yearly price,
        // which also rules out division by zero.
        if (yearCents != null && lifetimeCents != null && yearCents > 0 && lifetimeCents > yearCents) {
            // break-even 年数（保留 1 位小数展示）
            val years = (lifetimeCents * 10L / yearCents).takeIf { it > 0 }?.let {
                String.format(Locale.CHINA, "%d.%d", it / 10, it % 10)
            }
            years?.let { add(getString(R.string.vip_price_payback_years, it)) }
        }
    }
    binding.onceNotes.text = onceNotes.joinToString("\n")
    // 卡片选中态 + 角标：已开通时当前档显示「当前」、其余档显示「切换」
    val pills = listOf(
        Triple(PlanType.MONTHLY, binding.monthCard, binding.monthPillText),
        Triple(PlanType.YEARLY, binding.yearCard, binding.yearPillText),
        Triple(PlanType.LIFETIME, binding.lifetimeCard, binding.lifetimePillText)
    )
    for ((plan, card, pillText) in pills) {
        // Exactly the card matching selectedPlan is marked selected. The pill text is chosen
        // separately from the entitlement.
        card.isSelected = plan == selectedPlan
        // When the entitlement is self-sourced, pills show "current" for the owned plan and
        // "switchable" for the others. Otherwise each plan gets its fixed marketing pill.
        val style = when {
            entitlement.isSelfSourced() && entitlement.plan == plan ->
                PillStyle(R.string.vip_pill_current, R.drawable.bg_vip_pill_green, R.color.on_brand)
            entitlement.isSelfSourced() ->
                PillStyle(R.string.vip_pill_switchable, R.drawable.bg_vip_pill_neutral, R.color.mine_text_secondary)
            plan == PlanType.YEARLY -> PillStyle(R.string.vip_pill_best, R.drawable.bg_vip_pill_green, R.color.on_brand)
            plan == PlanType.LIFETIME -> PillStyle(R.string.vip_pill_lifetime, R.drawable.bg_vip_pill_gold, R.color.mine_gold_deep)
            else -> PillStyle(R.string.vip_pill_trial, R.drawable.bg_vip_pill_neutral, R.color.mine_text_secondary)
        }
        pillText.setText(style.textRes)
        pillText.setBackgroundResource(style.bgRes)
        pillText.setTextColor(ContextCompat.getColor(requireContext(), style.colorRes))
    }
    // ===== 渠道区 =====
    val isWechat = state.selectedPayChannel == PaymentChannel.WECHAT
    // Any channel other than WECHAT selects the Alipay row, so exactly one row is always selected.
    binding.wechatRow.isSelected = isWechat
    binding.wechatCheck.isSelected = isWechat
    binding.alipayRow.isSelected = !isWechat
    binding.alipayCheck.isSelected = !isWechat
    // ===== CTA =====
    // 已开通终身或正在支付时禁用
    val ctaDisabled = (entitlement.isSelfSourced() && entitlement.isLifetime()) ||
        state.paying
    binding.ctaButton.isEnabled = !ctaDisabled
    binding.ctaButton.setBackgroundResource(
        if (ctaDisabled) R.drawable.bg_vip_cta_disabled else R.drawable.bg_vip_cta
    )
    binding.ctaButton.setTextColor(
        ContextCompat.getColor(
            requireContext(),
            if (ctaDisabled) R.color.mine_text_secondary else R.color.on_brand
        )
    )
    // The label follows the same priority as the subtitle: owned lifetime, then self-sourced, then
    // any other pro, then free.
    binding.ctaButton.text = when {
        entitlement.isSelfSourced() && entitlement.isLifetime() ->
            getString(R.string.vip_cta_subscribed)
        entitlement.isSelfSourced() ->
            getString(R.string.vip_cta_renew_now)
        entitlement.pro -> getString(R.string.vip_cta_self_subscribe)
        else -> getString(R.string.membership_cta)
    }
    // Posted to the card view so the layout sync runs after this pass rather than inside it.
    binding.monthCard.post { syncPlanCardLayout() }
}

/** 微信支付回调结果码：0 成功，-2 用户取消，其余为失败。 */
internal fun MembershipFragment.onWechatPayResult(code: Int) {
    // WeChat result codes are interpreted by the view model, and this function only relays them.
    getViewModel().onWechatPayResult(code)
}

/** 处理 ViewModel 发出的一次性事件：拉起支付宝 / 微信支付，或弹出提示。 */
internal suspend fun MembershipFragment.handleEffect(effect: PaymentAction) {
    when (effect) {
        is LaunchAlipay -> {
            // The Alipay outcome is returned to the caller here and handed back to the view model
            // immediately.
            val outcome = AlipayPayer.pay(requireActivity(), effect.orderString)
            getViewModel().onAlipayResult(outcome)
        }
        is LaunchWechat -> {
            val context = requireContext()
            val params = effect.params
            val req = PayReq()
            req.appId = params.appId
            req.partnerId = params.partnerId
            req.prepayId = params.prepayId
            req.packageValue = params.packageValue
            req.nonceStr = params.nonceStr
            req.timeStamp = params.timeStamp
            req.sign = params.sign
            // A true result from sendReq only means the request reached the WeChat client. The
            // payment result comes back later through onWechatPayResult.
            if (!WeChatHelper.getApi(context).sendReq(req)) {
                Toast.makeText(requireContext(), R.string.pay_wechat_failed, Toast.LENGTH_SHORT).show()
            }
        }
        is ShowMessage -> Toast.makeText(requireContext(), effect.resId, Toast.LENGTH_SHORT).show()
    }
}
