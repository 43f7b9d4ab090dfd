/*
 * Starts image selection for the contribution form, returning Unit as a Kotlin Function0 either
 * way.
 */
package app.contribution;

import com.cyrorio.cyravia.ui.contribution.ContributionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContributionPickerAction implements Function0 {
  public final int caseIndex;

  public final ContributionFragment fragment;

  public ContributionPickerAction(final ContributionFragment fragment, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    Unit result;
    switch (this.caseIndex) {
      case 0:
        fragment.imagePicker.openCamera();
        result = Unit.INSTANCE;
        break;
      default:
        fragment.imagePicker.galleryLauncher.launch("image/*");
        result = Unit.INSTANCE;
    }

    return result;
  }
}
