package app.repository

/** A scan the plan refuses because the product (SKU) limit [code] is reached; the screen shows the limit dialog. */
class ScanRejectedException(@JvmField val code: Int) : Exception("product limit $code reached")
