/*
 * Handles taps on the contribution form screen, with the case number from construction choosing
 * the action: going back, launching the stock-in scan intent, offering a camera or gallery choice,
 * replacing the form state with a copy, or validating and submitting. State changes use
 * compareAndSet retry loops on the view model's MutableStateFlow, and validation results go out as
 * event objects on its channel.
 */
package app.contribution;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.context.AppHelpers;
import app.inventory.ShelfLifeUnit;
import app.common.AppUtils;

import android.view.View;


import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.contribution.ContributionFragment;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;

public final class ContributionClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final ContributionFragment fragment;

  public ContributionClickListener(final ContributionFragment fragment, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    int index = this.caseIndex;
    ContributionFragment fragment = this.fragment;
    // 0 to 3 have their own branches; 4 and any other value run the submit path.
    switch (index) {
      case 0:
        fragment.P().getOnBackPressedDispatcher().onBackPressed();
        break;
      case 1: {
        F0.t_2 launcher = fragment.scanLauncher;
        int defaultValue = StockInScanActivity.NO_VALUE;
        launcher.a(AppUtils.createStockInIntent(fragment.R(), null, 10));
        break;
      }
      case 2:
        // The two picker actions are built with case 0 and case 1, which ContributionPickerAction
        // maps to the camera and the gallery.
        AppHelpers.showEntryChoiceDialog(fragment.R(), R.drawable.ic_camera, R.string.feedback_image_camera, R.drawable.ic_gallery, R.string.feedback_image_gallery, new ContributionPickerAction(fragment, 0), new ContributionPickerAction(fragment, 1));
        break;
      case 3: {
        MutableStateFlow state = fragment.getViewModel().state;
        Object value;
        // Retries until compareAndSet succeeds, rebuilding the copy from the fresh value each
        // pass, so a change another writer makes between read and write is not lost.
        while (!state.compareAndSet(value = state.getValue(),
            ContributionFormState.copy$default((ContributionFormState) value, false, null, null, null, null, null, null, null, null, null, null, false, null, false, 15615))) {}
        break;
      }
      default: {
        ContributionViewModel vm = fragment.getViewModel();
        kotlinx.coroutines.channels.Channel events = vm.events;
        MutableStateFlow state = vm.state;
        ContributionFormState form = (ContributionFormState) state.getValue();
        // A tap while form.submitting is true does nothing; otherwise the checks stop at the first
        // failure, in the order barcode, name, shelf life, login.
        if (!form.submitting) {
          if (G5.e.l0(form.barcode)) {
            events.offer(NeedBarcodeEvent.INSTANCE);
          } else if (G5.e.l0(form.name)) {
            events.offer(NeedNameEvent.INSTANCE);
          } else {
            String amountText = form.shelfLifeValueText;
            ShelfLifeUnit unit = form.shelfLifeUnit;
            String trimmed = G5.e.C0(amountText).toString();
            // first: parsed amount (null when empty or invalid), second: whether the input is invalid
            k5.e parsed;
            // An empty entry is valid and leaves the amount null.
            if (trimmed.length() == 0) {
              parsed = new k5.e(null, Boolean.FALSE);
            } else {
              Integer amount = G5.l_2.T(trimmed);
              if (amount != null) {
                int intValue = amount;
                if (intValue <= 0) {
                  parsed = new k5.e(null, Boolean.TRUE);
                } else if ((long) intValue * unit.days > 3650L) {
                  parsed = new k5.e(null, Boolean.TRUE);
                } else {
                  parsed = new k5.e(amount, Boolean.FALSE);
                }
              } else {
                parsed = new k5.e(null, Boolean.TRUE);
              }
            }

            Integer days = (Integer) parsed.a;
            if ((Boolean) parsed.b) {
              events.offer(ShelfLifeInvalidEvent.INSTANCE);
            } else if (!form.loggedIn) {
              events.offer(PhoneRequiredEvent.INSTANCE);
            } else {
              Object value;
              while (!state.compareAndSet(value = state.getValue(),
                  ContributionFormState.copy$default((ContributionFormState) value, false, null, null, null, null, null, null, null, null, null, null, false, null, true, 8191))) {}
              // The job receives the form read before validation and the parsed amount, which is
              // null for an empty entry, not the state just written.
              H5.A_2.n(ViewModelKt.getViewModelScope(vm), null, (kotlin.jvm.functions.Function2) (submitScope, submitCompletion) -> SubmitContributionJobKt.SubmitContributionJob(vm, form, days, (kotlin.coroutines.Continuation) submitCompletion), 3);
            }
          }
        }
        break;
      }
    }

  }
}
