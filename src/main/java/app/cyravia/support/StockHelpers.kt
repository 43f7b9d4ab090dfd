/*
 * Gathers independent top-level helpers: Activity intents, JSON payloads handed to
 * OperationQueue.enqueueOperation, network result mapping, shelf-life and calendar arithmetic,
 * theme and resource lookups, RecyclerView scroll save and restore, a font meta-table reader, and
 * printer-form parsing. The functions keep no state of their own. The scroll pair shares state
 * only through the anchor and consumed fields of the RequestMonitor passed in, so saveScrollState
 * has to run before restoreScrollState has anything to apply. Network calls flow through
 * requestEnvelope, which uses toResult on the envelope, and toUiError maps a failure code to an
 * ErrorKind for display.
 */
package app.cyravia.support

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.appcompat.widget.TintTypedArray
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.resources.MaterialAttributes
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope
import com.cyrorio.cyravia.databinding.ItemVipBenefitRowBinding
import com.cyrorio.cyravia.ui.inventory.ProductDetailActivity
import com.cyrorio.cyravia.ui.pricing.PriceFillActivity
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity
import app.inventory.ShelfLifeUnit
import app.inventory.ProductItem
import app.media.ListAnchor
import app.media.RequestMonitor
import app.media.WheelDate as CalendarDate
import app.auth.BizError
import app.auth.ErrorKind
import app.auth.NetworkFailure
import app.auth.Result
import app.sync.OperationQueue
import app.shared.ScanFeedback
import app.membership.Cell
import app.membership.Row
import app.print.PrinterTarget
import app.log.AppLog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Sentinel for an unset shelf-life value: defaultReminderDays treats any value at or below it as
 * not filled in.
 */
const val NO_VALUE = 0

/**
 * Large means 130% or more, so a scale of 1.3 returns true and 1.15 returns false.
 */
fun isLargeFontScale(context: Context): Boolean = context.resources.configuration.fontScale >= 1.3f

/** 把 [baseColor] 的 alpha 乘上 [alpha] 比例后，再铺到 [color] 上。 */
fun blendColorAlpha(alpha: Float, color: Int, baseColor: Int): Int {
    // Example: a baseColor alpha of 200 with alpha 0.5 rounds to 100, so the base is laid over
    // color at about 39% opacity instead of 78%.
    val scaledBase = ColorUtils.setAlphaComponent(
        baseColor,
        (Color.alpha(baseColor) * alpha).roundToInt(),
    )
    // compositeColors puts its first argument on top, so the scaled base is the foreground and
    // color is the background.
    return ColorUtils.compositeColors(scaledBase, color)
}

/** 商品详情页入口。 */
fun productDetailIntent(context: Context, productId: Long): Intent =
    Intent(context, ProductDetailActivity::class.java).putExtra("extra_product_id", productId)

/** 定价页入口；有商品范围时通过 Intent 传入。 */
fun priceFillIntent(context: Context, productIds: LongArray): Intent {
    val intent = Intent(context, PriceFillActivity::class.java)
    // An empty array adds no extra at all, so the receiving screen finds no scope key rather than
    // an empty list.
    if (productIds.isNotEmpty()) {
        intent.putExtra("scopeProductIds", productIds)
    }
    return intent
}

/** 保质期页入口，按商品定位。 */
fun shelfLifeIntent(context: Context, productId: Long): Intent =
    Intent(context, ShelfLifeActivity::class.java).putExtra("productId", productId)

/** 商品快照 JSON（商品字段 + 可选分组）。 */
fun productToJson(product: ProductEntity, groups: List<Any>?): JSONObject = JSONObject().apply {
    put("barcode", product.barcode)
    put("name", product.name)
    put("remarkName", product.remarkName)
    put("memo", product.memo)
    put("shelfLifeValue", product.shelfLifeValue)
    put("shelfLifeUnit", product.shelfLifeUnit)
    // JSONObject.put with a null value leaves the key out, so wrapping the nullable fields in
    // JSONObject.NULL keeps the key present with an explicit null.
    put("imageUrl", product.imageUrl ?: JSONObject.NULL)
    put("archived", product.archived)
    put("spec", product.spec)
    put("unit", product.unit)
    put("manufacturer", product.manufacturer)
    put("retailPriceJiao", product.retailPriceJiao ?: JSONObject.NULL)
    put("costPriceJiao", product.costPriceJiao ?: JSONObject.NULL)
    put("lowStockThreshold", product.lowStockThreshold)
    put("nearExpiryDays", product.nearExpiryDays)
    // When groups is null the key is left out entirely. An empty list still writes an empty array.
    if (groups != null) put("groups", JSONArray(groups))
}

/**
 * 在字体文件的 `meta` 表中查找 emoji 元数据段（`Emji` / `emji`），并读成 [MetadataList]；
 * 表数异常或找不到时抛 [IOException]。
 */
@Throws(IOException::class)
internal fun readFontMetadata(original: MappedByteBuffer): MetadataList {
    // Works on a duplicate so the caller's buffer keeps its own position and byte order, while
    // reads here use the font's big-endian layout.
    val buffer = original.duplicate().apply { order(ByteOrder.BIG_ENDIAN) }

    buffer.position(buffer.position() + 4) // skip sfnt version

    // The table count is an unsigned 16-bit field, so the value is masked and 0xFFFF reads as
    // 65535 rather than -1. That count then fails the cap on the next line.
    val numTables = buffer.short.toInt() and 0xffff
    if (numTables > 100) throw IOException("Cannot read metadata.")
    buffer.position(buffer.position() + 6) // skip searchRange, entrySelector, rangeShift

    var metaOffset = -1L
    // Each table record takes 16 bytes: tag, checksum, offset and length. Only the tag and the
    // unsigned offset are kept, and the loop stops at the first matching tag.
    for (i in 0 until numTables) {
        val tag = buffer.int
        buffer.position(buffer.position() + 4) // skip checkSum
        val offset = buffer.int.toLong() and 0xffffffffL
        buffer.position(buffer.position() + 4) // skip length
        if (0x6D657461 == tag) { // 'meta'
            metaOffset = offset
            break
        }
    }

    if (metaOffset != -1L) {
        // Adding (metaOffset - position) to the current position lands exactly on metaOffset, the
        // absolute start of the meta table.
        buffer.position(buffer.position() + (metaOffset - buffer.position()).toInt())
        buffer.position(buffer.position() + 12) // skip version, flags, reserved
        // The data-map count is read as unsigned 32-bit, and each map that follows is 12 bytes:
        // tag, offset and length.
        val dataMapCount = buffer.int.toLong() and 0xffffffffL
        for (i in 0 until dataMapCount) {
            val tag = buffer.int
            val offset = buffer.int.toLong() and 0xffffffffL
            buffer.int // skip length of data map
            if (0x456D6A69 == tag || 0x656D6A69 == tag) { // 'Emji' / 'emji'
                // A data map's offset counts from the start of the meta table, so metaOffset is
                // added to get the absolute position of the flatbuffer root.
                buffer.position((offset + metaOffset).toInt())
                return MetadataList.getRootAsMetadataList(buffer)
            }
        }
    }
    // This is reached both when no meta table exists and when the meta table holds no matching
    // data map.
    throw IOException("Cannot read metadata.")
}

/**
 * RecyclerView：记录第一个可见项（位置 + 扣除 paddingTop 后的顶边偏移）；停在最顶部时不记录。
 */
fun saveScrollState(rv: RecyclerView, state: RequestMonitor) {
    val lm = rv.layoutManager as? LinearLayoutManager ?: return
    val pos = lm.findFirstVisibleItemPosition()
    if (pos == RecyclerView.NO_POSITION) return
    // The offset is the item's decorated top relative to the padded edge. It is negative when the
    // item is partly scrolled off, so item 5 with its top 40px above the padding is saved as (5,
    // -40).
    val offset = lm.findViewByPosition(pos)?.let { lm.getDecoratedTop(it) - lm.paddingTop } ?: 0
    // At the very top nothing is written, and any earlier anchor stays in place.
    if (pos <= 0 && offset == 0) return
    state.anchor = ListAnchor(pos, offset)
    // A fresh anchor is marked unconsumed so that the next restoreScrollState call applies it.
    state.consumed = false
}

/** 提醒天数：-1 表示不提醒；1..3650 直接采用；其余按保质期长度取默认提醒档。 */
fun resolveShelfLifeDays(
    bind: Int,
    value: Int,
    unit: ShelfLifeUnit,
): Int? = when {
    // -1 is the explicit no-reminder choice and returns null.
    bind == -1 -> null
    // Any other value outside 1..3650, such as 0, -5 or 4000, falls through to the default picked
    // from the shelf-life length.
    bind in 1..3650 -> bind
    else -> defaultReminderDays(value, unit)
}

/** 恢复到 [saveScrollState] 记录的位置；仅在 [once] 为 true 时执行，且每个锚点只恢复一次。 */
fun restoreScrollState(rv: RecyclerView, state: RequestMonitor, once: Boolean) {
    // 每个滚动锚点只允许恢复一次
    val anchor = (state.anchor as ListAnchor?)?.takeIf { once && !state.consumed } ?: return
    // The anchor is marked consumed before the layout-manager check, so it is spent even if the
    // list no longer uses a LinearLayoutManager.
    state.consumed = true

    val lm = rv.layoutManager as? LinearLayoutManager ?: return
    // The offset is applied from the padded top, matching how saveScrollState measured it.
    lm.scrollToPositionWithOffset(anchor.position, anchor.offsetPx)
}

/** 发请求并把响应转成 [Result]；IO 异常视为网络失败，HTTP 异常转成 [BizError]。 */
suspend fun <T> requestEnvelope(block: suspend () -> ApiEnvelope<T>): Result<T> =
    try {
        // Exceptions other than IOException and HttpException, including cancellation, propagate
        // to the caller.
        block().toResult()
    } catch (e: IOException) {
        NetworkFailure
    } catch (e: HttpException) {
        // HttpException is not an IOException, so a non-2xx response always lands here with its
        // HTTP status as the code.
        BizError(e.code(), e.message())
    }

/**
 * Success needs both code 0 and non-null data. Code 0 with null data becomes BizError(0, message).
 */
fun <T> ApiEnvelope<T>.toResult(): Result<T> =
    if (code == 0 && data != null) Result.Success(data) else BizError(code, message)

/** 业务错误码 → UI 错误语义。 */
fun BizError.toUiError(): ErrorKind {
    // The network-failure value is matched before the code lookup, so its code is never consulted.
    if (this == NetworkFailure) return ErrorKind.Network
    return when (code) {
        1001 -> ErrorKind.Unauthorized
        5000, 5001 -> ErrorKind.ServerUnavailable
        1005, 2002 -> ErrorKind.Conflict
        1003, 3000, 3001, 3002 -> ErrorKind.NotFound
        1002, 4000 -> ErrorKind.Forbidden
        // Besides the listed codes, every code in 6000..6999 is also shown as a server error with
        // its message. Anything else becomes Unknown and still carries its code and message.
        5002, 5003, 5004, 5005, 5006, 5010, 5011, 5012, 5013, 5014, 5015, 5016, 2005, 2006 ->
            ErrorKind.Server(code, message)
        else -> if (code in 6000..6999) ErrorKind.Server(code, message) else ErrorKind.Unknown(code, message)
    }
}

/** 以不经拦截的方式启动挂起块；立即完成时直接返回结果，否则返回挂起标记。 */
fun <R, T> (suspend R.() -> T).invokeSuspendBlock(
    receiver: R,
    completion: Continuation<T>
): Any? = startCoroutineUninterceptedOrReturn(receiver, completion)

/** 挂起直到通道关闭，随后执行 [onClose]。 */
suspend fun ProducerScope<*>.awaitCloseChannel(onClose: () -> Unit) = awaitClose(onClose)

/**
 * Rebuilds the container from scratch each call. removeAllViews stops rows from piling up when the
 * same section is bound again.
 */
fun LinearLayout.bindBenefitRows(rows: List<Row>, isLast: Boolean) {
    removeAllViews()
    val inflater = LayoutInflater.from(context)
    // Each row is inflated without attaching, then added once by addView, so it has exactly one
    // parent.
    rows.forEachIndexed { index, row ->
        val rowView = ItemVipBenefitRowBinding.inflate(inflater, this, false)
        val divider = rowView.dividerBenefit
        val textFree = rowView.tvBenefitFree
        val labelView = rowView.tvBenefitLabel
        val textPro = rowView.tvBenefitPro

        labelView.setText(row.labelRes)
        textFree.bindStyledText(row.free, isPro = false)
        textPro.bindStyledText(row.pro, isPro = true)

        // 底部隐藏最后一根分割线
        divider.visibility = if (isLast && index == rows.lastIndex) View.GONE else View.VISIBLE

        addView(rowView.root)
    }
}

fun TextView.bindStyledText(cell: Cell, isPro: Boolean) {
    // The format overload is picked by which arguments exist. secondArg is used only when arg is
    // also non-null.
    val str = when {
        cell.arg == null -> context.getString(cell.textRes)
        cell.secondArg == null -> context.getString(cell.textRes, cell.arg)
        else -> context.getString(cell.textRes, cell.arg, cell.secondArg)
    }
    this.text = str
    // Only pro cells get styling here. Free cells keep the layout's default color and weight.
    if (isPro) {
        val primaryColor = ContextCompat.getColor(context, R.color.vip_green)
        this.setTextColor(primaryColor)
        this.setTypeface(null, Typeface.BOLD)
    }
}

/** 三个计数：总数、更新数、新增数；后两者非 0 时换色。 */
fun TextView.bindCountColors(upText: TextView, addText: TextView, current: Int, updated: Int, added: Int) {
    val view = this
    val ctx = view.context
    view.text = current.toString()

    upText.text = updated.toString()
    // Zero counts stay in the secondary text color, and any nonzero count switches to the
    // highlight color.
    upText.setTextColor(ContextCompat.getColor(ctx, if (updated == 0) R.color.text_secondary else R.color.sheet_delete))

    addText.text = added.toString()
    addText.setTextColor(ContextCompat.getColor(ctx, if (added == 0) R.color.text_secondary else R.color.toggle_green_selected))
}

/** 对视图树中每个节点回调池化容器的释放监听。 */
fun View.clearPoolingListeners() {
    callPoolingContainerOnRelease()
}

/**
 * Blank barcodes key by product name plus '#'. Others key by product id and barcode joined by ':',
 * so the two forms differ in their separator.
 */
internal fun buildScopeKey(scope: ProductItem): String =
    if (scope.item.barcode.isBlank()) "${scope.product?.name}#" else "${scope.product?.id}:${scope.item.barcode}"


/** 把日期钳到 [min, max] 区间；区间内时把日收到当月天数以内。 */
fun clampDate(date: CalendarDate, min: CalendarDate, max: CalendarDate): CalendarDate = when {
    // A date that compares at or before min returns min itself, and likewise for max, so the
    // bounds are returned unchanged.
    date.compareWith(min) <= 0 -> min
    date.compareWith(max) >= 0 -> max
    else -> CalendarDate(date.year, date.month, date.day.coerceIn(1, daysInMonth(date.year, date.month)))
}
/**
 * With no content type the text is encoded as UTF-8 and sent without a media type.
 */
fun toRequestBody(s: String, contentType: MediaType?): RequestBody {
    var mediaType = contentType
    var charset = Charsets.UTF_8
    if (mediaType != null) {
        val resolved = mediaType.charset()
        if (resolved == null) {
            // A type without a charset gets '; charset=utf-8' appended, so the header states the
            // encoding actually used. If the result fails to parse, the media type becomes null.
            mediaType = "${mediaType}; charset=utf-8".toMediaTypeOrNull()
        } else {
            // A declared charset is honored for encoding, for example ISO-8859-1 bytes for
            // 'text/plain; charset=ISO-8859-1'.
            charset = resolved
        }
    }
    val bytes = s.toByteArray(charset)
    return bytes.toRequestBody(mediaType, 0, bytes.size)
}

/** 某年某月落在 [min, max] 内的日范围。 */
fun dayRange(year: Int, month: Int, min: CalendarDate, max: CalendarDate): IntRange {
    // Only the month that equals min's month starts at min.day, and only max's month ends at
    // max.day. A month holding both gives min.day..max.day, while a month in between gives 1..its
    // length.
    val startDay = if (year == min.year && month == min.month) min.day else 1
    val endDay = if (year == max.year && month == max.month) max.day else daysInMonth(year, month)
    return startDay..endDay
}

/** 1-12 月的天数（含闰年二月）。 */
fun daysInMonth(year: Int, month: Int): Int = when (month) {
    1, 3, 5, 7, 8, 10, 12 -> 31
    4, 6, 9, 11 -> 30
    // Gregorian rule: 1900 is divisible by 100 but not 400, so it gets 28 days; 2000 is divisible
    // by 400, so it gets 29.
    2 -> if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
    else -> throw IllegalArgumentException("month out of range 1..12: $month")
}

/** 默认提醒天数：未填期限时为 15，否则按期限跨度分档。 */
internal fun defaultReminderDays(value: Int, unit: ShelfLifeUnit): Int {
    if (value <= NO_VALUE) return 15
    // Multiplying in Long keeps large values from overflowing before the comparison. Example:
    // value 2 with a unit whose days is 30 gives 60 days, which falls in the 10-day tier.
    val days = value.toLong() * unit.days
    return when {
        days >= 365 -> 45
        days >= 180 -> 30
        days >= 90 -> 20
        days >= 30 -> 10
        // Bounds are inclusive lower limits: exactly 15 days gives 5, and 14 days gives 2.
        days >= 15 -> 5
        else -> 2
    }
}

/** 组装单据批量写入 payload。 */
internal suspend fun buildBatchPayload(
    type: String,
    list: ArrayList<Pair<String, Int>>,
    nameLookup: suspend (String) -> String?,
    remark: String?,
): JSONObject {
    // Every name is looked up first, one suspend call per entry. A barcode listed twice is looked
    // up twice, and the map keeps one name for it.
    val names = list.associate { it.first to nameLookup(it.first) }
    return JSONObject().apply {
        put("type", type)
        val array = JSONArray()
        // Each pair becomes its own line in list order, so a duplicate barcode still produces
        // separate lines.
        list.forEach { (barcode, quantity) ->
            array.put(
                JSONObject().apply {
                    put("barcode", barcode)
                    put("quantity", quantity)
                    val name = names[barcode]
                    // A null or blank name leaves productName out of the line rather than sending
                    // an empty string.
                    if (name != null && name.isNotBlank()) put("productName", name)
                },
            )
        }
        put("lines", array)
        // A null or blank remark leaves the key out entirely.
        remark?.takeIf { it.isNotBlank() }?.let { put("remark", it) }
    }
}

/** 商品档案 Upsert 写入（新建时生成新的 clientOpId）。 */
internal suspend fun upsertProduct(
    opLog: OperationQueue,
    product: ProductEntity,
    forceNew: Boolean,
    groupIds: List<Any>?,
) = opLog.enqueueOperation(
    "PRODUCT_UPSERT",
    productToJson(product, groupIds),
    (if (forceNew) java.util.UUID.randomUUID().toString() else product.clientOpId)!!,
)

/** 保质期记录修改写入。 */
internal suspend fun updateShelfLifeRecord(
    opLog: OperationQueue,
    recordId: Long,
    record: StockLifeRecordEntity,
) = opLog.enqueueOperation(
    "SHELF_LIFE_UPDATE",
    JSONObject().apply {
        // Unlike shelfLifeRecordToJson, this payload carries the record id and no barcode, source
        // or handled fields.
        put("id", recordId)
        record.productionDate?.let { put("productionDate", formatDate(it)) }
        put("expireDate", formatDate(record.expireDate))
        put("shelfLifeValue", record.shelfLifeValue)
        put("shelfLifeUnit", record.shelfLifeUnit)
        put("quantity", record.quantity)
        put("batchNo", record.batchNo)
    },
    null,
)

/** 保质期记录 JSON。 */
fun shelfLifeRecordToJson(record: StockLifeRecordEntity): JSONObject = JSONObject().apply {
    put("barcode", record.barcode)
    record.productionDate?.let { put("productionDate", formatDate(it)) }
    put("expireDate", formatDate(record.expireDate))
    put("shelfLifeValue", record.shelfLifeValue)
    put("shelfLifeUnit", record.shelfLifeUnit)
    // The source is upper-cased on the way out, so 'scan' is sent as 'SCAN'.
    put("source", record.source.uppercase())
    put("quantity", record.quantity)
    put("batchNo", record.batchNo)
    // handled is derived from whether handledAt is set. Reason and note are sent only for handled
    // records, and only when present.
    if (record.handledAt != null) {
        put("handled", true)
        record.handledReason?.let { put("handledReason", it) }
        record.handledNote?.let { put("handledNote", it) }
    } else put("handled", false)
}

/** 毫秒时间戳按本地时区格式化为 `yyyy-MM-dd`。 */
fun formatDate(millis: Long): String {
    // Calendar.getInstance uses the default time zone, so the same millis can format to different
    // days on devices in different zones.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    return String.format(
        "%04d-%02d-%02d",
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
    )
}

fun resolveThemeColor(attrId: Int, anchor: View): Int {
    val context = anchor.context
    // Throws when the theme lacks the attribute, and the view's class name is passed in for that
    // error.
    val typedValue = MaterialAttributes.resolveTypedValueOrThrow(anchor.context, attrId, anchor.javaClass.canonicalName)
    // A resource reference is loaded as a color. Without one, the attribute held the color inline
    // in data.
    return if (typedValue.resourceId != Context.MODE_PRIVATE) {
        ContextCompat.getColor(context, typedValue.resourceId)
    } else {
        typedValue.data
    }
}
/**
 * Same resolution as resolveThemeColor, but a missing attribute yields fallback instead of
 * throwing.
 */
fun Context.resolveColorOr(attrId: Int, fallback: Int): Int =
    MaterialAttributes.resolve(this, attrId)?.let { typedValue ->
        if (typedValue.resourceId != Context.MODE_PRIVATE) {
            ContextCompat.getColor(this, typedValue.resourceId)
        } else {
            typedValue.data
        }
    } ?: fallback

/** 解析 [TypedArray] 取色：优先按资源 ID 加载，加载不出来再回落 [TypedArray.getColorStateList]。 */
fun resolveColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        val resId = array.getResourceId(index, Context.MODE_PRIVATE)
        if (resId != Context.MODE_PRIVATE) {
            // A non-null result from AppCompatResources wins. A null result falls through to the
            // array's own lookup.
            AppCompatResources.getColorStateList(context, resId)?.let { return it }
        }
    }
    return array.getColorStateList(index)
}
/**
 * Same order as resolveColorStateList, for AppCompat's TintTypedArray.
 */
internal fun Context.resolveColorStateListFrom(a: TintTypedArray, index: Int): ColorStateList? {
    if (a.hasValue(index)) {
        val resId = a.getResourceId(index, Context.MODE_PRIVATE)
        if (resId != Context.MODE_PRIVATE) {
            AppCompatResources.getColorStateList(this, resId)?.let { return it }
        }
    }
    return a.getColorStateList(index)
}

/** 把资源 ID 转成可读名；非包内资源 ID 或找不到时回落为数字。 */
fun resourceNameOf(context: Context, resId: Int): String {
    // IDs at or below 0xFFFFFF have a zero package byte, so they are printed as numbers without a
    // lookup. 0x7F010001, for example, is looked up by name.
    if (resId <= 0xFFFFFF) return resId.toString()
    return try {
        context.resources.getResourceName(resId)
    } catch (e: Resources.NotFoundException) {
        resId.toString()
    }
}

fun loadDrawable(context: Context, resId: Int): Drawable? {
    // Goes through AppCompat's shared resource manager rather than Resources directly.
    return ResourceManagerInternal.get().getDrawable(context, resId)
}

fun resolveDrawable(context: Context, a: TypedArray, index: Int): Drawable? {
    if (a.hasValue(index)) {
        val resId = a.getResourceId(index, Context.MODE_PRIVATE)
        if (resId != Context.MODE_PRIVATE) {
            // As with colors, a null load falls back to the TypedArray's own drawable.
            loadDrawable(context, resId)?.let { return it }
        }
    }
    return a.getDrawable(index)
}

/** 执行挂起块；IO 或 HTTP 异常时记日志并返回 [fallback]，取消照常抛出。 */
internal suspend fun <T> runAndLogSuspend(fallback: T, block: suspend () -> T): T {
    return try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        AppLog.w()
        fallback
    } catch (e: HttpException) {
        // Only the HTTP failure logs its status and message. Other exception types propagate.
        AppLog.w(e.code(), e.message())
        fallback
    }
}
/** 返回经拦截器包装后的 Continuation（没有拦截器时为自身）。 */
fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> {
    return intercepted()
}

fun Int.isLightColor(): Boolean {
    // Fully transparent always counts as not light.
    if (this == Color.TRANSPARENT) return false
    // Luminance runs from 0 to 1: white at 1.0 is light, black at 0 is not.
    return ColorUtils.calculateLuminance(this) > 0.5
}

/** 输入框是否设置了输入类型（非 `TYPE_NULL`）。 */
fun EditText.hasInputType(): Boolean = inputType != InputType.TYPE_NULL

/** 从输入框读取打印机主机与端口（端口留空为 9100）；非法时 Toast 并返回 null。 */
fun parsePrinterTarget(context: Context, binding: ScanFeedback, selected: Ref.IntRef): PrinterTarget? {
    val host = (binding.hostInput as EditText).text?.toString()?.trim().orEmpty()
    if (host.isEmpty()) {
        Toast.makeText(context, R.string.print_need_host, Toast.LENGTH_SHORT).show()
        return null
    }
    // An empty port field gives 9100. Text that is not a whole number, like 'abc', also becomes
    // null and defaults to 9100.
    val port = (binding.portInput as EditText).text?.toString()?.trim().orEmpty().toIntOrNull()
        ?: 9100
    // Only parsed numbers outside 1..65535, such as 0 or 70000, are rejected with a toast.
    if (port !in 1..65535) {
        Toast.makeText(context, R.string.print_invalid_port, Toast.LENGTH_SHORT).show()
        return null
    }
    // The third field carries the same selection that applyUnitToggleStyle reads.
    return PrinterTarget(host, port, selected.element)
}

/** 把单位切换器的双态背景+文字色应用到两个 [TextView]。 */
fun applyUnitToggleStyle(context: Context, binding: ScanFeedback, selected: Ref.IntRef) {
    val barcode = binding.unitLeft as TextView
    // The two views always show opposite states: whichever side is selected gets its selected
    // background and the on-brand text color.
    val checked = selected.element == 32
    val inv = binding.unitRight as TextView
    barcode.setBackgroundResource(if (checked) R.drawable.bg_unit_left_selected else R.drawable.bg_unit_left_base)
    inv.setBackgroundResource(if (checked) R.drawable.bg_unit_right_base else R.drawable.bg_unit_right_selected)
    barcode.setTextColor(context.getColor(if (checked) R.color.on_brand else R.color.text_secondary))
    inv.setTextColor(context.getColor(if (checked) R.color.text_secondary else R.color.on_brand))
}

/** [shelfLifeIntent] under the name the shelf-life list rows open it by. */
fun newShelfLifeIntent(context: Context, productId: Long): Intent = shelfLifeIntent(context, productId)

/** [productDetailIntent] under the name the price advice rows open it by. */
fun newIntent(context: Context, productId: Long): Intent = productDetailIntent(context, productId)
