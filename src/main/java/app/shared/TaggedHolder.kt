/*
 * Packs many unrelated helpers into one object: the integer kind picks the role, and the primary
 * and secondary slots hold that role's state, filled by the matching constructor. Each method
 * casts the slots to the types its own role needs, so calling it on a holder built for another
 * role throws ClassCastException; onSuccess, onFailure and toString branch on kind directly. The
 * kind-8 role is a polynomial over a ModulusField, with coefficients stored highest degree first
 * and leading zeros stripped; add, subtract, multiply and scale build new holders from it, and
 * alias evaluates it. Other roles forward observers to the main thread, set view margins and
 * padding from insets, query work tags, gate and record batches, and close a camera once its
 * sessions finish.
 */
package app.shared

import app.media.BottomSheetInsetConfig
import app.scan.ArchiveFillCallback as SortOption
import app.scan.BarcodeScanCallback as TriggerKey
import app.shelflife.DeferredActionRunner as TriggerInfo
import app.stocktake2.BatchLimitException
import app.stocktake2.BatchUnlockChecker as ShelfLifeBatchPolicy
import app.account2.StockRepository as BatchRepository
import app.account2.RecordBatchBlock
import androidx.camera.core.impl.CameraStateRegistry
import app.inventory.Observable
import app.inventory.Observer
import app.inventory.ObserverWrapper
import app.hilt.util.CameraUtils
import app.barcode.Pdf417Field as ModulusField
import camera.CameraController
import camera.CaptureSession
import camera.StateOrdinals
import futures.ResultCallback
import insets.CompatInsets
import insets.InsetsListener
import layout.InitialPadding
import layout.LayoutUtils
import logging.Logger
import app.inventory.ShelfLifeUnit as BatchSource
import observers.StateObserver
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import signals.InvalidationSignal
import androidx.camera.core.CameraState
import storage.SqlQuery
import java.util.concurrent.Executor
import java.util.concurrent.CancellationException
import android.animation.Animator
import android.animation.AnimatorSet
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.F_2
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.withContext

class TaggedHolder : Observable, ResultCallback, InsetsListener {
    /**
     * Role selector, fixed by most constructors; the generic constructors and constructor(state)
     * take it from the caller.
     */
    @JvmField
    var kind: Int = 0
    /**
     * First state slot, whose type depends on kind; every method casts it without checking.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second state slot; for kind 8 it holds the normalized coefficient array that every
     * polynomial method reads.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores tag in secondary and cache in primary, the reverse of the argument order, with the
     * kind supplied by the caller.
     */
    constructor(tag: Any?, kind: Int, cache: Any?) {
        this.kind = kind
        secondary = tag
        primary = cache
    }

    /**
     * Generic constructor that keeps both slots in argument order and takes the caller's kind.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 18: the repository and batch policy that awaitReady and recordBatch read.
     */
    constructor(repository: BatchRepository?, shelfLifeBatchPolicy: ShelfLifeBatchPolicy) {
        kind = 18
        primary = repository
        secondary = shelfLifeBatchPolicy
    }

    /**
     * Kind 8 polynomial; an empty array is rejected with IllegalArgumentException, so every
     * instance has at least one coefficient.
     */
    constructor(field: ModulusField?, coefficients: IntArray) {
        kind = 8
        if (coefficients.size == 0) {
            throw IllegalArgumentException()
        }
        primary = field
        val coefficientsLength = coefficients.size
        // Example: [0, 0, 3, 5] stops at firstNonZero = 2 and keeps [3, 5], i.e. 3x + 5; [0, 0]
        // runs off the end and becomes [0].
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            var firstNonZero = 1
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == coefficientsLength) {
                secondary = intArrayOf(0)
            } else {
                secondary = IntArray(coefficientsLength - firstNonZero)
                coefficients.copyInto(
                    destination = secondary as IntArray,
                    destinationOffset = 0,
                    startIndex = firstNonZero,
                    endIndex = coefficientsLength
                )
            }
        } else {
            // An already normalized array is stored by reference, so later writes to the caller's
            // array show through.
            secondary = coefficients
        }
    }

    /**
     * Kind 0: keeps the database and its work-tag DAO; a null database leaves both slots null.
     */
    constructor(database: WorkDatabase_Impl?) {
        kind = 0
        primary = database
        secondary = database?.workTagDao()
    }

    /**
     * Kind 1: snapshots the views and their current top margins, so shiftTopMargins always offsets
     * from these originals; a view without MarginLayoutParams makes construction throw.
     */
    constructor(order: List<View>) {
        kind = 1
        // Copying the list keeps later changes to the caller's list from changing which views get
        // shifted.
        val views = order.toList()
        this.primary = views
        val initialTops = LinkedHashMap<View, Int>()
        for (view in views) {
            initialTops[view] = marginParams(view).topMargin
        }
        this.secondary = initialTops
    }

    constructor(
        logoView: LinearLayout?,
        title: TextView?,
        input: EditText?,
        optionsList: RecyclerView?,
        detail: TextView?
    ) {
        // Kind 13: of the five views, only input and detail are stored.
        kind = 13
        primary = input
        secondary = detail
    }

    /**
     * Kind 16: pairs the registry with a new F_2 that is handed a CLOSED CameraState through k
     * during construction.
     */
    constructor(container: CameraStateRegistry?) {
        kind = 16
        primary = container
        secondary = F_2<Any?>()
        (secondary as F_2<Any?>).k(CameraState.create(CameraState.Type.CLOSED))
    }

    /**
     * The state doubles as kind: 6 gets two SparseIntArrays (clear2 empties the first), 17 leaves
     * both slots null, and any other value gets the F_2 and the observer map that addListener and
     * removeListener use.
     */
    constructor(state: Int) {
        kind = state
        when (state) {
            6 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            17 -> {
            }
            else -> {
                primary = F_2<Any?>()
                secondary = HashMap<Observer, ObserverWrapper>()
            }
        }
    }

    /**
     * Kind 7: the table names and the invalidation signal.
     */
    constructor(tables: Array<String>, signal: InvalidationSignal?) {
        kind = 7
        secondary = signal
        primary = tables
    }

    /**
     * Kind 3 with a view Animation in primary; secondary stays null.
     */
    constructor(enter: Animation?) {
        kind = 3
        this.primary = enter
        secondary = null
    }

    /**
     * Kind 3 variant that wraps the Animator in a new AnimatorSet and leaves primary null, so a
     * kind-3 holder built here carries one of the two.
     */
    constructor(motion: Animator?) {
        kind = 3
        this.primary = null
        secondary = AnimatorSet()
        (secondary as AnimatorSet).play(motion)
    }

    /**
     * Kind 10 gradient: colors and stops are unboxed into parallel arrays sized by the color list;
     * a null entry throws NullPointerException, and a stops list shorter than the colors throws
     * IndexOutOfBoundsException.
     */
    constructor(startColors: ArrayList<Int?>, startStops: ArrayList<Float?>) {
        kind = 10
        val startLength = startColors.size
        primary = IntArray(startLength)
        secondary = FloatArray(startLength)
        for (i in 0..<startLength) {
            (primary as IntArray)[i] = (startColors[i])!!.toInt()
            (secondary as FloatArray)[i] = (startStops[i])!!.toFloat()
        }
    }

    /**
     * Two-stop form, with stops at 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 10
        this.primary = intArrayOf(startColor, endColor)
        this.secondary = floatArrayOf(0f, 1f)
    }

    /**
     * Three-stop form, with the middle color placed at 0.5.
     */
    constructor(startColor: Int, midColor: Int, endColor: Int) {
        kind = 10
        this.primary = intArrayOf(startColor, midColor, endColor)
        this.secondary = floatArrayOf(0f, 0.5f, 1f)
    }

    /**
     * Kind 5: keeps triggerInfo in primary and triggerKey in secondary.
     */
    constructor(triggerInfo: TriggerInfo?, triggerKey: TriggerKey?, sort: SortOption?) {
        kind = 5
        this.primary = triggerInfo
        secondary = triggerKey
    }

    private fun ignoreFailure(throwable: Throwable?) {}

    override fun addListener(executor: Executor, listener: Observer) {
        // The observer map is both the lock and the registry, so adds and removes for the same
        // listener run one at a time.
        synchronized(secondary as HashMap<*, *>) {
            val existing = (secondary as HashMap<Any, Any>).get(listener)
            // Adding a listener again replaces its wrapper; the old wrapper is marked inactive at
            // once, before its removal from F_2 runs later on the main thread.
            if (existing != null) {
                existing as ObserverWrapper
                existing.active.set(false)
            }
            val startedListener = ObserverWrapper(executor, listener as StateObserver)
            (secondary as HashMap<Any, Any>).put(listener, startedListener)
            // Calls on F_2 are posted to the main-thread executor; removing the old wrapper and
            // registering the new one happen in one task, in that order.
            CameraUtils.mainThreadExecutor().execute { (primary as F_2<Any?>).run { if (existing != null) removeObserver(existing as ObserverWrapper); observeForever(startedListener) } }
        }
    }

    /**
     * An unknown listener is ignored; a known one is deactivated under the lock and then detached
     * from F_2 on the main thread.
     */
    override fun removeListener(listener: Observer) {
        synchronized(secondary as HashMap<*, *>) {
            val startedListener =
                (secondary as HashMap<Any, Any>).remove(listener) as ObserverWrapper?
            if (startedListener != null) {
                startedListener.active.set(false)
                CameraUtils.mainThreadExecutor().execute { (primary as F_2<Any?>).removeObserver(startedListener) }
            }
        }
    }

    fun add(other: TaggedHolder): TaggedHolder {
        val field = primary as ModulusField
        if (field != other.primary as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        // A zero operand returns the other holder itself, not a copy.
        if (this.isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }

        var smallerCoefficients = secondary as IntArray
        var largerCoefficients = other.secondary as IntArray
        // Swap so largerCoefficients is the longer array; because arrays run highest degree first,
        // the shorter array lines up with the tail of the longer one.
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp = smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }
        val sumDiff = IntArray(largerCoefficients.size)
        val lengthDiff = largerCoefficients.size - smallerCoefficients.size
        // Example: [1, 2, 3] + [4, 5] gives lengthDiff 1, copies the 1, then combines 2 with 4 and
        // 3 with 5 through field.add.
        largerCoefficients.copyInto(sumDiff, 0, 0, lengthDiff)
        for (i in lengthDiff..<largerCoefficients.size) {
            sumDiff[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i])
        }
        // Rebuilding through the constructor strips leading zeros when the top terms cancel.
        return TaggedHolder(field, sumDiff)
    }

    /**
     * Returns true at once when batchLimit is zero or less; otherwise only a code not yet recorded
     * for the item is passed to the policy's enforce, and its result is returned.
     */
    suspend fun awaitReady(itemId: Long, batchId: Long, code: String?): Any? {
        if ((secondary as ShelfLifeBatchPolicy).batchLimit() <= 0) {
            return true
        }
        val repository = primary as BatchRepository
        val recorded = repository.isRecorded(itemId, code)
        if (!recorded) {
            val policy = secondary as ShelfLifeBatchPolicy
            return policy.enforce(batchId)
        }
        return true
    }

    /**
     * Sets each view's top margin to its snapshot plus inset, so two calls with 24 leave original
     * + 24, not + 48; layoutParams is reassigned only when the margin changes, since that
     * assignment requests a new layout.
     */
    fun shiftTopMargins(inset: Int) {
        for (view in primary as List<View>) {
            val params = marginParams(view)
            val target = (secondary as Map<View, Int>).getValue(view) + inset
            if (params.topMargin != target) {
                params.topMargin = target
                view.layoutParams = params
            }
        }
    }

    /**
     * Evaluates the polynomial at the point weapons with Horner's rule in the field; 0 and 1 take
     * shortcuts.
     */
    fun alias(weapons: Int): Int {
        val characterSplit = primary as ModulusField
        val fallback = secondary as IntArray
        if (weapons == 0) {
            // Just return the x^0 coefficient
            return coefficientAt(0)
        }
        if (weapons == 1) {
            // Just the sum of the coefficients
            var count = 0
            for (i in fallback) {
                count = characterSplit.add(count, i)
            }
            return count
        }
        // Example over [2, 3] at 4: result starts at 2, then becomes add(multiply(4, 2), 3).
        var result = fallback[0]
        val length = fallback.size
        for (i in 1..<length) {
            result =
                characterSplit.add(
                    characterSplit.multiply(weapons, result),
                    (fallback)[i]
                )
        }
        return result
    }

    /**
     * Coefficients are stored highest degree first, so degree 0 reads the last element; a degree
     * outside 0..degree() throws ArrayIndexOutOfBoundsException.
     */
    fun coefficientAt(degree: Int): Int {
        return (secondary as IntArray)[(secondary as IntArray).size - 1 - degree]
    }

    /**
     * Recomputes padding from the initial padding plus the current insets on every call, so
     * repeated inset dispatches do not pile up; the insets are returned unchanged on every path.
     */
    override fun applyWindowInsets(view: View, value: CompatInsets): CompatInsets {
        val config = primary as BottomSheetInsetConfig
        val initialPadding = secondary as InitialPadding
        val start = initialPadding.start
        val end = initialPadding.end
        val bottom = initialPadding.bottom
        val impl = value.impl
        val systemBars = impl.getInsets(7)
        val gestures = impl.getInsets(32)
        val behavior = config
        val insetTop = systemBars.top
        val insetRight = systemBars.right
        val insetLeft = systemBars.left
        // The top system-bar inset is written to the config on every call.
        behavior.w = insetTop
        val isRtl = LayoutUtils.isRtl(view)
        // Each padding side keeps its current value unless its flag on the config selects an
        // inset-based value.
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val padBottom = behavior.o
        if (padBottom) {
            val insetBottom = value.systemWindowInsetBottom()
            behavior.v = insetBottom
            paddingBottom = insetBottom + bottom
        }
        if (behavior.p) {
            // Start and end map to physical sides by layout direction: with start 16, end 8 and a
            // left inset of 0, LTR gives left padding 16 and RTL gives 8.
            paddingLeft = (if (isRtl) end else start) + insetLeft
        }
        if (behavior.q) {
            paddingRight = (if (!isRtl) end else start) + insetRight
        }
        // The view must have MarginLayoutParams; other params throw ClassCastException here.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (behavior.s && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            changed = true
        }
        if (behavior.t && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            changed = true
        }
        if (behavior.u && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top
            changed = true
        }
        // layoutParams is assigned once, and only when at least one margin changed.
        if (changed) {
            view.layoutParams = layoutParams
        }
        // Top padding keeps its current value.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val updateGestureInset = config.updateGestureInset
        if (updateGestureInset) {
            behavior.m = gestures.bottom
        }
        // I() runs only when the bottom padding or the gesture inset was updated.
        if (!padBottom && !updateGestureInset) {
            return value
        }
        behavior.I()
        return value
    }

    /**
     * Valid because the constructor strips leading zeros; the zero polynomial [0] has degree 0.
     */
    fun degree(): Int {
        return (secondary as IntArray).size - 1
    }

    fun getTagsForWorkSpec(id: String?): ArrayList<String?> {
        val _rwlock = primary as WorkDatabase_Impl
        val _statement = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id is bound as SQL NULL, and work_spec_id = NULL is never true in SQL, so the
        // result is then empty.
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        // Asserts that no suspending transaction is open before running the blocking query.
        _rwlock.assertNotSuspendingTransaction()
        val _cursor = QueryHelper.query(_rwlock, _statement, false)
        // The finally block closes the cursor and releases the statement even when reading a row
        // throws.
        try {
            // DISTINCT yields each tag once; the list is presized to the row count, and a NULL tag
            // becomes a null entry.
            val _result = ArrayList<String?>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = if (_cursor.isNull(0)) null else _cursor.getString(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Empties the first SparseIntArray of a kind-6 holder and leaves the second as it is.
     */
    fun clear2() {
        (primary as SparseIntArray).clear()
    }

    suspend fun recordBatch(
        itemId: Long,
        batchId: Long,
        code: String?,
        expiry: Long?,
        quantity: Long,
        unit: Int,
        source: BatchSource?,
        label: String?,
        flags: Int,
        note: String?
    ): Any? {
        // The allowance for batchId decides the path: zero or less accepts without reserving,
        // otherwise store.reserve decides.
        val policy = secondary as ShelfLifeBatchPolicy
        val allowance = policy.allowanceFor(batchId)
        val accepted = if (allowance <= 0) {
            true
        } else {
            policy.store.reserve(itemId, batchId, code, expiry, quantity, unit, source, allowance)
        }
        // A refused reservation throws BatchLimitException carrying the policy's batch limit,
        // before anything is recorded.
        if (!accepted) {
            throw BatchLimitException((secondary as ShelfLifeBatchPolicy).batchLimit())
        }
        val repository = primary as BatchRepository
        // RecordBatchBlock writes the record on the repository's dispatcher, and its result is
        // returned.
        return withContext(
            repository.dispatcher,
            RecordBatchBlock(flags, note, expiry, quantity, repository, itemId, code, batchId, unit, source, label, null)
        )
    }

    /**
     * Checking only the first element is enough, because normalization leaves a leading zero only
     * in [0].
     */
    fun isZero(): Boolean {
        return (secondary as IntArray)[0] == 0
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 4: the delivered SurfaceOutput goes to the SurfaceProcessor held in secondary.
            4 -> {
                val output = result as SurfaceOutput
                (secondary as SurfaceProcessor).onOutputSurface(output)
            }
            else -> {
                // Other kinds treat primary as a CaptureSession that just closed and secondary as
                // its controller.
                val controller = secondary as CameraController
                controller.closingSessions.remove(primary as CaptureSession?)
                val state = StateOrdinals.indexOf(controller.state)
                // State ordinals 1 and 4 go straight to the close check; 5, and 6 with a nonzero
                // errorCode, log first and then check; every other state returns without closing.
                if (state != 1 && state != 4) {
                    if (state != 5 && (state != 6 || controller.errorCode == 0)) {
                        return
                    }
                    controller.debugLog(
                        "Camera reopen required. Checking if the current camera can be closed safely.",
                        null
                    )
                }
                // The device closes only after the last closing session reports, and the field is
                // nulled so a later report finds nothing to close.
                if (controller.closingSessions.isEmpty()) {
                    if (controller.cameraDevice != null) {
                        controller.debugLog("closing camera", null)
                        controller.cameraDevice!!.close()
                        controller.cameraDevice = null
                    }
                }
            }
        }
    }

    /**
     * Multiplies each coefficient by scalar in the field; 0 returns the field's zero and 1 returns
     * this same instance.
     */
    fun scale(scalar: Int): TaggedHolder {
        val fallback = secondary as IntArray
        val characterSplit = primary as ModulusField
        if (scalar == 0) {
            return characterSplit.zero
        }
        if (scalar == 1) {
            return this
        }

        val size = fallback.size
        val product = IntArray(size)
        for (i in 0..<size) {
            product[i] = characterSplit.multiply(fallback[i], scalar)
        }
        return TaggedHolder(characterSplit, product)
    }

    /**
     * Schoolbook product: term i of this times term j of other accumulates into index i + j,
     * giving alimit + blimit - 1 coefficients.
     */
    fun multiply(other: TaggedHolder): TaggedHolder {
        val field = primary as ModulusField
        if (field != other.primary as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (this.isZero() || other.isZero()) {
            return field.zero
        }
        val aCoefficients = secondary as IntArray
        val alimit = aCoefficients.size
        val bCoefficients = other.secondary as IntArray
        val blimit = bCoefficients.size
        // Example: [1, 1] times [1, 1] fills product[0] once, product[1] twice and product[2]
        // once, summing through field.add.
        val product = IntArray(alimit + blimit - 1)
        for (i in 0..<alimit) {
            val aCoeff = aCoefficients[i]
            for (j in 0..<blimit) {
                product[i + j] = field.add(product[i + j], field.multiply(aCoeff, bCoefficients[j]))
            }
        }
        return TaggedHolder(field, product)
    }

    /**
     * Adds the negation of other; a zero other returns this instance unchanged.
     */
    fun subtract(other: TaggedHolder): TaggedHolder {
        if ((primary as ModulusField) != other.primary as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        val field = other.primary as ModulusField
        val otherCoefficients = other.secondary as IntArray
        val negativeOtherLength = otherCoefficients.size
        val negativeOther = IntArray(negativeOtherLength)
        // For example, 5 becomes 924, and 0 stays 0 because the remainder folds 929 back to 0.
        for (i in 0..<negativeOtherLength) {
            val coefficient = otherCoefficients[i]
            // Negation modulo 929
            negativeOther[i] = (929 - coefficient) % 929
        }
        return this.add(TaggedHolder(field, negativeOther))
    }

    override fun toString(): String {
        // Every kind except 8 falls back to Object.toString.
        if (kind != 8) {
            return super.toString()
        }
        val result = StringBuilder(degree() * 8)
        // Terms run from the highest degree down and zeros are skipped: [3, 0, 1] prints 3x^2 + 1,
        // and the zero polynomial prints an empty string.
        for (degree in degree() downTo 0) {
            var coefficient = this.coefficientAt(degree)
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ")
                    coefficient = -coefficient
                } else {
                    if (result.isNotEmpty()) {
                        result.append(" + ")
                    }
                }
                // A coefficient of 1 is left out before x but kept for the constant term.
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient)
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x')
                    } else {
                        result.append("x^")
                        result.append(degree)
                    }
                }
            }
        }
        return result.toString()
    }

    override fun onFailure(throwable: Throwable?) {
        // Kind 4: primary is the target id; a cancelled target 2 is logged at debug level, and
        // every other failure is logged as a warning with the target's name. Other kinds ignore
        // failures.
        when (kind) {
            4 -> {
                val target = primary as Int
                if (target == 2 && throwable is CancellationException) {
                    Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Logger.warn(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + CameraUtils.targetName(target),
                        throwable
                    )
                }
            }
            else -> {
            }
        }
    }

    /** The batch gate of the batch-recording kind (18). */
    val unlockChecker: Any?
        get() = secondary

    /** recordBatch under the names the stock-in result screen passes. */
    suspend fun processBatch(
        recordId: Long, productId: Long, barcode: String?, expiryDate: Long?, stockInTime: Long, quantity: Int,
        shelfLifeUnit: BatchSource?, aliQr: String?, recordType: Int, note: String?
    ): Any? = recordBatch(recordId, productId, barcode, expiryDate, stockInTime, quantity, shelfLifeUnit, aliQr, recordType, note)

    companion object {
        @JvmStatic
        fun rowCount(itemCount: Int, perRow: Int): Int {
            var filled = 0
            var rows = 0
            for (index in 0..<itemCount) {
                filled++
                if (filled == perRow) {
                    rows++
                    filled = 0
                } else if (filled > perRow) {
                    rows++
                    filled = 1
                }
            }
            return if (filled > 0) rows + 1 else rows
        }

        @JvmStatic
        fun marginParams(view: View): ViewGroup.MarginLayoutParams {
            return view.layoutParams as? ViewGroup.MarginLayoutParams
                ?: throw IllegalStateException(
                    "\u6c89\u6d78\u5f0f\u9876\u90e8\u8ba9\u4f4d\u53ea\u9002\u7528\u4e8e MarginLayoutParams \u7684\u63a7\u4ef6\uff1a" +
                        view.javaClass.simpleName
                )
        }
    }
}
