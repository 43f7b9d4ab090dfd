/*
 * Immutable description of one tutorial step: the page it belongs to, the anchor key of the view
 * to highlight, title and description string resources, and whether it is left by reaching
 * nextPage or by conditionKey. The constructor takes an extra mask that can force either optional
 * string to null. equals, hashCode and toString treat all seven stored fields as the value.
 */
package com.cyrorio.cyravia.ui.tutorial;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringBuilderUtils;

import app.format.CameraOrientationFormatter;

public final class TutorialStep {
    public final TutorialAdvance advance;
    public final int descRes;
    public final String page;
    public final int titleRes;
    public final String anchorKey;
    public final String nextPage;
    public final String conditionKey;

    /**
     * defaultMask is not stored. Mask 96 sets both bits and leaves both strings null, mask 0 keeps
     * both as passed, and mask 64 keeps nextPage only.
     */
    public TutorialStep(String page, String anchorKey, int titleRes, int descRes, TutorialAdvance advance, String nextPage, String conditionKey, int defaultMask) {
        // 掩码位 0x20 / 0x40 表示 nextPage / conditionKey 取默认值 null
        nextPage = (defaultMask & 32) != 0 ? null : nextPage;
        conditionKey = (defaultMask & 64) != 0 ? null : conditionKey;
        this.page = page;
        this.anchorKey = anchorKey;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.advance = advance;
        this.nextPage = nextPage;
        this.conditionKey = conditionKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialStep)) {
            return false;
        }
        TutorialStep tutorialStep = (TutorialStep) obj;
        // page and anchorKey are compared with equals directly, so they must be non-null. nextPage
        // and conditionKey go through a null-tolerant comparison.
        if (!this.page.equals(tutorialStep.page)) {
            return false;
        }
        if (!this.anchorKey.equals(tutorialStep.anchorKey)) {
            return false;
        }
        if (this.titleRes != tutorialStep.titleRes) {
            return false;
        }
        if (this.descRes != tutorialStep.descRes) {
            return false;
        }
        // advance is an enum constant, so an identity comparison is enough.
        if (this.advance != tutorialStep.advance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextPage, tutorialStep.nextPage)) {
            return false;
        }
        return Intrinsics.areEqual(this.conditionKey, tutorialStep.conditionKey);
    }

    @Override
    public final int hashCode() {
        // The fold order is page, anchorKey, titleRes, descRes, advance, nextPage, conditionKey,
        // with 31 as the multiplier, and a null optional string contributes 0.
        int h = WorkerUtils.combineHash(this.descRes, WorkerUtils.combineHash(this.titleRes, TextUtils2.combineStringHash(this.page.hashCode() * 31, 31, this.anchorKey), 31), 31);
        int withAdvance = (this.advance.hashCode() + h) * 31;
        String nextPage = this.nextPage;
        int withNextPage = (withAdvance + (nextPage == null ? 0 : nextPage.hashCode())) * 31;
        String conditionKey = this.conditionKey;
        return withNextPage + (conditionKey != null ? conditionKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String page = this.page;
        String anchorKey = this.anchorKey;
        TutorialAdvance tutorialAdvance = this.advance;
        String nextPage = this.nextPage;
        String conditionKey = this.conditionKey;
        StringBuilder builder = CameraOrientationFormatter.beginWithStrings("TutorialStep(page=", page, ", anchorKey=", anchorKey, ", titleRes=");
        StringBuilderUtils.appendInts(builder, this.titleRes, ", descRes=", this.descRes, ", advance=");
        builder.append(tutorialAdvance);
        builder.append(", nextPage=");
        builder.append(nextPage);
        builder.append(", conditionKey=");
        return StringBuilderUtils.appendAndBuild(builder, conditionKey, ")");
    }
}
