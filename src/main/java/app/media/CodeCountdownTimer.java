/*
 * Drives the countdown label for a verification code, ticking once a second and writing the whole
 * seconds left into the shared IntRef before each refresh through AppUtils.updateCountdownText.
 */
package app.media;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.common.AppUtils;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * 验证码倒计时计时器
 * 使用 CountDownTimer 计时，每秒触发 onTick 更新 UI。
 */
public final class CodeCountdownTimer extends CountDownTimer {
    public final IntRef remaining;
    public final TextView label;
    public final Context context;
    public final String template;


    public CodeCountdownTimer(IntRef remaining, TextView label, Context context, String template, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.remaining = remaining;
        this.label = label;
        this.context = context;
        this.template = template;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up so the label never shows a second less than remains: 59001 ms gives (59001 +
        // 999) / 1000 = 60, and 59000 ms gives 59.
        int val = (int) ((millisUntilFinished + 999) / 1000);
        remaining.element = val;
        AppUtils.updateCountdownText(label,remaining,context,template);
    }

    @Override
    public final void onFinish() {
        // Every tick sees a positive remainder and so writes at least 1; only the finish writes 0.
        remaining.element = 0;

        AppUtils.updateCountdownText(label,remaining,context,template);
    }

}
