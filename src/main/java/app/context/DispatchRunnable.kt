/*
 * Runs one of four UI actions chosen by kind, treating target and argument as whatever types that
 * kind expects, so a wrong pairing throws ClassCastException from run(). Kinds 13, 18 and 19 each
 * resolve a CameraX provider future, build a preview and a barcode-analysis use case, unbind
 * everything, bind both to the fragment's view lifecycle on the back camera, store the camera,
 * focus the centre, launch a coroutine loop, observe torch state and set a started flag, in that
 * order. Kind 17 focuses a text field and asks for the soft keyboard. The object keeps no state
 * beyond its three constructor values.
 */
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
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope
import app.scan.BarcodeAnalyzer
import app.scan.onBarcodeScanned
import app.scan.runCenterFocusLoop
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
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch

/**
 * target is the receiver the branch acts on, kind picks the branch, and argument is its second
 * input: a provider future for the camera kinds, a Context for kind 17.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Runnable {
    /**
     * Each call repeats the whole branch, so running the same instance twice unbinds and rebinds
     * the camera and launches a second coroutine loop and torch observer.
     */
    override fun run() {
        val p1 = target
        val p2 = argument
        // Only the app's kinds are kept (13, 17, 18, 19); the libraries' own runnables that the
        // shrinker merged in here run inside the served libraries. Any other kind does nothing.
        when (kind) {
            // The scan-screen variant: it alone stores the provider on the fragment, and it sets
            // pendingCameraStart rather than a cameraStarted flag.
            13 -> {
                val scanFragment = p1 as ScanFragment
                val future = p2 as ListenableFuture<*>?
                val binding = scanFragment.binding
                // With a null binding the branch does nothing at all, not even resolving the
                // future.
                if (binding != null) {
                    // A null future hits the !! and throws NullPointerException. The catch also
                    // covers that, so a missing or failed provider is logged and run() returns
                    // with nothing bound.
                    val cameraProvider: ProcessCameraProvider = try {
                        // 获取CameraProvider实例
                        future!!.get() as ProcessCameraProvider
                    } catch (e: Exception) {
                        Log.e("ScanFragment", "Camera provider unavailable", e)
                        return
                    }

                    // Stored before any binding, so the fragment keeps the provider even when the
                    // binding step below fails.
                    scanFragment.cameraProvider = cameraProvider

                    val previewUseCase = Preview.Builder().build()
                    // The preview draws into the layout's PreviewView; the cast throws if that
                    // view is another type.
                    previewUseCase.setSurfaceProvider((binding.previewView as PreviewView).surfaceProvider)

                    // Only the latest frame is kept; 1920x1080, else the closest lower size, then higher.
                    val analysisConfig = ResolutionSelector.Builder().setResolutionStrategy(
                        ResolutionStrategy(Size(1920, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)).build()
                    // If the device lacks 1920x1080 but offers 1280x720 and 2560x1440, the rule
                    // picks 1280x720; a higher size is used only when nothing lower exists.
                    val analysisUseCase = ImageAnalysis.Builder().setResolutionSelector(analysisConfig)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

                    // Analyzer callbacks run on this executor, not on the thread that runs this
                    // runnable.
                    val executor = scanFragment.executor

                    val viewModel = scanFragment.getScanViewModel()
                    // A bound reference, so each decoded barcode string goes to this view model
                    // instance.
                    val onBarcodeScanned = viewModel::onBarcodeScanned

                    val analyzer = BarcodeAnalyzer(
                        scanFragment.backPressedCallback,
                        onBarcodeScanned
                    )

                    analysisUseCase.setAnalyzer(executor, analyzer)

                    // Any exception from unbinding, binding, focusing or observing lands in the
                    // catch below, so the flag at the end stays unset.
                    try {
                        // 5. 取消之前的绑定
                        cameraProvider.unbindAll()

                        // 6. 选择后置摄像头
                        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                        // 7. 绑定用例到生命周期
                        val pendingCameraResult = cameraProvider.bindToLifecycle(
                            scanFragment.viewLifecycleOwner,
                            cameraSelector,
                            previewUseCase,
                            analysisUseCase
                        )
                        // Stored before the focus calls and before the let below reads
                        // scanFragment.camera, so that let sees the camera just bound.
                        scanFragment.camera = pendingCameraResult

                        // 8. 设置中心对焦
                        ScanFragment.setCenterFocus(pendingCameraResult)
                        // The loop runs in the view lifecycle scope and is cancelled when that
                        // lifecycle is destroyed.
                        scanFragment.viewLifecycleOwner.lifecycleScope.launch { scanFragment.runCenterFocusLoop(pendingCameraResult) }

                        // 10. 监听相机状态变化
                        scanFragment.camera?.let { cameraResult ->
                            val infoInternal = cameraResult.cameraInfo
                            infoInternal.let { cameraInfo ->
                                val livedata = cameraInfo.torchState
                                val handler = ScanResultHandler(scanFragment, 5)
                                // LiveData delivers torch changes only while the view lifecycle is
                                // at least started and drops the observer when it is destroyed.
                                livedata.observe(scanFragment.viewLifecycleOwner) { handler.invoke(it) }
                            }
                        }

                        // Reached only when every step in the try succeeded.
                        scanFragment.pendingCameraStart = true
                    } catch (e: Exception) {
                        Log.e("ScanFragment", "相机绑定失败", e)
                    }
                }
            }
            // requestFocus runs first because the input method shows the keyboard for the view
            // that has focus; the text field is cast to EditText.
            17 -> {
                val focusHolder = p1 as FocusHolder
                val context = p2 as Context
                // 1. 请求焦点
                (focusHolder.valueInput as EditText).requestFocus()

                // 2. 显示键盘
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                // SHOW_IMPLICIT lets the system decline to show the keyboard if it was not
                // explicitly requested by the user.
                imm.showSoftInput(focusHolder.valueInput as EditText, InputMethodManager.SHOW_IMPLICIT)
            }
            // Same steps as kind 13 for the stock-out screen, except that the provider is not
            // stored, the camera goes into scanner and the flag set at the end is cameraStarted.
            18 -> {
                val fragment = p1 as StockOutScanFragment
                val future = p2 as ListenableFuture<*>?
                val binding = fragment.binding
                if (binding != null) {
                    // A null future throws at the !!, and the catch turns that, like a failed
                    // provider, into a log line and an early return.
                    val cameraProvider: ProcessCameraProvider = try {
                        // 获取CameraProvider实例
                        future!!.get() as ProcessCameraProvider
                    } catch (e: Exception) {
                        Log.e("StockOutScanFragment", "Camera provider unavailable", e)
                        return
                    }

                    val previewUseCase = Preview.Builder().build()

                    previewUseCase.setSurfaceProvider((binding.previewView as PreviewView).surfaceProvider)

                    // Only the latest frame is kept; 1920x1080, else the closest lower size, then higher.
                    val analysisConfig = ResolutionSelector.Builder().setResolutionStrategy(
                        ResolutionStrategy(Size(1920, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)).build()
                    val analysisUseCase = ImageAnalysis.Builder().setResolutionSelector(analysisConfig)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

                    val executor = fragment.executor

                    val viewModel = fragment.getViewModel()
                    // Stands where kind 13 uses a bound reference; its arguments name the view
                    // model's onBarcodeScanned(String) as the target for decoded strings.
                    val onBarcodeScanned = app.feedback.FeedbackDispatchFunction(1, viewModel, viewModel.javaClass, "onBarcodeScanned", "onBarcodeScanned(Ljava/lang/String;)V", 0, 0, 9)

                    val analyzer = BarcodeAnalyzer(
                        fragment.scanCallback,
                        onBarcodeScanned
                    )

                    analysisUseCase.setAnalyzer(executor, analyzer)

                    try {
                        // 5. 取消之前的绑定
                        cameraProvider.unbindAll()

                        // 6. 选择后置摄像头
                        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                        // 7. 绑定用例到生命周期
                        val scanner = cameraProvider.bindToLifecycle(
                            fragment.viewLifecycleOwner,
                            cameraSelector,
                            previewUseCase,
                            analysisUseCase
                        )
                        // Set before focusing so the let further down reads this camera.
                        fragment.scanner = scanner

                        // 8. 设置中心对焦
                        StockOutScanFragment.focusCameraAtCenter(scanner)
                        // ScanPollLoop runs in the view lifecycle scope, so leaving the view
                        // cancels it.
                        fragment.viewLifecycleOwner.lifecycleScope.launch { ScanPollLoop(fragment, scanner).run(this) }

                        // 10. 监听相机状态变化
                        fragment.scanner?.let { cameraResult ->
                            val infoInternal = cameraResult.cameraInfo
                            infoInternal.let { cameraInfo ->
                                val livedata = cameraInfo.torchState
                                val handler = StockOutScanCallback(fragment, 5)
                                // Torch-state changes reach StockOutScanCallback only while the
                                // view lifecycle is active.
                                livedata.observe(fragment.viewLifecycleOwner) { handler.invoke(it) }
                            }
                        }

                        // 11. 标记相机已启动
                        fragment.cameraStarted = true
                    } catch (e: Exception) {
                        // A failed bind leaves cameraStarted unchanged, although scanner may
                        // already hold the new camera.
                        Log.e("StockOutScanFragment", "相机绑定失败", e)
                    }
                }

            }
            // Stocktake variant of the same steps, with its own executor, size provider, ticker
            // and torch callback.
            19 -> {
                val stocktakeCountFragment = p1 as StocktakeCountFragment
                val future = p2 as ListenableFuture<*>?
                val binding = stocktakeCountFragment.binding
                if (binding != null) {
                    val cameraProvider: ProcessCameraProvider = try {
                        // 获取CameraProvider实例
                        future!!.get() as ProcessCameraProvider
                    } catch (e: Exception) {
                        Log.e("StocktakeCount", "Camera provider unavailable", e)
                        return
                    }

                    val previewUseCase = Preview.Builder().build()

                    previewUseCase.setSurfaceProvider((binding.previewView as PreviewView).surfaceProvider)

                    // Only the latest frame is kept; 1920x1080, else the closest lower size, then higher.
                    val analysisConfig = ResolutionSelector.Builder().setResolutionStrategy(
                        ResolutionStrategy(Size(1920, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)).build()
                    val analysisUseCase = ImageAnalysis.Builder().setResolutionSelector(analysisConfig)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

                    // This !! is outside every try, so a null executor throws NullPointerException
                    // out of run() after the provider was resolved.
                    val executor = stocktakeCountFragment.executor!!

                    val viewModel = stocktakeCountFragment.getViewModel()
                    // Same kind of wrapper as kind 18, with the last argument differing.
                    val onBarcodeScanned = app.feedback.FeedbackDispatchFunction(1, viewModel, viewModel.javaClass, "onBarcodeScanned", "onBarcodeScanned(Ljava/lang/String;)V", 0, 0, 10)

                    val analyzer = BarcodeAnalyzer(
                        stocktakeCountFragment.previewSizeProvider,
                        onBarcodeScanned
                    )

                    analysisUseCase.setAnalyzer(executor, analyzer)

                    try {
                        // 5. 取消之前的绑定
                        cameraProvider.unbindAll()

                        // 6. 选择后置摄像头
                        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                        // 7. 绑定用例到生命周期
                        val boundCamera = cameraProvider.bindToLifecycle(
                            stocktakeCountFragment.viewLifecycleOwner,
                            cameraSelector,
                            previewUseCase,
                            analysisUseCase
                        )
                        stocktakeCountFragment.camera = boundCamera

                        // 8. 设置中心对焦
                        StocktakeCountFragment.focusCenter(boundCamera)
                        // The ticker is launched with the fragment and the bound camera and stops
                        // with the view lifecycle scope.
                        stocktakeCountFragment.viewLifecycleOwner.lifecycleScope.launch { StocktakePeriodicTicker.tickEverySecond(stocktakeCountFragment, boundCamera) }

                        // 10. 监听相机状态变化
                        stocktakeCountFragment.camera?.let { cameraResult ->
                            val infoInternal = cameraResult.cameraInfo
                            infoInternal.let { cameraInfo ->
                                val livedata = cameraInfo.torchState
                                // Torch changes go to StocktakeCountCallback while the fragment's
                                // view lifecycle is active.
                                val handler = StocktakeCountCallback(stocktakeCountFragment, 0)
                                livedata.observe(stocktakeCountFragment.viewLifecycleOwner) { handler.invoke(it) }
                            }
                        }

                        // 11. 标记相机已启动
                        stocktakeCountFragment.cameraStarted = true
                    } catch (e: Exception) {
                        // On failure the camera field may hold the new camera while cameraStarted
                        // stays unset.
                        Log.e("StocktakeCount", "相机绑定失败", e)
                    }
                }

            }
        }
    }
}
