/*
 * Holds the injected stock queries and operations that the detail coroutines reach through this
 * object: the load reads repository.database, and the writes use stockOperations and adCallback.
 * It also holds uiState, the single state flow that the load, and the transform that follows it,
 * overwrite and that the fragment collects.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;
import app.shared.FullScreenAdCallback;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Collections;

/**
 * State of the product detail screen: the product shown, its batches and stats. The fragment
 * starts the load for currentProductId into loadJob; the coroutines write uiState.
 */
public final class ProductDetailViewModel extends ViewModel {
    public final StockQueries repository;
    public final StockQueries productRepository;
    public final StockQueries groupRepository;
    public final FullScreenAdCallback adCallback;
    public final StockOperations stockOperations;
    public final StockQueries recordRepository;
    public final StockOperations recordOperations;
    public final StockQueries statsRepository;
    public final StockOperations linkOperations;
    /**
     * The placeholder has no product, empty groups and batches, zero stats and null near-expiry
     * days. Its last flag is true, while every state returned by loadProductDetail passes false,
     * so this initial value can be told apart from a finished load.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new ProductDetailUi(null, Collections.emptyMap(), Collections.emptyList(), new ProductMonitorStats(0, 0, 0), null, true));
    /**
     * The product whose detail is being loaded.
     */
    public long currentProductId;
    /**
     * The running load for currentProductId.
     */
    public Job loadJob;

    public ProductDetailViewModel(StockQueries repository, StockQueries productRepository, StockQueries groupRepository, FullScreenAdCallback adCallback, StockOperations stockOperations, StockQueries recordRepository, StockOperations recordOperations, StockQueries statsRepository, StockOperations linkOperations) {
        this.repository = repository;
        this.productRepository = productRepository;
        this.groupRepository = groupRepository;
        this.adCallback = adCallback;
        this.stockOperations = stockOperations;
        this.recordRepository = recordRepository;
        this.recordOperations = recordOperations;
        this.statsRepository = statsRepository;
        this.linkOperations = linkOperations;
    }
}
