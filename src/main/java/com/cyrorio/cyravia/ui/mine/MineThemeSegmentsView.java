/*
 * Draws a horizontal segmented control for ThemeModeOptions.themeModes: a rounded track, a pill
 * behind the current mode, and a centred label for each slot. The width, less edgeInset on both
 * sides, is split into equal slots, and onDraw and onTouchEvent use the same arithmetic, so a tap
 * lands on the slot drawn under it. pillIndex is a float, so the pill can sit between slots while
 * setMode animates it toward the new mode's index. A tap that changes the mode calls setMode and
 * then the onModePicked listener. Detaching cancels any slide and snaps pillIndex back to the slot
 * of mode.
 */
package com.cyrorio.cyravia.ui.mine;

import app.media.AnimatorUpdateDispatcher;

import E1.e;

import app.account.ThemeModeOptions;

import Z5.d_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.cyrorio.cyravia.R;

import compat.receiver.b_2;

import java.util.List;

import app.inventory.ThemeMode;

import kotlin.jvm.functions.Function1;

public final class MineThemeSegmentsView extends View {

    /**
     * Called with the newly picked ThemeMode after a tap changes the mode; setMode on its own
     * never calls it.
     */
    public Function1 onModePickedListener;

    /**
     * Height of both track and pill; half of it is used as the corner radius, which gives fully
     * round ends.
     */
    public final float pillHeight = getResources().getDimension(R.dimen.space_7);
    /**
     * Horizontal inset applied on each side before the width is split into slots; the track itself
     * is still drawn edge to edge.
     */
    public final float edgeInset = getResources().getDimension(R.dimen.space_1);
    public final Paint trackPaint;
    public final Paint pillPaint;
    public final Paint labelPaint;
    public final RectF trackRect;
    public final RectF pillRect;
    public ThemeMode mode;
    /**
     * Slot position of the pill as a float: 0 is the first slot, and 1.5 draws it halfway between
     * the second and third.
     */
    public float pillIndex;
    public ValueAnimator pillAnimator;
    /**
     * False until the first setMode call that actually changes mode; that call moves the pill
     * without animating.
     */
    public boolean modeInitialized;

    public MineThemeSegmentsView(Context context) {
        this(context, null, 6, 0);
    }

    public MineThemeSegmentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    // Default-arguments constructor: bit 2 of the mask means attrs was left out.
    public MineThemeSegmentsView(Context context, AttributeSet attrs, int mask, int marker) {
        // The one-argument constructor passes mask 6, which has the 2 bit set, so attrs becomes
        // null; the two-argument one passes 4 and keeps attrs; defStyleAttr is always 0.
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    public MineThemeSegmentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = getResources().getDimension(R.dimen.text_xs);
        // Paint flag 1 is ANTI_ALIAS_FLAG, so the round rects and text are drawn anti-aliased.
        Paint paint = new Paint(1);
        paint.setColor(b_2.a(context, R.color.surface_variant));
        this.trackPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(b_2.a(context, R.color.brand));
        this.pillPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setTextSize(textSize);
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setTypeface(Typeface.DEFAULT_BOLD);
        this.labelPaint = paint3;
        this.trackRect = new RectF();
        this.pillRect = new RectF();
        // Starting at SYSTEM means setMode(SYSTEM) before any other mode returns early and leaves
        // modeInitialized false.
        ThemeMode theme = ThemeMode.SYSTEM;
        this.mode = theme;
        List list = ThemeModeOptions.themeModes;
        int indexOf = list.indexOf(theme);
        // indexOf gives -1 when SYSTEM is not in the list, and that falls back to slot 0.
        this.pillIndex = indexOf >= 0 ? indexOf : 0;
        setClickable(true);
        setFocusable(true);
        setContentDescription(context.getString(R.string.theme_mode));
    }

    public final ThemeMode getMode() {
        return mode;
    }

    public final Function1 getOnModePicked() {
        return onModePickedListener;
    }

    public final float getPillIndex$app_release() {
        return pillIndex;
    }

    @Override
    public final void onDetachedFromWindow() {
        ValueAnimator animator = this.pillAnimator;
        if (animator != null) animator.cancel();
        this.pillAnimator = null;
        // A slide cancelled midway leaves pillIndex between slots, so it is snapped back to the
        // slot of mode and the view draws correctly when attached again.
        int index = ThemeModeOptions.themeModes.indexOf(this.mode);
        this.pillIndex = index >= 0 ? index : 0;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is pillHeight tall and centred vertically whatever the view's height.
        float cy = getHeight() / 2.0F;
        float radius = this.pillHeight / 2.0F;
        float top = cy - radius;
        float bottom = cy + radius;
        RectF rectF = this.trackRect;
        rectF.set(0.0F, top, getWidth(), bottom);
        canvas.drawRoundRect(rectF, radius, radius, this.trackPaint);
        float width = getWidth();
        float edgeInset = this.edgeInset;
        List<ThemeMode> list = ThemeModeOptions.themeModes;
        // Example: width 300 and edgeInset 4 with three modes give slotWidth (300 - 8) / 3 ≈ 97.3,
        // and pillIndex 1 puts pillLeft at 4 + 97.3 = 101.3.
        float slotWidth = (width - edgeInset * 2) / list.size();
        float pillLeft = edgeInset + (this.pillIndex * slotWidth);
        RectF pillRectF = this.pillRect;
        pillRectF.set(pillLeft, top, pillLeft + slotWidth, bottom);
        canvas.drawRoundRect(pillRectF, radius, radius, this.pillPaint);
        Paint paint = this.labelPaint;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from cy centres the
        // glyphs vertically on the track.
        float baseline = cy - ((metrics.ascent + metrics.descent) / 2.0F);
        int index = 0;
        List<ThemeMode> options = ThemeModeOptions.themeModes;
        for (ThemeMode option : options) {
            int nextIndex = index + 1;
            if (index < 0) {
                l5.k_2.W();
                throw null;
            }
            float centerX = edgeInset + (((float) index + 0.5F) * slotWidth);
            // The selected label is white over the pill and the others use text_secondary; colours
            // are resolved again on every draw.
            paint.setColor(b_2.a(getContext(), option == this.mode ? android.R.color.white : R.color.text_secondary));
            Context context = getContext();
            int labelRes;
            // Labels follow the enum ordinal, not the list position, so a ThemeMode constant with
            // ordinal 3 or above reaches the default branch and throws.
            switch (option.ordinal()) {
                case 0:
                    labelRes = R.string.theme_mode_system;
                    break;
                case 1:
                    labelRes = R.string.theme_mode_light;
                    break;
                case 2:
                    labelRes = R.string.theme_mode_dark;
                    break;
                default:
                    throw new e();
            }
            canvas.drawText(context.getString(labelRes), centerX, baseline, paint);
            index = nextIndex;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP selects anything. Returning true for every event keeps the whole
        // gesture coming to this view.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float startX = this.edgeInset;
            List<ThemeMode> options = ThemeModeOptions.themeModes;
            float slotWidth = (getWidth() - startX * 2) / options.size();
            float touchX = event.getX() - startX;
            // Same slot arithmetic as onDraw: with slotWidth 97.3 and edgeInset 4, a tap at x 250
            // gives 246 / 97.3 ≈ 2.53, which truncates to slot 2.
            int index = d_2.h((int) (touchX / slotWidth), 0, l5.k_2.R(options));
            // An index outside the list selects SYSTEM instead of throwing.
            Object selected = (index < 0 || index >= options.size()) ? ThemeMode.SYSTEM : options.get(index);
            ThemeMode option = (ThemeMode) selected;
            // Tapping the mode already shown calls neither setMode nor the listener, but still
            // reports a click below.
            if (!(option == this.mode)) {
                setMode(option);
                Function1 callback = this.onModePickedListener;
                if (callback != null) callback.invoke(option);
            }
            // View.performClick is called directly, so click listeners and the accessibility click
            // event still fire for this tap.
            super.performClick();
        }
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    public final void setMode(ThemeMode mode) {
        ThemeMode newMode = mode;
        // The same mode returns at once, skipping even invalidate.
        if (this.mode == newMode) return;

        this.mode = newMode;
        // The first change snaps the pill straight to the target slot with no animator.
        if (!this.modeInitialized) {
            this.modeInitialized = true;
            int initialIndex = ThemeModeOptions.themeModes.indexOf(newMode);
            if (initialIndex < 0) initialIndex = 0;
            this.pillIndex = (float) initialIndex;
        } else {
            int targetIndex = ThemeModeOptions.themeModes.indexOf(newMode);
            if (targetIndex < 0) targetIndex = 0;
            ValueAnimator currentAnimator = this.pillAnimator;
            // A running slide is cancelled and the new one starts from wherever the pill is now,
            // so quick taps do not make it jump back first.
            if (currentAnimator != null) currentAnimator.cancel();

            if ((float) targetIndex != this.pillIndex) {
                ValueAnimator animator = ValueAnimator.ofFloat(this.pillIndex, (float) targetIndex);
                animator.setDuration(220L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new AnimatorUpdateDispatcher(4, this));
                animator.start();
                this.pillAnimator = animator;
            }
        }
        // Redraws in both the snap and the animated case, so the label colours switch to the new
        // mode at once.
        invalidate();
    }

    public final void setOnModePicked(Function1 listener) {
        onModePickedListener = listener;
    }

    public static final int DEFAULT_PILL_INDEX;

    static {
        DEFAULT_PILL_INDEX = 0;
    }
}
