/*
 * Immutable value that holds the four int edges of a rectangle. It compares equal only when all
 * four edges match, builds its hash from them, and prints them in toString in the order left, top,
 * right, bottom.
 */
package com.cyrorio.cyravia.ui.tutorial;

import app.di.WorkerUtils;

import app.format.CameraOrientationFormatter;

public final class TutorialRect {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public TutorialRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof and returns false.
        if (!(obj instanceof TutorialRect)) {
            return false;
        }
        TutorialRect tutorialRect = (TutorialRect) obj;
        if (this.left != tutorialRect.left) {
            return false;
        }
        if (this.top != tutorialRect.top) {
            return false;
        }
        if (this.right != tutorialRect.right) {
            return false;
        }
        return this.bottom == tutorialRect.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds left, then top, then right, then bottom, starting from left's hash times 31 and
        // passing 31 as the factor to each combineHash step.
        return Integer.hashCode(this.bottom) + WorkerUtils.combineHash(this.right, WorkerUtils.combineHash(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        StringBuilder builder = CameraOrientationFormatter.beginWithInts(left, top, "TutorialRect(left=", ", top=", ", right=");
        builder.append(right);
        builder.append(", bottom=");
        builder.append(bottom);
        builder.append(")");
        return builder.toString();
    }
}
