/*
 * Builds a coroutine body that fetches a product remotely only when its local record lacks both a
 * name and a remark name.
 */
package app.stocktake2

import kotlinx.coroutines.CoroutineScope

// 本地已有名称或备注时不再查询；结束时总会移除进行中的记录
internal fun ProductLookup.fetchIfIncomplete(key: String): suspend CoroutineScope.() -> Unit = {
    try {
        data.findProductWithGroups(key)
            ?.takeIf {
                it.name.isNotBlank() ||
                    it.remarkName.isNotBlank()
            }
            ?: lookupProduct(key)
    } finally {
        jobs.remove(key)
    }
}
