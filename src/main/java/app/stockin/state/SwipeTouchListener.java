/*
 * Lets a check row be swiped left to fire the row's callback. On touch down it records the start
 * point in the view holder. On move it starts a swipe once the drag goes past the touch slop to
 * the left and is mostly sideways, then moves the row with the finger. On release it animates the
 * row back to translation 0 and fires the callback if the row had moved more than a third of its
 * width. The swipe state lives in each row's SwipeViewHolder. Returning false until a swipe starts
 * leaves taps and vertical scrolls to other handlers.
 */
package app.stockin.state;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final ScanResultHandler callbacks;
    public final CheckRow row;
    public final int touchSlop;
    public final SwipeViewHolder viewHolder;

    public SwipeTouchListener(SwipeViewHolder viewHolder, int i, ScanResultHandler scanResultHandler, CheckRow checkRow) {
        this.viewHolder = viewHolder;
        this.touchSlop = i;
        this.callbacks = scanResultHandler;
        this.row = checkRow;
    }

    @Override
    public final boolean onTouch(View itemView, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        boolean handled = true;
        SwipeViewHolder swipeViewHolder = this.viewHolder;
        // The masked action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        handled = false;
                    } else {
                        // On cancel the parent may intercept again, and the row animates back
                        // without firing the callback.
                        itemView.getParent().requestDisallowInterceptTouchEvent(false);
                        if (!swipeViewHolder.swiping) {
                            handled = false;
                        } else {
                            itemView.animate().translationX(0.0f).setDuration(150L).start();
                            swipeViewHolder.swiping = false;
                        }
                    }
                } else {
                    float deltaX = event.getRawX() - swipeViewHolder.downX;
                    float deltaY = event.getRawY() - swipeViewHolder.downY;
                    // a mostly horizontal drag to the left starts the swipe
                    if (!swipeViewHolder.swiping && deltaX < (-this.touchSlop) && Math.abs(deltaX) > Math.abs(deltaY)) {
                        swipeViewHolder.swiping = true;
                        // Once swiping, the parent list is told not to intercept, so vertical
                        // scrolling cannot take over mid-swipe.
                        itemView.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (swipeViewHolder.swiping) {
                        // The raw drag distance is passed with bounds of minus 85% of the row
                        // width and 0, so a 400 px row gets bounds of -340 and 0.
                        itemView.setTranslationX(Z5.d_2.g(deltaX, (-itemView.getWidth()) * 0.85f, 0.0f));
                    } else {
                        handled = false;
                    }
                }
            } else {
                itemView.getParent().requestDisallowInterceptTouchEvent(false);
                if (!swipeViewHolder.swiping) {
                    handled = false;
                } else {
                    // For a 300 px row the translation must exceed 99 px for the callback to run.
                    boolean passedThreshold = Math.abs(itemView.getTranslationX()) > ((float) itemView.getWidth()) * 0.33f;
                    itemView.animate().translationX(0.0f).setDuration(150L).start();
                    if (passedThreshold) {
                        // The callback gets the CheckRow this listener was built with.
                        this.callbacks.callback.invoke(this.row);
                    }
                    swipeViewHolder.swiping = false;
                }
            }
        } else {
            swipeViewHolder.downX = event.getRawX();
            swipeViewHolder.downY = event.getRawY();
            // Down clears any leftover swiping flag and returns false, so the event still reaches
            // click handling.
            swipeViewHolder.swiping = false;
            handled = false;
        }
        return handled;
    }
}
