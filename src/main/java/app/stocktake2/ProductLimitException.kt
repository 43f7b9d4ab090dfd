package app.stocktake2

/** Thrown when a new product would go past the plan's product count limit ([limit] products). */
class ProductLimitException(val limit: Int) : IllegalStateException("商品数量已达上限（$limit）")
