/*
 * Shows one stock-out record with its summary, remark and item rows, and offers it for printing.
 * onViewCreated launches an interstitial job, sets up the header with a back button and a print
 * action, and builds the item list. It then starts ResultLaunchObserver with the list adapter.
 * showRecords and showList store the record and the rows, and each then calls updatePrintDocument.
 * That method rebuilds printManager.document from both and does nothing until a record has
 * arrived, so the record and the rows may arrive in either order.
 */
package com.cyrorio.cyravia.ui.stockout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import support.CoroutineDefaults;


import concurrent.CoroutineLauncher;

import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;

import app.stockout.coroutines.ResultLaunchObserver;
import app.stockout.coroutines.StockOutDetailViewModel;
import app.stockout.coroutines.StockOutResultClickListener;
import app.stockout.coroutines.ProductDiffCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;


import app.stockout.coroutines.FragmentStockOutResultBinding;

import flow.CameraSelectorKeys;

import app.shared.AppBarBinding;

import receipt.OrderKind;

import print.FragmentFeedbackBinding;

import app.stocktake2.InterstitialGate;

import app.inventory.ui.ProductListAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.Reflection;

public final class StockOutResultFragment extends Hilt_StockOutResultFragment {

    /**
     * Null after onDestroyView; showRecords checks it, so a record that arrives after the view is
     * gone is dropped.
     */
    public FragmentStockOutResultBinding binding;
   public InterstitialGate itemsAdapter;
   public final androidx.lifecycle.ViewModelLazy viewModelLazy;
   public long recordId;
   /**
    * Created for OrderKind.STOCK_OUT; its document field is replaced on each updatePrintDocument
    * call.
    */
   public final FragmentFeedbackBinding printManager;
   /**
    * Null until showRecords accepts a record; while it is null, updatePrintDocument builds
    * nothing.
    */
   public app.inventory.StockInRecord record;
   /**
    * Starts empty, so a record that arrives before any rows produces a print document with no
    * lines.
    */
   public java.util.List rows = java.util.Collections.emptyList();

   public StockOutResultFragment() {
      final var innerLambda = new ShelfLifeProviderLambda(11, this);
      // The view model is looked up through a lazy owner and created only when getViewModel is
      // first called.
      final var lazyOwner = CoroutineDefaults.lazy(new ShelfLifeProviderLambda(12, innerLambda));
      this.viewModelLazy = new androidx.lifecycle.ViewModelLazy(
         Reflection.getKClass(StockOutDetailViewModel.class),
         new ShelfLifeOwnerLambda(lazyOwner, 9),
         new OwnerStoreProvider(this, 2, lazyOwner),
         new ShelfLifeOwnerLambda(lazyOwner, 10)
      );
      this.printManager = new FragmentFeedbackBinding(this, OrderKind.STOCK_OUT);
   }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to container, because the fragment manager adds the returned view.
        View inflate = inflater.inflate(R.layout.fragment_stock_out_result, container, false);
        // i2 tracks the id being looked up, so if tv_summary_total is missing, i2 holds
        // R.id.tv_summary_total and the exception names it.
        int i2 = R.id.appbar;
        View findRequiredView = ViewBindings.findChildViewById(inflate, R.id.appbar);
        if (findRequiredView != null) {
            AppBarBinding barBind = AppBarBinding.bind(findRequiredView);
            i2 = R.id.layout_remark;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_remark);
            if (linearLayout != null) {
                i2 = R.id.rv_items;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_items);
                if (recyclerView != null) {
                    i2 = R.id.tv_remark;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_remark);
                    if (textView != null) {
                        i2 = R.id.tv_summary_count;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_summary_count);
                        if (textView2 != null) {
                            i2 = R.id.tv_summary_date;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_summary_date);
                            if (textView3 != null) {
                                i2 = R.id.tv_summary_total;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_summary_total);
                                if (textView4 != null) {
                                    this.binding = new FragmentStockOutResultBinding((LinearLayout) inflate, barBind, linearLayout, recyclerView, textView, textView2, textView3, textView4);

                                    LinearLayout linearLayout2 = (LinearLayout) inflate;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                                    return linearLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name for i2.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after super.onDestroyView, so the view tree can be released while
        // the fragment instance lives on.
        binding = null;
    }

   @Override
   public final void onViewCreated(
      View p0, Bundle arg1
   ) {
      Intrinsics.checkNotNullParameter(p0, "view");
      // Launched in the view lifecycle scope, so it is cancelled along with the view.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> app.stockout.coroutines.ShowInterstitialJobKt.showInterstitialJob(this, (kotlin.coroutines.Continuation) c), 3);
      ImageView v2 = (ImageView) ((AppBarBinding) this.binding.header).backButton;
      v2.setVisibility(View.VISIBLE);
      ImageView v0 = (ImageView) ((AppBarBinding) this.binding.header).backButton;
      v0.setOnClickListener(new StockOutResultClickListener(this, 0));
      TextView v0_1 = (TextView) ((AppBarBinding) this.binding.header).titleView;
      v0_1.setText(R.string.stock_out_result_title);
      // submitList uses the VARIANT_COMPARATOR callback to diff old rows against new ones.
      ProductDiffCallback v0_2 = ProductDiffCallback.VARIANT_COMPARATOR;
      ProductListAdapter v1 = new ProductListAdapter(v0_2);
      v1.source = CameraSelectorKeys.INSTANCE;
      RecyclerView v2_1 = (RecyclerView) this.binding.value;
      LinearLayoutManager v0_3 = new LinearLayoutManager(this.requireContext());
      v2_1.setLayoutManager(v0_3);
      ((RecyclerView)this.binding.value).setAdapter(v1);
      ((ImageView)((AppBarBinding) this.binding.header).actionButton).setVisibility(View.VISIBLE);
      ((ImageView)((AppBarBinding) this.binding.header).actionButton).setImageResource(R.drawable.ic_print);
      ((ImageView)((AppBarBinding) this.binding.header).actionButton).setContentDescription(this.getString(R.string.order_print));
      ((AppBarBinding) this.binding.header).actionWord.setText(R.string.order_print);
      ((ImageView)((AppBarBinding) this.binding.header).actionButton).setOnClickListener(new StockOutResultClickListener(this, 1));

      // The observer receives the list adapter and runs in the view lifecycle scope, stopping when
      // the view is destroyed.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultLaunchObserver(this, v1).run((kotlin.coroutines.Continuation) c), 3);
   }

   public final StockOutDetailViewModel getViewModel() {
      return (StockOutDetailViewModel) this.viewModelLazy.getValue();
   }

   /** Shows the order's date, counts and remark, and hands the order to the print menu. */
   public final void showRecords(Object value) {
      // A value that is not a record is ignored.
      if (!(value instanceof app.inventory.StockInRecord) || this.binding == null) {
         return;
      }
      app.inventory.StockInRecord record = (app.inventory.StockInRecord) value;
      ((TextView) this.binding.tvSummaryDate).setText(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(record.createTime)));
      ((TextView) this.binding.tvSummaryCount).setText(String.valueOf(record.barcodeCount));
      ((TextView) this.binding.tvSummaryTotal).setText(String.valueOf(record.totalQuantity));
      ((TextView) this.binding.tvRemark).setText(record.remark);
      ((LinearLayout) this.binding.layoutRemark).setVisibility(record.remark.isEmpty() ? View.GONE : View.VISIBLE);
      // Stored before updatePrintDocument runs, so the document is built from this record.
      this.record = record;
      updatePrintDocument();
   }

   /** Shows the order's rows and refreshes the print document. */
   public final void showList(ProductListAdapter adapter, Object value) {
      // An unchecked cast, so a value that is not a List throws ClassCastException here.
      java.util.List rows = (java.util.List) value;
      adapter.submitList(rows);
      // Kept so that a record arriving later can build its document from these rows.
      this.rows = rows;
      updatePrintDocument();
   }

   /** One print line per stock-out item, named after its product when the row carries one. */
   public final void updatePrintDocument() {
      app.inventory.StockInRecord record = this.record;
      if (record == null) {
         return;
      }
      java.util.List<receipt.OrderLine> lines = new java.util.ArrayList<>();
      // A ProductItem whose product is null gets the name "", so a row with barcode B and quantity
      // 3 becomes the line ("", B, 3). Rows of any other type than the two checked here produce no
      // line.
      for (Object row : this.rows) {
         if (row instanceof app.inventory.ProductItem) {
            app.inventory.ProductItem item = (app.inventory.ProductItem) row;
            lines.add(new receipt.OrderLine(item.product != null ? item.product.name : "", item.item.barcode, item.item.quantity));
         } else if (row instanceof com.cyrorio.cyravia.data.local.StockOutItemEntity) {
            com.cyrorio.cyravia.data.local.StockOutItemEntity item = (com.cyrorio.cyravia.data.local.StockOutItemEntity) row;
            // These rows carry no product name, so the name is always "".
            lines.add(new receipt.OrderLine("", item.getBarcode(), item.getQuantity()));
         }
      }
      // The last argument is always the empty string, and each call replaces any earlier document.
      this.printManager.document = new receipt.OrderDocument(OrderKind.STOCK_OUT, record.createTime, lines, record.remark, "");
   }

   /** The shown record's createTime, set when the record arrives. */
   public long recordTime;
}
