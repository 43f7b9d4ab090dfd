/*
 * Stores values chosen for the contribution form into the view model's state as Kotlin Function1
 * callbacks: case 0 takes an image Uri, and every other case takes a ShelfLifeUnit.
 */
package app.contribution;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.inventory.ShelfLifeUnit;

import android.net.Uri;

import com.cyrorio.cyravia.ui.contribution.ContributionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContributionUriListener implements Function1 {
  public final int caseIndex;

  public final ContributionFragment fragment;

  public ContributionUriListener(final ContributionFragment fragment, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(final Object it) {
    switch (this.caseIndex) {
      case 0: {
        // A non-Uri argument throws ClassCastException here; null passes the cast.
        final Uri uri = (Uri) it;
        final ContributionViewModel vm = this.fragment.getViewModel();
        // A null Uri leaves the state untouched, yet the callback still returns Unit.
        if (uri != null) {
          MutableStateFlow state = vm.state;
          Object value;
          ContributionFormState prev;
          // Reads and retries until compareAndSet succeeds, so the Uri is applied to the latest
          // state rather than a stale copy.
          do {
            value = state.getValue();
            prev = (ContributionFormState) value;
          } while (!state.compareAndSet(value,
              ContributionFormState.copy$default(prev, false, null, null, null, null, null, null, null, uri, null, null, false, null, false, 16127)));
        }

        return Unit.INSTANCE;
      }

      default: {
        final ShelfLifeUnit unit = (ShelfLifeUnit) it;
        MutableStateFlow state = this.fragment.getViewModel().state;
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
            ContributionFormState.copy$default((ContributionFormState) value, false, null, null, null, null, null, null, unit, null, null, null, false, null, false, 16255))) {}
        return Unit.INSTANCE;
      }
    }
  }
}
