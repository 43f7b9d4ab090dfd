/*
 * Copies edits from the contribution form's text fields into the view model's form state, with the
 * case number choosing which argument slot of ContributionFormState.copy$default receives the
 * text. Only afterTextChanged acts; the other two callbacks are empty. Every case writes through a
 * compareAndSet retry loop on the state flow, and case 0 also feeds debouncedBarcode.
 */
package app.contribution;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrorio.cyravia.ui.contribution.ContributionFragment;

public final class ContributionTextWatcher implements TextWatcher {
  /**
   * 0 through 4 each select a slot; 5 and any other value use the default branch, which fills the
   * slot after case 4's.
   */
  public final int caseIndex;

  public final ContributionFragment fragment;

  public ContributionTextWatcher(final ContributionFragment fragment, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
  }

  @Override
  public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
  }

  @Override
  public final void afterTextChanged(final Editable s) {
    switch (this.caseIndex) {
      case 0: {
        ContributionViewModel vm = this.fragment.getViewModel();
        // A null Editable becomes an empty string, so the state never receives null text from this
        // watcher.
        String text = s != null ? s.toString() : null;
        if (text == null) {
          text = "";
        }

        // Only case 0 passes its text through G5.e.C0 first; the other cases store the text
        // exactly as the Editable gives it.
        String trimmed = G5.e.C0(text).toString();
        MutableStateFlow state = vm.state;
        Object value;
        // The copy is rebuilt from the current value on each pass, so a write by another caller
        // between getValue and compareAndSet makes the loop retry rather than overwrite it.
        while (!state.compareAndSet(value = state.getValue(),
            ContributionFormState.copy$default((ContributionFormState) value, false, trimmed, null, null, null, null, null, null, null, null, null, false, null, false, 12285))) {}
        // Runs only after the state update has landed, so debouncedBarcode receives the same
        // string the state already holds.
        vm.debouncedBarcode.setValue(trimmed);
        break;
      }
      case 1: {
        ContributionViewModel vm = this.fragment.getViewModel();
        String text = s != null ? s.toString() : null;
        if (text == null) {
          text = "";
        }

        MutableStateFlow state = vm.state;
        Object value;
        // Same pattern as case 0 without the C0 call or debouncedBarcode update; cases 1 to 4 and
        // the default differ only in which copy$default slot carries the text.
        while (!state.compareAndSet(value = state.getValue(),
            ContributionFormState.copy$default((ContributionFormState) value, false, null, text, null, null, null, null, null, null, null, null, false, null, false, 16379))) {}
        break;
      }
      case 2: {
        ContributionViewModel vm = this.fragment.getViewModel();
        String text = s != null ? s.toString() : null;
        if (text == null) {
          text = "";
        }

        MutableStateFlow state = vm.state;
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
            ContributionFormState.copy$default((ContributionFormState) value, false, null, null, text, null, null, null, null, null, null, null, false, null, false, 16375))) {}
        break;
      }
      case 3: {
        ContributionViewModel vm = this.fragment.getViewModel();
        String text = s != null ? s.toString() : null;
        if (text == null) {
          text = "";
        }

        MutableStateFlow state = vm.state;
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
            ContributionFormState.copy$default((ContributionFormState) value, false, null, null, null, text, null, null, null, null, null, null, false, null, false, 16367))) {}
        break;
      }
      case 4: {
        ContributionViewModel vm = this.fragment.getViewModel();
        String text = s != null ? s.toString() : null;
        if (text == null) {
          text = "";
        }

        MutableStateFlow state = vm.state;
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
            ContributionFormState.copy$default((ContributionFormState) value, false, null, null, null, null, text, null, null, null, null, null, false, null, false, 16351))) {}
        break;
      }
      default: {
        ContributionViewModel vm = this.fragment.getViewModel();
        String text = s != null ? s.toString() : null;
        if (text == null) {
          text = "";
        }

        MutableStateFlow state = vm.state;
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
            ContributionFormState.copy$default((ContributionFormState) value, false, null, null, null, null, null, text, null, null, null, null, false, null, false, 16319))) {}
      }
    }

  }
}
