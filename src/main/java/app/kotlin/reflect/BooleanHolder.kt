package app.kotlin.reflect

/** A mutable boolean shared with a callback (Kotlin's Ref.BooleanRef): Java reads element, Kotlin value. */
class BooleanHolder {
    @JvmField var element: Boolean = false

    var value: Boolean
        get() = element
        set(v) { element = v }
}
