/*
 * Shows the stock movement screen for one direction at a time, in or out, and lets the user switch
 * direction or start a scan. The direction lives in a view model shared with the hosting activity.
 * The fragment applies that direction once when the view is created, then follows its flow while
 * started, and applyMode relabels the stats, header and descriptions to match. The view binding
 * exists only between onCreateView and onDestroyView, so every method that dereferences it must
 * run inside that window. A granted permission request opens the scan activity for the current
 * direction.
 */
package com.cyrorio.cyravia.ui.stockin

import androidx.activity.result.contract.ActivityResultContracts
import ads.pangle.BannerAd
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.stockin.state.collectWhenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.databinding.FragmentStockInBinding
import com.cyrorio.cyravia.ui.stockout.StockOutScanActivity
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors
import app.context.AppHelpers
import dagger.hilt.android.AndroidEntryPoint
import app.data.SessionStore
import app.shared.ScanFeedback
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.media.ViewAttachController
import stock.GlobalLayoutListener
import app.stockin.state.RecordAdapter
import app.stockin.state.RecordClickCallback
import app.stockin.state.SlideAnimRunnable
import app.stockin.state.StockDirection
import app.stockin.state.StockInMenuClickListener
import app.stockin.state.StockInScanCallback
import app.stockin.state.StockInViewModel
import app.hilt.util.UiUtils

@AndroidEntryPoint
class StockInFragment : Hilt_StockInFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated, applyMode and onDestroyView
     * force-unwrap it, so they throw if called outside that span.
     */
    @JvmField
    var binding: FragmentStockInBinding? = null
    @Inject
    lateinit var session: SessionStore
    @JvmField
    var recordsAdHelper: BannerAd? = null
    /**
     * Scoped to the activity through requireActivity(), so the direction state is shared with
     * other fragments of the same activity and survives this fragment's view being recreated.
     */
    val viewModel: StockInViewModel by viewModels({ requireActivity() })
    lateinit var adapter: RecordAdapter

    val mode: StockDirection
        get() = viewModel.directionState.value as StockDirection
    /**
     * Last direction passed to applyMode; it stays null until the first call, which tells the
     * first layout apart from a real switch.
     */
    var currentMode: StockDirection? = null
    @JvmField
    val sessionObserver = ScanFeedback(this)
    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; a denied request does nothing.
     */
    val scanLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startScan()
    }
    /**
     * Created lazily, but onDestroyView reads its value, so it is built at that point even if
     * nothing used it earlier.
     */
    val cameraPermission = lazy(StockInScanCallback(this, 5))
    var fabBottomMargin = 0
    val layoutListener = GlobalLayoutListener(0, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockInBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        TutorialAnchors.register(b.fabScan, "stock_in_fab")

        b.layoutEmpty.tvEmpty.setText(R.string.empty_data)

        // One-shot request to switch to the stock-in direction
        if (UiUtils.pendingStockIn) {
            // Cleared before acting so the request is consumed once, even if the view is recreated
            // later.
            UiUtils.pendingStockIn = false
            viewModel.setDirection(StockDirection.IN)
            sessionObserver.runWithSession(session.hasAccessToken(), StockInScanCallback(this, 6))
        }

        val y1 = RecordClickCallback(this, 0)
        val y2 = RecordClickCallback(this, 1)
        adapter = RecordAdapter(y1, y2)

        b.rvRecords.layoutManager =
            LinearLayoutManager(requireContext())
        b.rvRecords.adapter = adapter
        // With no item animator, list updates redraw rows in place without change animations.
        b.rvRecords.itemAnimator = null

        b.tvViewAll.setOnClickListener(StockInMenuClickListener(this, 1))
        b.fabScan.setOnClickListener(StockInMenuClickListener(this, 2))
        b.layoutTotalEntry.setOnClickListener(StockInMenuClickListener(this, 3))
        b.tvSegmentIn.setOnClickListener(StockInMenuClickListener(this, 4))
        b.tvSegmentOut.setOnClickListener(StockInMenuClickListener(this, 0))

        // Applied synchronously so the segment and labels are right on the first frame, before the
        // collector below emits; that first emission repeats the same mode and therefore does not
        // animate.
        applyMode(viewModel.directionState.value as StockDirection)

        // The records list, the day header and the banner follow the view model while started.
        viewLifecycleOwner.lifecycleScope.launch { collectWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.directionState.collect { applyMode(it as StockDirection) }
            }
        }

        val lp = b.fabScan.layoutParams as CoordinatorLayout.LayoutParams
        // Bottom margin as inflated from the layout, recorded before the global layout listener is
        // attached.
        fabBottomMargin = lp.bottomMargin

        b.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun applyMode(mode: StockDirection) {
        val b = binding!!
        val isIn = mode == StockDirection.IN

        b.tvSegmentIn.isSelected = isIn
        b.tvSegmentOut.isSelected = !isIn

        // Example: the first call with IN gives false because currentMode is null; IN then OUT
        // gives true; OUT again gives false.
        val animate = currentMode != null && currentMode != mode
        val container = b.layoutSegment
        val segmentLayout = b.viewSegmentPill
        // The runnable runs once, just before the next draw, after the container and pill have
        // been measured.
        OneShotPreDrawListener.add(container, SlideAnimRunnable(container, container, segmentLayout, mode, animate))
        currentMode = mode

        b.tvStatLabelScanCount.setText(if (isIn) R.string.stock_in_stat_scan_count else R.string.stock_out_stat_scan_count)
        b.tvStatLabelTotal.setText(if (isIn) R.string.stock_in_stat_total_quantity else R.string.stock_out_stat_total_quantity)
        b.tvHeaderTime.setText(if (isIn) R.string.scan_date else R.string.stock_out_date)

        b.fabScan.contentDescription = getString(if (isIn) R.string.scan_title else R.string.stock_out_scan_title)
        b.ivSummaryArrow.contentDescription = getString(if (isIn) R.string.stock_summary_entry_in_desc else R.string.stock_summary_entry_out_desc)

    }

    fun startScan() {
        // Reads the view model's direction at call time rather than currentMode.
        if (mode == StockDirection.IN) {
            startActivity(StockInScanActivity.newIntent(requireContext()))
        } else {
            startActivity(StockOutScanActivity.newIntent(requireContext()))
        }
    }

    fun showScanOptions() {
        val isIn = mode == StockDirection.IN
        // Offers two entries whose icons and labels follow the current direction; each choice
        // builds a new callback with its own code and invokes it.
        AppHelpers.showEntryChoiceDialog(
            requireContext(),
            R.drawable.ic_scan_code,
            if (isIn) R.string.entry_scan_in else R.string.entry_scan_out,
            R.drawable.ic_barcode,
            if (isIn) R.string.entry_manual_in else R.string.entry_manual_out,
            { StockInScanCallback(this, 1).invoke() },
            { StockInScanCallback(this, 2).invoke() }
        )
    }

    override fun onDestroyView() {
        val attachCtrl = cameraPermission.value as ViewAttachController
        if (attachCtrl.expanded) {
            // The flag is reset before the release call, so a second pass through here skips the
            // release.
            attachCtrl.expanded = false
            attachCtrl.gateway.release(attachCtrl.key)
        }
        // Removed while binding is still set, because the observer is reached through the binding
        // root and binding is nulled below.
        binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
        TutorialAnchors.unregister("stock_in_fab")
        // Dropped last so no reference to the destroyed view hierarchy outlives the view.
        binding = null
    }
}
