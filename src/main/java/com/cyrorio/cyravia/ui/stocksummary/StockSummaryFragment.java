/*
 * Shows a searchable, sortable list of stock summary rows for one day, with an inbound or outbound
 * title chosen by the view model's mode. The constructor sets up a lazily created
 * StockSummaryViewModel. onCreateView binds the layout's required views into binding.
 * onViewCreated wires the app bar, sort button, search field and RecyclerView adapter, then
 * launches StockSummaryObserver on the view lifecycle. binding is set only between onCreateView
 * and onDestroyView, and adapter is first set in onViewCreated, so code touching either must run
 * inside that window.
 */
package com.cyrorio.cyravia.ui.stocksummary;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.media.ActionClickListener2;

import app.media.DateUtils;

import core.CoroutineDefaults;

import app.feedback.TextChangeListener;


import coroutines.CoroutineLauncher;

import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;

import app.stocksummary.StockSummaryDiffCallback;
import app.stocksummary.StockSummaryAdapter;
import app.stocksummary.HeaderActionClickListener;
import app.stocksummary.SortPopupClickListener;
import app.stocksummary.StockMode;
import app.stocksummary.SortOrder;
import app.stocksummary.StockSummaryViewModel;
import stocksummary.StockSummaryObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

import databinding.FragmentStockSummaryBinding;

import compat.receiver.ColorCompat;

import app.shared.AppBarBinding;

import binding2.StateEmptyBinding;

import java.util.Date;

import kotlin.Lazy;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.Reflection;

public final class StockSummaryFragment extends Hilt_StockSummaryFragment {
   public FragmentStockSummaryBinding binding;
   /**
    * The view model is created on the first getViewModel call and then cached by ViewModelLazy.
    */
   public final androidx.lifecycle.ViewModelLazy viewModel;
   public SortOrder sortOption;
   public StockSummaryAdapter adapter;

   public StockSummaryFragment() {
      ShelfLifeProviderLambda provider = new ShelfLifeProviderLambda(15, this);
      // The store, extras and factory producers below all read this one lazy value, so they
      // resolve against a single result computed at most once.
      Lazy provider2 = CoroutineDefaults.lazy(new ShelfLifeProviderLambda(16, provider));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(StockSummaryViewModel.class);
      ShelfLifeOwnerLambda storeProducer = new ShelfLifeOwnerLambda(provider2, 13);
      ShelfLifeOwnerLambda extrasProducer = new ShelfLifeOwnerLambda(provider2, 14);
      OwnerStoreProvider factoryProducer = new OwnerStoreProvider(this, 4, provider2);
      this.viewModel = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   // Highlights the option that matches the current sort order and wires its click handler
   public static final void bindSortOption(StockSummaryFragment fragment,
                                        PopupWindow popup, TextView binding,
                                        SortOrder option) {
      StockSummaryViewModel viewModel = fragment.getViewModel();
      // This is a reference comparison against the current sort state; a null state marks no
      // option as selected.
      boolean isSelected = viewModel.sortOrder.state.getValue() == option;
      binding.setTextColor(ColorCompat.getColor(
              fragment.requireContext(), isSelected ? R.color.brand : R.color.text_primary));
      // Style 1 is bold and 0 is normal, so only the selected option is shown in bold as well as
      // in the brand colour.
      binding.setTypeface(null, isSelected ? 1 : 0);
      binding.setOnClickListener(new ActionClickListener2(popup, fragment, option, 18));
   }

   public final StockSummaryViewModel getViewModel() {
      return (StockSummaryViewModel)this.viewModel.getValue();
   }

   // Binds the required child views; throws when one of them is missing from the layout
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself.
      View inflate = inflater.inflate(R.layout.fragment_stock_summary, container, false);
      // missingId always names the view being looked up, so the failure message reports the first
      // absent one. For example, with no et_search it still holds R.id.et_search when the lookups
      // stop, and the throw below names that resource.
      int missingId = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(inflate, R.id.appbar);
      if (appbarView != null) {
         AppBarBinding appbar = AppBarBinding.bind(appbarView);
         missingId = R.id.btn_clear_search;
         ImageView btnClearSearch = (ImageView)ViewBindings.findChildViewById(inflate, R.id.btn_clear_search);
         if (btnClearSearch != null) {
            missingId = R.id.et_search;
            EditText etSearch = (EditText)ViewBindings.findChildViewById(inflate, R.id.et_search);
            if (etSearch != null) {
               missingId = R.id.layout_empty;
               View emptyView = ViewBindings.findChildViewById(inflate, R.id.layout_empty);
               if (emptyView != null) {
                  StateEmptyBinding layoutEmpty = StateEmptyBinding.bind(emptyView);
                  // rv_items sets missingId only after its lookup fails, which gives the same
                  // message as setting it before the lookup.
                  RecyclerView rvItems = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.rv_items);
                  if (rvItems != null) {
                     // The layout's root must be a LinearLayout, or this cast throws.
                     LinearLayout root = (LinearLayout)inflate;
                     FragmentStockSummaryBinding newBinding = new FragmentStockSummaryBinding();
                     newBinding.appbar = appbar;
                     newBinding.btnClearSearch = btnClearSearch;
                     newBinding.etSearch = etSearch;
                     newBinding.layoutEmpty = layoutEmpty;
                     newBinding.rvItems = rvItems;
                     this.binding = newBinding;
                     Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                     return root;
                  }
                  missingId = R.id.rv_items;
               }
            }
         }
      }

      // Reached only when one of the five lookups returned null; getResourceName turns the id into
      // its resource name for the message.
      String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Drops the binding so that the destroyed view hierarchy is not held. Later checkNotNull
      // reads throw, and scrollToTop tests for this null.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Any mode other than IN gets the outbound title and passes false to the sort popup
      // listener.
      boolean isInbound = this.getViewModel().mode == StockMode.IN;
      FragmentStockSummaryBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      ((ImageView)((AppBarBinding)current.appbar).btnAction).setVisibility(View.VISIBLE);
      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((ImageView)((AppBarBinding)current.appbar).btnAction).setOnClickListener(new HeaderActionClickListener(this, 0));
      current = this.binding;
      Intrinsics.checkNotNull(current);
      TextView titleView = (TextView)((AppBarBinding)current.appbar).tvTitle;
      int titleRes = isInbound ? R.string.stock_summary_title_in : R.string.stock_summary_title_out;
      Object[] args = new Object[1];
      long dayStart = this.getViewModel().dayStart;
      // dayStart is read as epoch milliseconds and formatted by DateUtils.dateFormat into the
      // single argument of the title string.
      Intrinsics.checkNotNullExpressionValue(args[0] = DateUtils.dateFormat.format(new Date(dayStart)), "format(...)");
      titleView.setText(this.getString(titleRes, args));

      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((ImageView)((AppBarBinding)current.appbar).btnSort).setVisibility(View.VISIBLE);
      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((ImageView)((AppBarBinding)current.appbar).btnSort).setImageResource(R.drawable.ic_sort);
      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((ImageView)((AppBarBinding)current.appbar).btnSort).setContentDescription(this.getString(R.string.stock_summary_sort_desc));
      ((AppBarBinding)current.appbar).actionWord.setText(R.string.word_sort);

      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((ImageView)((AppBarBinding)current.appbar).btnSort).setOnClickListener(new SortPopupClickListener(this, isInbound));
      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((StateEmptyBinding)current.layoutEmpty).messageView.setText(R.string.empty_data);
      StockSummaryDiffCallback diffCallback = StockSummaryDiffCallback.instance;
      // A new adapter is built on each onViewCreated, so a recreated view never reuses the
      // previous view's adapter.
      this.adapter = new StockSummaryAdapter(diffCallback);
      current = this.binding;
      Intrinsics.checkNotNull(current);
      RecyclerView list = (RecyclerView)current.rvItems;
      // requireContext throws if the fragment is not attached, before the layout manager is built
      // from the same context.
      this.requireContext();
      list.setLayoutManager(new LinearLayoutManager(requireContext()));
      current = this.binding;
      Intrinsics.checkNotNull(current);
      RecyclerView itemsView = (RecyclerView)current.rvItems;
      StockSummaryAdapter a = this.adapter;
      if (a == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      itemsView.setAdapter(a);
      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((RecyclerView)current.rvItems).setItemAnimator(null);
      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((EditText)current.etSearch).addTextChangedListener(new TextChangeListener(7, this));
      current = this.binding;
      Intrinsics.checkNotNull(current);
      ((ImageView)current.btnClearSearch).setOnClickListener(new HeaderActionClickListener(this, 1));

      // The view lifecycle owner's scope is cancelled when the view is destroyed. The observer
      // therefore stops with the view and starts again on the next onViewCreated.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, new StockSummaryObserver(this, null), 3);
   }

   /** The sort order of the list shown last; null before the first list. */
   public Object lastSortOrder;

   /** Brings the list back to its first row, after the sort order changed. */
   public final void scrollToTop() {
      // binding is null after onDestroyView, so a call made then does nothing.
      if (this.binding != null) {
         ((RecyclerView) this.binding.rvItems).scrollToPosition(0);
      }
   }
}
