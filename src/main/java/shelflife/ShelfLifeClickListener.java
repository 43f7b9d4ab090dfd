/*
 * Handles the clicks of the shelf-life query screen with one listener class whose action code,
 * fixed at construction, picks the response: 0 goes back, 1 clears the count field, 2 opens a date
 * picker seeded from the custom range, 3 starts a search, and any other code toggles the filter
 * drawer. Case 2 and the default read the view model's current state, and the default writes a new
 * state back through its flow.
 */
package shelflife;

import callbacks.DateRangeHandler;

import pickers.DatePickers;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.widget.EditText;

import binding2.ProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;

public final class ShelfLifeClickListener implements android.view.View.OnClickListener {
  public final int action;
  public final com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment fragment;
  public ShelfLifeClickListener(com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment fragment,
                                int i1) {
    this.action = i1;
    this.fragment = fragment; }

  @Override public final void onClick(android.view.View v) {
    switch (action) {
      case 0:
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return;
      case 1:
        {
          ProfileBinding binding = fragment.binding;
          // Fails with a NullPointerException when the fragment has no binding, so this click must
          // arrive while the view exists.
          Intrinsics.checkNotNull(binding);
          ((EditText) binding.countView).setText("");
          return;
        }
      case 2:
        {
          ShelfLifeQueryFragment shelfLifeQueryFragment = fragment;
          ShelfLifeQueryState value3 = (ShelfLifeQueryState) shelfLifeQueryFragment.getViewModel().uiState.flow.getValue();
          Long customStart = value3.customStart;
          Long customEnd = value3.customEnd;
          // Initial date: custom start, else custom end, else the fragment's creation time
          DatePickers.showDatePicker(shelfLifeQueryFragment.requireContext(),
              customStart != null ? customStart.longValue() : customEnd != null ? customEnd.longValue() : shelfLifeQueryFragment.createdAt,
              null, customEnd,
              new DateRangeHandler(shelfLifeQueryFragment, 4, customEnd));
          return;
        }
      case 3:
        fragment.getViewModel().search();
        return;
      default:
        {
          // Toggles the filter drawer
          ShelfLifeQueryFragment shelfLifeQueryFragment2 = fragment;
          ShelfLifeQueryViewModel viewModel = shelfLifeQueryFragment2.getViewModel();
          // The new flag is computed once from the state read here, and the loop below retries
          // only the write.
          boolean z = !((ShelfLifeQueryState) shelfLifeQueryFragment2.getViewModel().uiState.flow.getValue()).drawerExpanded;
          MutableStateFlow stateFlow6 = viewModel.stateFlow;
          Object value;
          // Mask 255 keeps the first eight fields as they are, so only drawerExpanded takes the
          // new flag. The compare-and-set retries if another writer changed the state between the
          // read and the write.
          while (!stateFlow6.compareAndSet(value = stateFlow6.getValue(),
              ShelfLifeQueryState.copy$default((ShelfLifeQueryState) value, null, null, null, null, null, false, false, z, 255))) {}
          return;
        }
    }
  }
}
