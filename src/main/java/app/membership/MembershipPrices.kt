package app.membership

import app.policy.PlanType
import com.cyrorio.cyravia.ui.commerce.MembershipFragment

/** The plan's price in cents from the screen state, or null when it has none above zero. */
internal fun findPositiveCount(state: UiState, plan: PlanType): Int? = MembershipFragment.findPositiveCount(state, plan)

/** A price in cents as yuan for the plan cards: "¥12", "¥12.5", "¥0.99". */
internal fun formatMoneyShort(cents: Int): String {
    val yuan = cents / 100
    val fen = cents % 100
    return when {
        fen == 0 -> "¥$yuan"
        fen % 10 == 0 -> "¥$yuan.${fen / 10}"
        else -> "¥$yuan.${fen.toString().padStart(2, '0')}"
    }
}
