package app.shelflife

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Run before the next draw of the chart period tabs: moves and sizes [indicator] under the
 * [index]-th tab button of [tabs] (hidden when index is -1), animated when [animate].
 */
class PeriodIndicatorUpdater(
    @Suppress("UNUSED_PARAMETER") host: View,
    private val tabs: ViewGroup,
    private val indicator: View,
    private val index: Int,
    private val animate: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {

    override fun run() {
        val buttons = ArrayList<TextView>()
        collectButtons(tabs, buttons)
        val target = buttons.getOrNull(index)
        if (target == null) {
            indicator.visibility = View.INVISIBLE
            return
        }
        indicator.visibility = View.VISIBLE
        // The buttons may sit in a row inside tabs, so their x is taken relative to tabs.
        var x = 0f
        var v: View = target
        while (v !== tabs) {
            x += v.x
            v = v.parent as? View ?: break
        }
        val params = indicator.layoutParams
        if (params.width != target.width) {
            params.width = target.width
            indicator.layoutParams = params
        }
        if (animate) indicator.animate().translationX(x).setDuration(200).start() else indicator.translationX = x
    }

    private fun collectButtons(group: ViewGroup, out: MutableList<TextView>) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is TextView -> out.add(child)
                is ViewGroup -> collectButtons(child, out)
            }
        }
    }
}
