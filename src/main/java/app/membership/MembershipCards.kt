/*
 * Gives the membership screen binding's views the names that its state-binding code reads them by,
 * and evens out the heights of the three plan cards. syncPlanCardLayout does nothing while there
 * is no binding. Otherwise it resets each card's minimum height to zero, takes the tallest
 * measured height and applies it to all three cards, so it has to run after a layout pass has
 * given the cards real heights.
 */
package app.membership

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import binding2.MembershipBinding
import com.cyrorio.cyravia.ui.commerce.MembershipFragment

// The membership screen's views under the names the state binding reads them by.
internal val MembershipBinding.subtitle: TextView get() = tvVipSubtitle
internal val MembershipBinding.benefitsContainer: LinearLayout get() = vipShortRows
internal val MembershipBinding.compareEntry: TextView get() = tvVipCompareEntry
internal val MembershipBinding.compareContainer: LinearLayout get() = rowVipCompare
internal val MembershipBinding.monthPrice: TextView get() = tvPlanMonthPrice
internal val MembershipBinding.yearPrice: TextView get() = tvPlanYearPrice
internal val MembershipBinding.lifetimePrice: TextView get() = tvPlanLifetimePrice
/** The yearly card's notes (its monthly equivalent and saving against monthly). */
internal val MembershipBinding.monthNotes: TextView get() = tvPlanYearDesc
internal val MembershipBinding.onceNotes: TextView get() = tvPlanLifetimeDesc
internal val MembershipBinding.monthCard: LinearLayout get() = planMonth
internal val MembershipBinding.yearCard: LinearLayout get() = planYear
internal val MembershipBinding.lifetimeCard: LinearLayout get() = planLifetime
internal val MembershipBinding.monthPillText: TextView get() = tvPlanMonthPill
internal val MembershipBinding.yearPillText: TextView get() = tvPlanYearPill
internal val MembershipBinding.lifetimePillText: TextView get() = tvPlanLifetimePill
internal val MembershipBinding.wechatRow: LinearLayout get() = payOptionWechat
internal val MembershipBinding.wechatCheck: ImageView get() = ivPayWechatCheck
internal val MembershipBinding.alipayRow: LinearLayout get() = payOptionAlipay
internal val MembershipBinding.alipayCheck: ImageView get() = ivPayAlipayCheck
internal val MembershipBinding.ctaButton: TextView get() = btnVipCta

/** Gives the three plan cards the height of the tallest, once their texts are laid out. */
internal fun MembershipFragment.syncPlanCardLayout() {
    val b = binding ?: return
    val cards = listOf(b.planMonth, b.planYear, b.planLifetime)
    // Setting minimumHeight does not change height until the next layout pass, so the tallest
    // value comes from the heights the cards had when this was called.
    cards.forEach { it.minimumHeight = 0 }
    // Heights of 200, 260 and 240 give a tallest of 260, and all three cards get a minimumHeight
    // of 260.
    val tallest = cards.maxOf { it.height }
    cards.forEach { it.minimumHeight = tallest }
}
