/*
 * A ClickableSpan that runs a stored Kotlin callback when tapped and draws its text without an
 * underline.
 */
package app.media;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickableSpan
extends ClickableSpan {
    public final Function0 action;

    public ActionClickableSpan(Function0 action) {
        this.action = action;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.action.invoke();
    }

    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // This runs after the base styling, so the span keeps the parent's link colour and only
        // the underline is removed.
        textPaint.setUnderlineText(false);
    }
}
