package app.inventory

/** Reads a stocktake's type as the server sends it ("FULL" / "PARTIAL"); anything else counts as partial. */
object LedgerScopeCompanion {
    @JvmStatic
    fun fromType(type: String): LedgerScope = LedgerScope.values().firstOrNull { it.wireValue.equals(type, ignoreCase = true) } ?: LedgerScope.PARTIAL
}
