/*
 * Flow collector that mirrors a verifying flag onto the dialog's watch-ad button. Each emitted
 * value toggles the button's enabled state and its text, and kind only chooses which idle label to
 * show.
 */
package app.membership;

import android.widget.TextView;

import binding2.BatchLimitDialogBinding;
import com.cyrorio.cyravia.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** 激励广告按钮的 FlowCollector:
 *  0 = 批量分析配额 (btnWatchAd)
 *  1 = 导出解锁 (btnWatchAd)
 *  其他 = 历史窗口解锁 (btnWatchAd) */
public final class WatchAdStateUpdater implements FlowCollector<Boolean> {
    public final int kind;
    public final BatchLimitDialogBinding binding;

    public WatchAdStateUpdater(BatchLimitDialogBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    /**
     * Unboxes the Boolean, so a null emission throws NullPointerException. It completes without
     * suspending and returns Unit.
     */
    @Override
    public final Object emit(Boolean verifying, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0: {
                // Example: kind 1 receiving false re-enables the button and shows
                // export_unlock_watch_ad. Receiving true disables it and shows
                // quota_boost_verifying, so taps are blocked while verifying.
                boolean v = verifying;
                TextView b = binding.btnWatchAd;
                b.setEnabled(!v);
                b.setText(v ? R.string.quota_boost_verifying : R.string.batch_limit_watch_ad);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean v = verifying;
                TextView b = binding.btnWatchAd;
                b.setEnabled(!v);
                b.setText(v ? R.string.quota_boost_verifying : R.string.export_unlock_watch_ad);
                return Unit.INSTANCE;
            }
            default: {
                boolean v = verifying;
                TextView b = binding.btnWatchAd;
                b.setEnabled(!v);
                b.setText(v ? R.string.quota_boost_verifying : R.string.history_unlock_watch_ad);
                return Unit.INSTANCE;
            }
        }
    }
}
