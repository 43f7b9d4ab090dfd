package app.context

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.ArrayMap
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.camera.view.PreviewView
import app.scan.BarcodeAnalyzer
import app.scan.PollingLoop
import app.scan.ScanResultHandler
import app.shared.FocusHolder
import app.stockout.coroutines.ScanPollLoop
import app.stockout.coroutines.StockOutScanCallback
import app.stocktake.StocktakeCountCallback
import app.stocktake.StocktakePeriodicTicker
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import com.cyrorio.cyravia.ui.scan.ScanFragment
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of many small tasks, chosen by kind. Target and argument are cast per branch, so a pair
 * that does not match its kind throws ClassCastException when run() executes, not when the object
 * is built.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Runnable {
    override fun run() {
        val p1 = target
        val p2 = argument
        // Any kind outside 0..28 falls to the else branch, which casts target to t.i, so a bad
        // kind fails as a cast error there.
        when (kind) {
            0 -> {
                val source = p1 as A.e
                val listener = p2 as C.X_2
                listener.c(source)
            }
            1 -> {
                val primary = p1 as A.r0_2
                val secondary = p2 as A.r0_2?
                primary.m()
                secondary?.m()
            }
            2 -> {
                val imageProxy = p1 as androidx.camera.core.ImageProxy
                val listener = p2 as C.X_2
                listener.c(imageProxy)
            }
            3 -> {
                (p1 as A.n0_2).s(p2 as A.A0_2)
            }
            4 -> {
                val cursor = p1 as C.M_2
                val s = p2 as String
                // e_3.get() must succeed before the use count is decremented. If it throws, n is
                // left untouched and the failure is rethrown.
                try {
                    cursor.e_3.get()
                    cursor.e(C.M_2.n.decrementAndGet(), C.M_2.m.get(),
                            "Surface terminated")
                } catch (e: Exception) {
                    D.e.o("DeferrableSurface", "Unexpected surface termination for $cursor\nStack Trace:\n$s")
                    // The message is built under cursor.a so c and b are read together. The
                    // original exception stays attached as the cause.
                    synchronized(cursor.a) {
                        throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                cursor, cursor.c, cursor.b), e)
                    }
                }
            }
            5 -> {
                val cVar = p1 as r1.s_2
                val bVar = p2 as C.a0_2
                (cVar.b as androidx.lifecycle.F_2<Any?>).i(bVar)
            }
            6 -> {
                val observerPhotoPreview = p1 as C.a0_2
                val aVar = p2 as C.b0_2
                // When the flag is false the value is dropped, not queued.
                if (observerPhotoPreview.a.get()) {
                    observerPhotoPreview.b.m(aVar.a)
                }
            }
            7 -> {
                val deferredInitializerFragment = p1 as ShelfLifeCalendarFragment
                val collection = p2 as List<*>
                // Passes true only when the list has at least one element; an empty list passes
                // false.
                deferredInitializerFragment.noticeAdapter.u(!collection.isEmpty())
            }
            8 -> {
                val sessionConfigAdapter = p1 as K.c_2
                val mVar = p2 as K.m_2
                val surface = mVar.b(
                    sessionConfigAdapter.c,
                    G.d_2(sessionConfigAdapter, 1, mVar)
                )

                // 发送新的 Surface 到预览
                sessionConfigAdapter.a.g(surface)

                // 记录请求与surface的映射
                sessionConfigAdapter.h[mVar] = surface
            }
            9 -> {
                val sessionConfigAdapter = p1 as K.c_2
                val frameInfo = p2 as A.A0_2
                // 1. 更新计数器
                sessionConfigAdapter.i_2++

                // 2. 准备预览所需资源
                val config = sessionConfigAdapter.a
                M.i.d(config.a, true)
                M.i.c(config.c)
                val textureId = config.m

                // 3. 创建 SurfaceTexture
                val surfaceTexture = SurfaceTexture(textureId)
                // The buffer size is taken from the request, so frames match the size the consumer
                // asked for. For example, 1280x720 gives a 1280x720 buffer.
                val size = frameInfo.b
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)

                // 4. 创建回调
                val executor = sessionConfigAdapter.c
                frameInfo.b(executor, A.w_2(sessionConfigAdapter, 5, frameInfo))
                frameInfo.a(surface, executor,
                        K.b_2(sessionConfigAdapter, frameInfo, surfaceTexture, surface)
                )
                // 5. 设置帧监听 (新帧来了会回调到 onFrameAvailable)
                surfaceTexture.setOnFrameAvailableListener(sessionConfigAdapter, sessionConfigAdapter.d)
            }
            10 -> {
                val request = p1 as K.m_2
                val atomicReference = p2 as AtomicReference<*>
                // The consumer is read from the reference when this runs, so the value set last
                // wins. A null value fails the non-null cast.
                val consumer = atomicReference.get() as p0.a_2<Any?>
                consumer.accept(A.k_2(request))
            }
            11 -> {
                val textureSlot = p1 as L.e
                val f = p2 as A.A0_2
                // Same increment-first order as kind 9.
                textureSlot.e_3++
                val config = textureSlot.a
                val isFront = f.e
                val size = f.b
                M.i.d(config.a, true)
                M.i.c(config.c)
                // A front request uses texture n and is kept in i_2 without a frame listener. Any
                // other request uses o, is kept in j and is the only one that gets the listener.
                val textureId = if (isFront) config.n else config.o
                val texture = SurfaceTexture(textureId)
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                f.a(surface, textureSlot.c, L.d_2(textureSlot, texture, surface))
                if (isFront) {
                    textureSlot.i_2 = texture
                } else {
                    textureSlot.j = texture
                    texture.setOnFrameAvailableListener(textureSlot, textureSlot.d)
                }
            }
            12 -> {
                val textureSlot2 = p1 as L.e
                val mVar = p2 as K.m_2
                val surface = mVar.b(
                    textureSlot2.c,
                    G.d_2(textureSlot2, 2, mVar)
                )

                // 发送新的 Surface 到预览
                textureSlot2.a.g(surface)

                // 记录请求与surface的映射
                textureSlot2.h.put(mVar, surface)
            }
            13 -> {
                val scanFragment = p1 as ScanFragment
                val future = p2 as F.b_2<*>?
                val binding = scanFragment.binding
                if (binding != null) {
                    // A null future hits the !! and throws NullPointerException. The catch also
                    // covers that, so a missing or failed provider returns silently with nothing
                    // bound.
                    val cameraProvider: P.d_2 = try {
                        // 获取CameraProvider实例
                        future!!.get() as P.d_2
                    } catch (e: Exception) {
                        return
                    }

                    scanFragment.scanLauncher = cameraProvider

                    val previewUseCase: A.o0_2 = A.z_2(3).b()
                    previewUseCase.C((binding.themeSegments as PreviewView).surfaceProvider)

                    val analysisMutableConfigProvider: C.d0_2 = A.z_2(1).b
                    analysisMutableConfigProvider.o(C.T_2.b, 0)

                    val analysisConfig = N.b_2(
                        N.a_2.a,
                        N.c_2(Size(1920, 1080), 3)
                    )
                    analysisMutableConfigProvider.o(C.W_2.g0, analysisConfig)
                    val impl = C.j0_2.i(analysisMutableConfigProvider)
                    val imageAnalysisConfig = C.T_2(impl)
                    C.W_2.E(imageAnalysisConfig)
                    val analysisUseCase = androidx.camera.core.ImageAnalysis(imageAnalysisConfig)

                    val executor = scanFragment.cameraExecutor

                    val viewModel = scanFragment.getScanViewModel()
                    val onBarcodeScanned = viewModel::onBarcodeScanned

                    val analyzer = BarcodeAnalyzer(
                        scanFragment.backPressedCallback,
                        onBarcodeScanned
                    )

                    analysisUseCase.D(executor, analyzer)

                    // Only the bind and the steps after it are guarded. An exception while
                    // building the use cases above leaves run() uncaught.
                    try {
                        // 5. 取消之前的绑定
                        cameraProvider.f()

                        // 6. 选择后置摄像头
                        val cameraSelector = A.t_2.c

                        // 7. 绑定用例到生命周期
                        val pendingCameraResult = cameraProvider.c(
                            scanFragment.r(),
                            cameraSelector,
                            previewUseCase,
                            analysisUseCase
                        )
                        // Stored before the later steps because the state-listener block below
                        // reads the field, not the local.
                        scanFragment.pendingResult = pendingCameraResult

                        // 8. 设置中心对焦
                        ScanFragment.setCenterFocus(pendingCameraResult)
                        H5.A_2.n(
                            androidx.lifecycle.Y_2.f(scanFragment.r()),
                            null,
                            PollingLoop(scanFragment, pendingCameraResult, null),
                            3
                        )

                        // 10. 监听相机状态变化
                        scanFragment.pendingResult?.let { cameraResult ->
                            val infoInternal = cameraResult.c.q
                            infoInternal?.let { cameraInfo ->
                                val livedata = cameraInfo.b.c()
                                livedata?.e(scanFragment.r(), N0.k_2(
                                    ScanResultHandler(scanFragment, 5),
                                1))
                            }
                        }

                        // Set only after every step in the try succeeds. A binding failure is
                        // logged and leaves the flag unchanged.
                        scanFragment.pendingCameraStart = true
                    } catch (e: Exception) {
                        Log.e("ScanFragment", "相机绑定失败", e)
                    }
                }
            }
            14 -> {
                val surfaceProviderOwner = p1 as A.a_2
                val frameInfo = p2 as A.A0_2
                (surfaceProviderOwner.b as PreviewView).l.s(frameInfo)
            }
            15 -> {
                val sharedCamera = p1 as Q.u_2
                val frameInfo = p2 as A.A0_2
                val currentInfo = sharedCamera.h
                // Clears h and g only when the finished frame info is the same instance as the
                // current one. A late completion for an older request leaves the newer one in
                // place.
                if (currentInfo != null && currentInfo === frameInfo) {
                    sharedCamera.h = null
                    sharedCamera.g = null
                }
                // 如果有待释放的资源，现在释放
                sharedCamera.l?.let { snapshotObserver ->
                    snapshotObserver.b()
                    sharedCamera.l = null
                }
            }
            16 -> {
                // Kinds 16 and 21 do the same work with target and argument swapped.
                // commandRunner.a() runs in finally, so it is called even when the work throws.
                val queuedWork = p1 as Runnable
                val commandRunner = p2 as R0.C_2
                try {
                    queuedWork.run()
                } finally {
                    commandRunner.a()
                }
            }
            17 -> {
                val focusHolder = p1 as FocusHolder
                val context = p2 as Context
                // 1. 请求焦点
                (focusHolder.searchField as EditText).requestFocus()

                // 2. 显示键盘
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                // SHOW_IMPLICIT lets the system decline to show the keyboard, for example when a
                // hardware keyboard is attached.
                imm.showSoftInput(focusHolder.searchField as EditText, InputMethodManager.SHOW_IMPLICIT)
            }
            18 -> {
                val fragment = p1 as StockOutScanFragment
                val future = p2 as F.b_2<*>?
                val binding = fragment.binding
                if (binding != null) {
                    val cameraProvider: P.d_2 = try {
                        // 获取CameraProvider实例
                        future!!.get() as P.d_2
                    } catch (e: Exception) {
                        return
                    }

                    val previewUseCase: A.o0_2 = A.z_2(3).b()

                    previewUseCase.C((binding.previewView as PreviewView).surfaceProvider)

                    val analysisMutableConfigProvider: C.d0_2 = A.z_2(1).b
                    analysisMutableConfigProvider.o(C.T_2.b, 0)

                    val analysisConfig = N.b_2(
                        N.a_2.a,
                        N.c_2(Size(1920, 1080), 3)
                    )
                    analysisMutableConfigProvider.o(C.W_2.g0, analysisConfig)
                    val impl = C.j0_2.i(analysisMutableConfigProvider)
                    val imageAnalysisConfig = C.T_2(impl)
                    C.W_2.E(imageAnalysisConfig)
                    val analysisUseCase = androidx.camera.core.ImageAnalysis(imageAnalysisConfig)

                    val executor = fragment.cameraExecutor

                    val viewModel = fragment.getViewModel()
                    val onBarcodeScanned = viewModel::onBarcodeScanned

                    val analyzer = BarcodeAnalyzer(
                        fragment.scanCallback,
                        onBarcodeScanned
                    )

                    analysisUseCase.D(executor, analyzer)

                    try {
                        // 5. 取消之前的绑定
                        cameraProvider.f()

                        // 6. 选择后置摄像头
                        val cameraSelector = A.t_2.c

                        // 7. 绑定用例到生命周期
                        val scanner = cameraProvider.c(
                            fragment.r(),
                            cameraSelector,
                            previewUseCase,
                            analysisUseCase
                        )
                        fragment.scanner = scanner

                        // 8. 设置中心对焦
                        StockOutScanFragment.focusCameraAtCenter(scanner)
                        H5.A_2.n(
                            androidx.lifecycle.Y_2.f(fragment.r()),
                            null,
                            ScanPollLoop(fragment, scanner, null),
                            3
                        )

                        // 10. 监听相机状态变化
                        fragment.scanner?.let { cameraResult ->
                            val infoInternal = cameraResult.c.q
                            infoInternal?.let { cameraInfo ->
                                val livedata = cameraInfo.b.c()
                                livedata?.e(fragment.r(), N0.k_2(
                                    StockOutScanCallback(fragment, 5),
                                    2))
                            }
                        }

                        // 11. 标记相机已启动
                        fragment.cameraStarted = true
                    } catch (e: Exception) {
                        Log.e("StockOutScanFragment", "相机绑定失败", e)
                    }
                }

            }
            19 -> {
                val stocktakeCountFragment = p1 as StocktakeCountFragment
                val future = p2 as F.b_2<*>?
                val binding = stocktakeCountFragment.binding
                if (binding != null) {
                    val cameraProvider: P.d_2 = try {
                        // 获取CameraProvider实例
                        future!!.get() as P.d_2
                    } catch (e: Exception) {
                        return
                    }

                    val previewUseCase: A.o0_2 = A.z_2(3).b()

                    previewUseCase.C((binding.previewView as PreviewView).surfaceProvider)

                    val analysisMutableConfigProvider: C.d0_2 = A.z_2(1).b
                    analysisMutableConfigProvider.o(C.T_2.b, 0)

                    val analysisConfig = N.b_2(
                        N.a_2.a,
                        N.c_2(Size(1920, 1080), 3)
                    )
                    analysisMutableConfigProvider.o(C.W_2.g0, analysisConfig)
                    val impl = C.j0_2.i(analysisMutableConfigProvider)
                    val imageAnalysisConfig = C.T_2(impl)
                    C.W_2.E(imageAnalysisConfig)
                    val analysisUseCase = androidx.camera.core.ImageAnalysis(imageAnalysisConfig)

                    // The executor must be set before this runs. It is read outside the try, so a
                    // null here throws out of run().
                    val executor = stocktakeCountFragment.executor!!

                    val viewModel = stocktakeCountFragment.draftViewModel()
                    val onBarcodeScanned = viewModel::onBarcodeScanned

                    val analyzer = BarcodeAnalyzer(
                        stocktakeCountFragment.previewSizeProvider,
                        onBarcodeScanned
                    )

                    analysisUseCase.D(executor, analyzer)

                    try {
                        // 5. 取消之前的绑定
                        cameraProvider.f()

                        // 6. 选择后置摄像头
                        val cameraSelector = A.t_2.c

                        // 7. 绑定用例到生命周期
                        val boundCamera = cameraProvider.c(
                            stocktakeCountFragment.r(),
                            cameraSelector,
                            previewUseCase,
                            analysisUseCase
                        )
                        stocktakeCountFragment.boundCamera = boundCamera

                        // 8. 设置中心对焦
                        StocktakeCountFragment.focusAtCenter(boundCamera)
                        H5.A_2.n(
                            androidx.lifecycle.Y_2.f(stocktakeCountFragment.r()),
                            null,
                            StocktakePeriodicTicker(stocktakeCountFragment, boundCamera, null),
                            3
                        )

                        // 10. 监听相机状态变化
                        stocktakeCountFragment.boundCamera?.let { cameraResult ->
                            val infoInternal = cameraResult.c.q
                            infoInternal?.let { cameraInfo ->
                                val livedata = cameraInfo.b.c()
                                livedata?.e(stocktakeCountFragment.r(), N0.k_2(
                                    StocktakeCountCallback(stocktakeCountFragment, 0),
                                    3))
                            }
                        }

                        // 11. 标记相机已启动
                        stocktakeCountFragment.cameraStarted = true
                    } catch (e: Exception) {
                        Log.e("StocktakeCount", "相机绑定失败", e)
                    }
                }

            }
            20 -> {
                val serviceBinder: androidx.activity.ComponentActivity = p1 as androidx.fragment.app.FragmentActivity
                val serviceListener = p2 as b.x_2
                val serviceConnector = androidx.activity.ComponentActivity.s
                serviceBinder.a_6.a(N0.i(serviceListener, 1, serviceBinder))
            }
            21 -> {
                val commandRunner = p1 as R0.C_2
                val queuedWork = p2 as Runnable
                try {
                    queuedWork.run()
                } finally {
                    commandRunner.a()
                }
            }
            22 -> {
                val bVar2 = p1 as h0.b_2
                val typeface = p2 as Typeface
                bVar2.h(typeface)
            }
            23 -> {
                val processor = p1 as j1.f_2
                val generationalId = p2 as r1.h_2
                // The whole listener walk holds processor.k. Size is read once, and every listener
                // gets the id with false.
                synchronized(processor.k) {
                    val listeners = processor.j
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners[i]
                        i++
                        (listener as j1.c_2).e(generationalId, false)
                    }
                }
            }
            24 -> {
                val workRunner = p1 as j1.t_2
                val futureWrapper = p2 as w3.a_2<*>
                // Cancels with interruption allowed only when p.a is a t1.a_2; otherwise the
                // future is left alone.
                if (workRunner.p.a is t1.a_2) {
                    futureWrapper.cancel(true)
                }
            }
            25 -> {
                val tokenOwner = p1 as k1.d_2
                val token = p2 as j1.k_2
                tokenOwner.b.E(token, 3)
            }
            26 -> {
                val list = p1 as List<o1.b_2<Any?>>
                val tracker = p2 as p1.e<Any?>
                // Every item receives the same tracker.e value; an empty list does nothing.
                for (item in list) {
                    item.a(tracker.e)
                }
            }
            27 -> {
                val requestHolder = p1 as s1.r_2
                val completerFuture = p2 as t1.j<Any?>
                // Either way the future ends settled: completed with d.a(), or cancelled with
                // interruption allowed.
                if (requestHolder.a.a !is t1.a_2) {
                    completerFuture.k(requestHolder.d.a())
                } else {
                    completerFuture.cancel(true)
                }
            }
            28 -> {
                val controller = p1 as t.i
                val completer = p2 as W.i
                // The timestamp is read once, before the future is built, so the work and the
                // completer use the same value.
                val timestamp = controller.u()
                F.i.e(
                    true,
                    F2.p_2.q(t.e(controller, timestamp)),
                    completer,
                    Z5.l_2.n()
                )
            }
            else -> {
                // The listener is removed from both b and c, so neither keeps a reference to it.
                val controller = p1 as t.i
                val listener = p2 as C.j
                val callbacks = controller.x
                (callbacks.b as HashSet<Any?>).remove(listener)
                (callbacks.c as ArrayMap<Any?, Any?>).remove(listener)
            }
        }
    }
}
