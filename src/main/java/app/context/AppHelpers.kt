/*
 * Static helpers gathered in one companion object cover several areas: trace counters and tag
 * checks, edge-effect and outline shims chosen by SDK level, and camera rotation math. They also
 * include a permission check that consults app ops, Room flow and query wrappers, TLS handshake
 * extraction, barcode thumbnail binding and two dialogs built from inflated layouts. The shared
 * state is the set of volatile provider slots written by registerAdProvider, together with the
 * trace tag and the cached reflective Method handles. isTraceEnabled fills the tag on first use
 * and setTraceCounter reads it, so below SDK 29 the order of those two calls matters. The calendar
 * dialog hands one LongRef holding the displayed month to both month-step listeners and to
 * renderCalendarMonth, which draws that month into the grid.
 */
package app.context

import android.app.AppOpsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.media.ImageReader
import android.os.Binder
import android.os.Build
import android.os.CancellationSignal
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrorio.cyravia.R
import com.lorradex.vdd.ErrorReporter
import app.media.ImageLoader
import app.media.InitialsDrawable
import app.media.ThumbnailLoadTask
import app.media.AnimatedDialog
import app.media.DialogPosition
import app.media.DialogDismissAction
import app.media.DateUtils
import app.allrecords.CalendarDay
import app.allrecords.CalendarDayAdapter
import app.allrecords.MonthStepClickListener
import app.inventory.DatePreset
import app.inventory.ShelfLifeUnit
import app.shared.CalendarBinding
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat as CameraLookupException
import camera.CameraManagerWrapper
import collections.ListUtils
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase as Database
import app.shelflife.ColdFlow
import edge.EdgeEffectApi31
import edge.EdgeEffectLegacy
import lifecycles.ObservedLifecycle
import outline.OutlineApi30
import outline.OutlineConvex
import permission.AppOpsApi29
import permission.AppOpsHelper
import app.printing.DispatchLambda as DayPickedHandler
import platform.PlatformVersion
import reflection.SuppressedAccess
import res.ColorLoader
import res.DrawableLoader
import com.google.android.material.shape.ShapePath as PathBuilder
import support.Helpers
import tasks.StartedObserver
import tasks.ViewTasks
import okhttp3.CipherSuite as CipherSuiteInfo
import okhttp3.Handshake as SessionHandshake
import tracing.TraceApi29
import okhttp3.TlsVersion as ProtocolLookup
import views.ViewLookup
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.function.Function
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The class holds no instance state of its own. Subclasses supply appendTo, and every other member
 * lives in the companion and is exposed as a static for Java callers.
 */
abstract class AppHelpers {

    abstract fun appendTo(path: PathBuilder, length: Float, offset: Float)

    companion object {
        // Each provider slot starts null and is written only by registerAdProvider, which picks
        // the slot from its network key. @Volatile makes a write from one thread visible to
        // readers on another without locking.
        @JvmField
        @Volatile
        var baiduProvider: Function<*, *>? = null

        @JvmField
        @Volatile
        var gdtProvider: Function<*, *>? = null

        @JvmField
        @Volatile
        var ksProvider: Function<*, *>? = null

        @JvmField
        @Volatile
        var mintegralProvider: Function<*, *>? = null

        @JvmField
        @Volatile
        var sigmobProvider: Function<*, *>? = null

        @JvmField
        @Volatile
        var unityProvider: Function<*, *>? = null

        @JvmField
        @Volatile
        var xiaomiProvider: Function<*, *>? = null

        // This value is read reflectively from Trace.TRACE_TAG_APP the first time isTraceEnabled
        // runs below SDK 29. Until then it stays 0, and setTraceCounter passes whatever it holds
        // at that moment.
        @JvmField
        var traceTagApp: Long = 0

        // These are cached reflective handles where null means not yet looked up. Each is resolved
        // once and then reused on every later call.
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var traceCounterMethod: Method? = null

        // Maps the four Surface rotation constants 0..3 to clockwise degrees in steps of 90. For
        // example, 2 gives 180, and any value outside 0..3 throws IllegalArgumentException.
        @JvmStatic
        fun surfaceRotationToDegrees(rotation: Int): Int {
            return when (rotation) {
                0 -> 0
                1 -> 90
                2 -> 180
                3 -> 270
                else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
            }
        }

        // Trace section and counter names are capped at 127 characters. A 200-character label
        // comes back as its first 127 characters, and a shorter label is returned as the same
        // instance.
        @JvmStatic
        fun truncatedTraceSectionLabel(label: String): String {
            if (label.length <= 127) {
                return label
            }
            return label.substring(0, 127)
        }

        // Attaching an exception to itself is skipped, because Throwable.addSuppressed rejects
        // self-suppression with IllegalArgumentException. When PlatformVersion reports an SDK
        // below 19, the call goes through SuppressedAccess reflectively, and nothing is recorded
        // if that handle is null. A null SDK value takes the direct path.
        @JvmStatic
        fun Throwable.addSuppressedCompat(exception: Throwable) {
            if (this !== exception) {
                val sdkVersion = PlatformVersion.sdkInt
                if (sdkVersion != null && sdkVersion < 19) {
                    val method = SuppressedAccess.addSuppressedMethod
                    method?.invoke(this, exception)
                } else {
                    (this as java.lang.Throwable).addSuppressed(exception)
                }
            }
        }

        // Writes count question marks joined by commas, in the form of SQL bind placeholders. A
        // count of 3 yields ?,?,? and a count of zero or below appends nothing.
        @JvmStatic
        fun appendPlaceholders(builder: StringBuilder, count: Int) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Suspends until [lifecycle] is at least [STARTED][Lifecycle.State.STARTED]. The observer
         * registered while waiting is removed again once the wait ends, normally or by an exception.
         * Returns at once when the lifecycle is already STARTED or further.
         */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: ObservedLifecycle) {
            if (lifecycle.currentState().compareTo(Lifecycle.State.STARTED) >= 0) return
            // The observer is held outside the suspend block so that the finally clause can reach
            // it. It stays null when the block never got to register one.
            var observer: StartedObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = StartedObserver(continuation)
                    observer = startedObserver
                    lifecycle.addObserver(startedObserver)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        // Initials come from the trimmed category first and then from the product name, at most
        // two characters. For example, a blank category with the name "Milk" gives "Mi". The image
        // then comes from the explicit path, else from a cached barcode lookup, else from a
        // background ThumbnailLoadTask started after the fallback is shown.
        @JvmStatic
        @JvmName("loadBarcodeThumbnail")
        fun ImageView.bindBarcodeThumbnail(
            imagePath: String?,
            barcode: String,
            productName: String?,
            category: String?,
            forceReload: Boolean,
        ) {
            val categoryText = category?.trim() ?: ""
            val initials: String? = if (categoryText.length > 0) {
                categoryText.take(2)
            } else {
                val nameText = productName?.trim() ?: ""
                if (nameText.length == 0) null else nameText.take(2)
            }
            // Any work registered for this view through ViewTasks is cancelled before the view's
            // barcode tag is replaced.
            ViewTasks.of(this@bindBarcodeThumbnail).cancel()
            setTag(R.id.tag_thumb_barcode, barcode)

            val ctx = context
            val initialsText = initials?.trim() ?: ""
            // requireNotNull makes a missing placeholder drawable fail here with
            // IllegalArgumentException instead of passing null on. Non-empty initials instead use
            // an InitialsDrawable in the expire_orange color.
            val fallback: Drawable = if (initialsText.length == 0) {
                requireNotNull(DrawableLoader.load(ctx, R.drawable.ic_image_placeholder))
            } else {
                InitialsDrawable(initialsText.take(2), ColorLoader.load(ctx, R.color.expire_orange))
            }

            // A non-blank explicit path always takes priority over any barcode lookup, and
            // forceReload is passed through unchanged.
            if (imagePath != null && !imagePath.isBlank()) {
                ImageLoader.loadImage(fallback, this@bindBarcodeThumbnail, imagePath, barcode, forceReload, true)
                return
            }
            val cache = ImageLoader.imageCache
            // Barcode lookups only happen when the cache exists and the barcode is not blank. Both
            // reads of resolvedIds are made while holding cache.lock.
            if (cache != null && !barcode.isBlank()) {
                val known = synchronized(cache.lock) {
                    cache.resolvedIds.containsKey(barcode)
                }
                // A barcode already present in resolvedIds skips the background task and loads
                // directly from the path stored for it.
                if (known) {
                    val path = synchronized(cache.lock) {
                        cache.resolvedIds[barcode]
                    }
                    ImageLoader.loadImage(fallback, this@bindBarcodeThumbnail, path, barcode, forceReload, true)
                    return
                }
                // For an unknown barcode the fallback is shown at once. A ThumbnailLoadTask then
                // runs on ImageLoader.scope with the cache, barcode, view, fallback and
                // forceReload.
                ImageLoader.showPlaceholder(fallback, this@bindBarcodeThumbnail)
                ImageLoader.scope.launch(
                    block = ThumbnailLoadTask(cache, barcode, this@bindBarcodeThumbnail, fallback, forceReload)
                )
                return
            }
            // This point is reached with no path and either no cache or a blank barcode, so only
            // the fallback is shown.
            ImageLoader.showPlaceholder(fallback, this@bindBarcodeThumbnail)
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
        @JvmStatic
        @JvmName("checkPermissionOpResult")
        fun checkSelfPermission(context: Context, permission: String): Int {
            // A runtime grant alone is not enough. When the permission maps to an app op, the op
            // mode must also be 0 (MODE_ALLOWED), otherwise -2 is returned. For example, a granted
            // permission with no op gives 0, while a granted permission whose op mode is anything
            // but 0 gives -2.
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName = context.packageName
            // checkPermission returns -1 (PERMISSION_DENIED) for a missing grant, and any other
            // result counts as granted.
            if (context.checkPermission(permission, pid, uid) != -1) {
                val op = AppOpsHelper.permissionToOp(permission)
                if (op != null) {
                    // When no package name is available, the first package sharing this uid is
                    // used. A uid with no packages counts as denied.
                    if (packageName == null) {
                        val packages = context.packageManager.getPackagesForUid(uid)
                        if (packages == null || packages.size <= 0) {
                            return -1
                        }
                        packageName = packages[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    val mode: Int
                    // Both values come from this process, so the condition fails only when
                    // context.packageName was null and packageName was taken from
                    // getPackagesForUid.
                    if (currentUid == uid && currentPackage == packageName) {
                        // On SDK 29 and above, the op is checked first for the calling uid. Only
                        // an allowed result of 0 leads to a second check under this app's uid and
                        // op package name, and that second mode decides. Otherwise the mode comes
                        // from AppOpsHelper.noteProxyOpNoThrow.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsApi29.appOpsManager(context)
                            var checked = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (checked == 0) {
                                checked = AppOpsApi29.checkOpNoThrow(manager, op, uid, AppOpsApi29.opPackageName(context))
                            }
                            mode = checked
                        } else {
                            mode = AppOpsHelper.noteProxyOpNoThrow(
                                AppOpsHelper.systemService(context, AppOpsManager::class.java), op, packageName
                            )
                        }
                    } else {
                        mode = AppOpsHelper.noteProxyOpNoThrow(
                            AppOpsHelper.systemService(context, AppOpsManager::class.java), op, packageName
                        )
                    }
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        /** Room's query flow (CoroutinesRoom.createFlow): re-runs callable whenever tableNames change. */
        @JvmStatic
        fun createFlow(db: Database, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): ColdFlow<Any?> {
            return ColdFlow(0, CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable))
        }

        // Delegates straight to createFlow, so both names yield identical flows.
        @JvmStatic
        fun createCallableFlow(db: Database, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): ColdFlow<Any?> =
            createFlow(db, inTransaction, tableNames, callable)

        // ImageReader.newInstance throws IllegalArgumentException for non-positive sizes or
        // maxImages. The reader it builds is returned inside an ImageReaderWrapper.
        @JvmStatic
        fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderWrapper {
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderWrapper(reader)
        }

        // Only devices that list both camera ids "0" and "1" are handled. For lensFacing 1
        // (LENS_FACING_BACK) it returns "1" when camera "0" reports 1, and for lensFacing 0
        // (LENS_FACING_FRONT) it returns "0" when camera "1" reports 0. Every other case,
        // including a null lensFacing, yields null.
        @JvmStatic
        @Throws(CameraLookupException::class)
        fun otherCameraId(cameras: CameraManagerWrapper, lensFacing: Int?, cameraIds: List<String>): String? {
            if (lensFacing == null) {
                return null
            }
            if (cameraIds.contains("0") && cameraIds.contains("1")) {
                if (lensFacing == 1) {
                    if (cameras.characteristics("0").get(CameraCharacteristics.LENS_FACING) as Int == 1) {
                        return "1"
                    }
                } else if (lensFacing == 0 &&
                    cameras.characteristics("1").get(CameraCharacteristics.LENS_FACING) as Int == 0
                ) {
                    return "0"
                }
            }
            return null
        }

        /** Room's cancellable query (CoroutinesRoom.execute): cancelling the caller cancels the signal. */
        @JvmStatic
        @JvmName("execute")
        suspend fun <R> executeCancellable(
            db: Database,
            cancellationSignal: CancellationSignal,
            callable: Callable<R>,
        ): R = CoroutinesRoom.execute(db, false, cancellationSignal, callable)

        // Runs the callable through Room outside a transaction and without a cancellation signal,
        // unlike the signal-taking overload above.
        @JvmStatic
        suspend fun <R> execute(db: Database, callable: Callable<R>): R = CoroutinesRoom.execute(db, false, callable)

        // Matching is exact and case-sensitive. Any unlisted channel, such as "manual_in" in lower
        // case, maps to the adjust label.
        @JvmStatic
        @JvmName("getChannelLabelRes")
        fun channelLabelRes(channel: String): Int {
            return when (channel) {
                "MANUAL_IN" -> R.string.stock_ledger_channel_manual_in
                "BACKFILL" -> R.string.stock_ledger_channel_backfill
                "MANUAL_OUT" -> R.string.stock_ledger_channel_manual_out
                "IN" -> R.string.stock_ledger_channel_in
                "OUT" -> R.string.stock_ledger_channel_out
                "TAKE" -> R.string.stock_ledger_channel_take
                "MANUAL_TAKE" -> R.string.stock_ledger_channel_manual_take
                else -> R.string.stock_ledger_channel_adjust
            }
        }

        // Builds an OkHttp Handshake from an SSL session. A null cipher suite or protocol fails
        // with IllegalStateException from checkNotNull. The NULL_WITH_NULL_NULL cipher names and a
        // protocol of NONE raise IOException, because JSSE reports those values for a session with
        // no completed handshake.
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): SessionHandshake {
            val cipherSuiteString = checkNotNull(session.cipherSuite) { "cipherSuite == null" }
            when (cipherSuiteString) {
                "TLS_NULL_WITH_NULL_NULL", "SSL_NULL_WITH_NULL_NULL" ->
                    throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite = CipherSuiteInfo.forJavaName(cipherSuiteString)

            val tlsVersionString = checkNotNull(session.protocol) { "tlsVersion == null" }
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = ProtocolLookup.forJavaName(tlsVersionString)

            // An unverified peer makes getPeerCertificates throw SSLPeerUnverifiedException, which
            // is treated as having no peer certificates rather than as a failure. Null local
            // certificates likewise become an empty list.
            val peerCertificatesCopy = try {
                session.peerCertificates?.let { ListUtils.immutableListOf(*it) } ?: emptyList()
            } catch (exception: SSLPeerUnverifiedException) {
                emptyList()
            }

            return SessionHandshake.get(
                tlsVersion,
                cipherSuite,
                peerCertificatesCopy,
                session.localCertificates?.let { ListUtils.immutableListOf(*it) } ?: emptyList()
            )
        }

        // Only plain color drawables convert. A ColorDrawable becomes a single-color list, and a
        // ColorStateListDrawable returns its own list on SDK 29 and above. Anything else,
        // including null, yields null.
        @JvmStatic
        fun colorStateListOf(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        // Before SDK 31 an edge effect has no readable stretch distance, so 0 is reported.
        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.distance(effect)
            }
            return 0.0f
        }

        // Rotations subtract for an opposite-facing pair and add otherwise, reduced modulo 360 in
        // both cases. For example, source 90 and dest 270 give (90 - 270 + 360) % 360 = 180 when
        // opposite, and 360 % 360 = 0 when not. The +360 keeps the difference non-negative for
        // inputs in 0..359.
        @JvmStatic
        fun relativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
            val result = if (isOppositeFacing) {
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                (sourceRotationDegrees + destRotationDegrees) % 360
            }
            // Logging is gated on level 2 (Log.VERBOSE) for this tag, so the message string is
            // only built when that level is enabled.
            if (Helpers.isLogLevelEnabled(2, "CameraOrientationUtil")) {
                Helpers.log(
                    "CameraOrientationUtil",
                    "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees" +
                        ", sourceRotationDegrees=$sourceRotationDegrees" +
                        ", isOppositeFacing=$isOppositeFacing, result=$result"
                )
            }
            return result
        }

        // When the invoked Trace method itself throws, the cause surfaces unwrapped: a
        // RuntimeException is rethrown as is, and any other cause is wrapped in RuntimeException.
        // Lookup and access failures, such as a missing method, are only logged at verbose level,
        // so the caller carries on.
        @JvmStatic
        fun handleTraceException(methodName: String, exception: Exception) {
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        /**
         * Instantiates [className] as a factory function and stores the provider it returns
         * for the given ad [network]. Returns false when that class lookup does not yield a provider.
         */
        @JvmStatic
        fun registerAdProvider(className: String, network: String): Boolean {
            try {
                // newInstance needs an accessible no-arg constructor. Any failure, from a missing
                // class to an exception inside the factory, is caught below, reported, and turned
                // into false.
                val instance = Class.forName(className).newInstance()
                if (instance is Function<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = instance as Function<SparseArray<Any>, Any?>
                    val arguments = SparseArray<Any>()
                    arguments.put(-99999987, 9000)
                    arguments.put(-99999985, Any::class.java)
                    val provider = factory.apply(arguments)
                    if (provider is Function<*, *>) {
                        // An unlisted network key still returns true once the provider is built,
                        // but the provider is stored in no slot.
                        when (network) {
                            "ks" -> ksProvider = provider
                            "gdt" -> gdtProvider = provider
                            "baidu" -> baiduProvider = provider
                            "mintegral" -> mintegralProvider = provider
                            "sigmob" -> sigmobProvider = provider
                            "unity" -> unityProvider = provider
                            "xiaomi" -> xiaomiProvider = provider
                        }
                        return true
                    }
                }
                return false
            } catch (e: Throwable) {
                ErrorReporter.report(e)
                return false
            }
        }

        // From SDK 29 the public Trace API answers directly. Below that, the hidden
        // Trace.isTagEnabled is called reflectively with the app trace tag, and both are looked up
        // on the first call.
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            try {
                // The tag is read before the method handle is cached. A non-null
                // isTagEnabledMethod therefore implies traceTagApp has already been set.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // Failures other than those thrown inside the call are logged and reported as
                // tracing disabled. Exceptions thrown by the invoked method are rethrown by
                // handleTraceException and never reach the return.
                handleTraceException("isTagEnabled", e)
                return false
            }
        }

        // On SDK 31 and above the platform returns how much of the pull it consumed. Older effects
        // take the pull whole, so deltaDistance is returned as fully consumed.
        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectLegacy.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun setTraceCounter(value: Int, counterName: String) {
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.setCounter(value, truncatedTraceSectionLabel(counterName))
                return
            }
            val label = truncatedTraceSectionLabel(counterName)
            try {
                // traceCounter(long, String, int) is resolved on first use and cached. A missing
                // method is logged by handleTraceException and the counter update is skipped.
                if (traceCounterMethod == null) {
                    traceCounterMethod = Trace::class.java.getMethod(
                        "traceCounter",
                        java.lang.Long.TYPE,
                        String::class.java,
                        Integer.TYPE
                    )
                }
                traceCounterMethod!!.invoke(null, traceTagApp, label, value)
            } catch (e: Exception) {
                handleTraceException("traceCounter", e)
            }
        }

        // SDK 30 and above accepts any path. On SDK 29 a rejected path raises
        // IllegalArgumentException, which is caught. Below 29 only convex paths are applied, and a
        // concave one is ignored.
        @JvmStatic
        fun setPath(outline: Outline, path: Path) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                OutlineApi30.setPath(outline, path)
                return
            }
            if (sdk >= 29) {
                try {
                    OutlineConvex.setConvexPath(outline, path)
                } catch (e: IllegalArgumentException) {
                    // The path is not accepted as an outline; the outline stays as it was.
                }
                return
            }
            if (path.isConvex) {
                OutlineConvex.setConvexPath(outline, path)
            }
        }

        // Required views are looked up one at a time, and missingId always names the view
        // currently being looked for. A failed lookup therefore throws NullPointerException naming
        // that view's resource. Once all four exist, a 7-column grid is bound to
        // CalendarDayAdapter, and the first month is drawn before the dialog is shown.
        @JvmStatic
        fun showCalendarDialog(
            context: Context,
            selectedDay: Long,
            daysWithData: Set<Long>,
            onDaySelected: (Long) -> Unit,
        ) {
            val dialog = AnimatedDialog(context, DialogPosition.CENTER, 28)
            val view = dialog.layoutInflater.inflate(R.layout.dialog_calendar, null, false)
            var missingId = R.id.btn_next_month
            val nextMonthButton = ViewLookup.find(R.id.btn_next_month, view) as ImageView?
            if (nextMonthButton != null) {
                missingId = R.id.btn_prev_month
                val prevMonthButton = ViewLookup.find(R.id.btn_prev_month, view) as ImageView?
                if (prevMonthButton != null) {
                    missingId = R.id.rv_calendar
                    val calendarList = ViewLookup.find(R.id.rv_calendar, view) as RecyclerView?
                    if (calendarList != null) {
                        missingId = R.id.tv_dialog_month
                        val monthLabel = ViewLookup.find(R.id.tv_dialog_month, view) as TextView?
                        if (monthLabel != null) {
                            val root = view as LinearLayout
                            val binding = CalendarBinding(root, nextMonthButton, prevMonthButton, calendarList, monthLabel)
                            dialog.setContentView(root)
                            val today = DateUtils.startOfToday()
                            val currentMonth = DateUtils.startOfMonth(today)
                            // A LongRef lets both listeners and renderCalendarMonth share one
                            // mutable displayed-month value after this function returns.
                            val displayedMonth = Ref.LongRef()
                            displayedMonth.element = DateUtils.startOfMonth(selectedDay)
                            val adapter = CalendarDayAdapter(
                                selectedDay,
                                daysWithData,
                                today,
                                DayPickedHandler(dialog, onDaySelected)
                            )
                            calendarList.layoutManager = GridLayoutManager(context, 7)
                            // Clearing itemAnimator means replacing a month's list does not
                            // animate item changes.
                            calendarList.itemAnimator = null
                            calendarList.adapter = adapter
                            // The two listeners differ only in their last argument: 0 on the
                            // previous-month button and 1 on the next-month button.
                            prevMonthButton.setOnClickListener(
                                MonthStepClickListener(displayedMonth, binding, context, currentMonth, adapter, 0)
                            )
                            nextMonthButton.setOnClickListener(
                                MonthStepClickListener(displayedMonth, binding, context, currentMonth, adapter, 1)
                            )
                            renderCalendarMonth(displayedMonth, binding, context, currentMonth, adapter)
                            dialog.show()
                            return
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /** Fills the grid with whole weeks covering the displayed month. */
        @JvmStatic
        @JvmName("bindCalendarMonth")
        fun renderCalendarMonth(
            displayedMonth: Ref.LongRef,
            binding: CalendarBinding,
            context: Context,
            latestMonth: Long,
            adapter: CalendarDayAdapter,
        ) {
            val (year, month) = DateUtils.yearMonth(displayedMonth.element)
            binding.tvDialogMonth.text = context.getString(R.string.month_label, year, month)
            val nextButton: View = binding.btnNextMonth
            // Forward stepping stops at latestMonth. The next button is enabled only while the
            // displayed month is earlier, and is drawn at 35% opacity when disabled.
            nextButton.isEnabled = displayedMonth.element < latestMonth
            nextButton.alpha = if (nextButton.isEnabled) 1.0f else 0.35f
            val monthStart = displayedMonth.element
            val nextMonthStart = DateUtils.addMonths(1, monthStart)
            val gridStart = DateUtils.startOfWeek(monthStart)
            // Counts whole weeks from gridStart through the month's last day, using integer
            // division. Example: gridStart 3 days before a 31-day month gives (33 / 7 + 1) * 7 =
            // 35 cells. The span is rounded to whole days, and each cell steps by one calendar day.
            val spanDays = (nextMonthStart - gridStart + 43200000L) / 86400000L
            // This rounds up to whole weeks. A spanDays of 28 gives (27 / 7 + 1) * 7 = 28, or four
            // rows, while 29 gives (28 / 7 + 1) * 7 = 35.
            val dayCount = ((spanDays - 1L) / 7 + 1L).toInt() * 7
            val days = (0 until dayCount).map { offset ->
                val day = DateUtils.addUnits(gridStart, offset, ShelfLifeUnit.DAY)
                // Cells from neighbouring months are still produced but flagged false, so the grid
                // starts on a week boundary and is filled in whole weeks.
                CalendarDay(day, monthStart <= day && day < nextMonthStart)
            }
            adapter.submitList(days)
        }

        // Uses the same lookup-then-throw pattern as the calendar dialog, over six views. Each
        // button receives a DialogDismissAction carrying the dialog and its own callback, with a
        // trailing 2 or 3 as the only other difference.
        @JvmStatic
        fun showEntryChoiceDialog(
            context: Context,
            firstIconRes: Int,
            firstLabelRes: Int,
            secondIconRes: Int,
            secondLabelRes: Int,
            onFirst: () -> Unit,
            onSecond: () -> Unit,
        ) {
            val dialog = AnimatedDialog(context, DialogPosition.CENTER, 28)
            val view = dialog.layoutInflater.inflate(R.layout.dialog_entry_choice, null, false)
            var missingId = R.id.btn_entry_first
            val firstButton: View? = ViewLookup.find(R.id.btn_entry_first, view) as LinearLayout?
            if (firstButton != null) {
                missingId = R.id.btn_entry_second
                val secondButton: View? = ViewLookup.find(R.id.btn_entry_second, view) as LinearLayout?
                if (secondButton != null) {
                    missingId = R.id.iv_entry_first_icon
                    val firstIcon = ViewLookup.find(R.id.iv_entry_first_icon, view) as ImageView?
                    if (firstIcon != null) {
                        missingId = R.id.iv_entry_second_icon
                        val secondIcon = ViewLookup.find(R.id.iv_entry_second_icon, view) as ImageView?
                        if (secondIcon != null) {
                            missingId = R.id.tv_entry_first_label
                            val firstLabel = ViewLookup.find(R.id.tv_entry_first_label, view) as TextView?
                            if (firstLabel != null) {
                                missingId = R.id.tv_entry_second_label
                                val secondLabel = ViewLookup.find(R.id.tv_entry_second_label, view) as TextView?
                                if (secondLabel != null) {
                                    val root = view as LinearLayout
                                    dialog.setContentView(root)
                                    firstIcon.setImageResource(firstIconRes)
                                    firstLabel.setText(firstLabelRes)
                                    secondIcon.setImageResource(secondIconRes)
                                    secondLabel.setText(secondLabelRes)
                                    firstButton.setOnClickListener(DialogDismissAction(dialog, onFirst, 2))
                                    secondButton.setOnClickListener(DialogDismissAction(dialog, onSecond, 3))
                                    dialog.show()
                                    return
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The when expression has no else branch, so it compiles only while it covers every
        // DatePreset value. Adding a preset makes this fail to compile until a label is chosen for
        // it.
        @JvmStatic
        @JvmName("getRangeLabelRes")
        fun rangeLabelRes(preset: DatePreset): Int {
            return when (preset) {
                DatePreset.WEEK -> R.string.stock_ledger_range_week
                DatePreset.MONTH -> R.string.stock_ledger_range_month
                DatePreset.QUARTER -> R.string.stock_ledger_range_quarter
                DatePreset.YEAR -> R.string.stock_ledger_range_year
            }
        }
    }
}
