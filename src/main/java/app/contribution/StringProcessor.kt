package app.contribution

/** Receives each text a [SuspendResumeLambda] of kind 0 collects. */
fun interface StringProcessor {
    fun process(text: String)
}
