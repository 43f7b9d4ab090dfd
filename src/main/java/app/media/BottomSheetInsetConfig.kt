package app.media

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet's window-insets state as its insets listener (app.shared.TaggedHolder.applyWindowInsets)
 * keeps it; Material's BottomSheetBehavior holds these privately. o, p and q pad the sheet's bottom, left and
 * right by the system bars, s, t and u take the left, right and top insets as margins; w, v and m keep the last
 * top, bottom and gesture insets, and I() applies them to the sheet's peek height.
 */
class BottomSheetInsetConfig(@JvmField val sheet: BottomSheetBehavior<*>, @JvmField val updateGestureInset: Boolean) {
    @JvmField var o = false
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var s = false
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var w = 0
    @JvmField var v = 0
    @JvmField var m = 0
    private val peekHeight = sheet.peekHeight

    /** Above the gesture inset when the bottom isn't padded, else raised by the bottom inset. */
    fun I() {
        if (peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO) return
        sheet.setPeekHeight(if (!o && m > 0) maxOf(peekHeight, m) else peekHeight + v)
    }
}
