/*
 * One-argument callback reused for two unrelated jobs, so the meanings of target, value and the
 * int field change with kind. With kind 0, built by ShelfLifeCallback, it receives an Integer and
 * runs the batch-unlock use case through runUseCaseWithProgress, using the fragment and product.
 * It finishes with a ResultUnlockAction that carries the int field as its position. With other
 * kinds it receives a Long date, stores it in the ObjectRef target, and shows it formatted in the
 * FocusHolder's tvPickExpire in the stored colour.
 */
package app.result.jobs;

import android.widget.TextView;

import app.inventory.Product;
import app.media.DateUtils;
import app.shared.FocusHolder;
import app.stocktake2.RewardedShelfRepository;
import app.util.ViewUtils;

import com.cyrorio.cyravia.ui.result.ResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResultTagBinder implements Function1 {
    /** Selects the action: 0 unlocks a batch, anything else shows the picked date. */
    public final int kind;
    public final Object target;
    public final Object value;
    /**
     * Used as a text colour only in the date branch. The unlock branch passes it on as the
     * ResultUnlockAction position.
     */
    public final int textColor;

    /**
     * The argument order differs from the field order: the third argument becomes textColor and
     * the fourth becomes kind.
     */
    public ResultTagBinder(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = obj2;
        this.textColor = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResultFragment resultFragment = (ResultFragment) this.target;
                Product product = (Product) this.value;
                int intValue = ((Integer) obj).intValue();
                long j = product.id;
                RewardedShelfRepository rewardedShelfRepository = resultFragment.unlockBatchWithAd;
                // unlockBatchWithAd is late-initialised. If it is unset, the else branch throws
                // UninitializedPropertyAccessException.
                if (rewardedShelfRepository != null) {
                    ViewUtils.runUseCaseWithProgress(
                            resultFragment, j, intValue, rewardedShelfRepository,
                            resultFragment.missingPriceFlag,
                            new ResultUnlockAction(resultFragment, product, this.textColor));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "unlockBatchWithAd");
                    throw null;
                }
            default:
                Ref.ObjectRef objectRef = (Ref.ObjectRef) this.target;
                FocusHolder focusHolder = (FocusHolder) this.value;
                Long date = (Long) obj;
                long longValue = date;
                // Writing the boxed Long into the ObjectRef makes the picked date visible to any
                // code holding the same reference.
                objectRef.element = date;
                TextView textView = (TextView) focusHolder.tvPickExpire;
                textView.setText(DateUtils.formatDate(longValue));
                textView.setTextColor(this.textColor);
                break;
        }
        return Unit.INSTANCE;
    }
}
